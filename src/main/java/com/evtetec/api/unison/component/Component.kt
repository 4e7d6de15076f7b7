/*
 * Declares the Component contract and builds the Moshi factories that decode components and feed
 * responses. The polymorphic factory peeks at each object's "type" label and picks the concrete
 * class, so {"type":"cards",...} goes to CardListComponent, whose own adapter then reads type and
 * data. The two feed factories return their adapter only for the exact requested class and null
 * otherwise, which lets Moshi try the next factory.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

interface Component<out T> {
    val type: String
    val data: T
}

/**
 * No default subtype is set, so a "type" label missing from this list makes decoding fail.
 */
fun createPolymorphicAdapterComponent(): PolymorphicJsonAdapterFactory<Component<*>> =
    PolymorphicJsonAdapterFactory
        .of(Component::class.java, "type")
        .withSubtype(CardComponent::class.java, "card")
        .withSubtype(CardListComponent::class.java, "cards")
        .withSubtype(TitleComponent::class.java, "title")
        .withSubtype(BodyComponent::class.java, "body")
        .withSubtype(EmptyComponent::class.java, "empty")
        .withSubtype(NodeComponent::class.java, "node")
        .withSubtype(InlineWebViewComponent::class.java, "html-inline")
        .withSubtype(ImageComponent::class.java, "image")
        .withSubtype(DekComponent::class.java, "dek")
        .withSubtype(InterestTagComponent::class.java, "interestTag")

fun createPolymorphicAdapterBodyBehaviour(): PolymorphicJsonAdapterFactory<BodyBehaviour> =
    PolymorphicJsonAdapterFactory
        .of(BodyBehaviour::class.java, "type")
        .withSubtype(ExpandableBodyBehaviour::class.java, "expandable")

/**
 * The when compares the requested Type by equality, so subclasses and parameterized types fall
 * through to null.
 */
fun createJsonAdapterFactoryFeedResponse(): JsonAdapter.Factory = JsonAdapter.Factory { type, _, moshi ->
    when (type) {
        FeedResponse::class.java -> {
            FeedResponseJsonAdapter(moshi)
        }
        else -> null
    }
}

fun createJsonAdapterFactoryPlaceholderFeedResponse(): JsonAdapter.Factory = JsonAdapter.Factory { type, _, moshi ->
    when (type) {
        PlaceholderFeedResponse::class.java -> {
            PlaceholderFeedResponseJsonAdapter(moshi)
        }
        else -> null
    }
}
