/*
 * Models the input that a catalog resolves. Card data carries a detail, a CardFormat and content,
 * and Standard data carries only a detail; both carry a Personalization that defaults to
 * UnknownPersonalization. The extension functions reach the content through asHasContentOrNull and
 * build each further answer on it with null-safe calls, so a missing step yields null or false.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.Content
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.UnknownPersonalization
import com.evtetec.extension.takeIfInstance
import com.evtetec.model.Sharable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.asIdentifiableOrNull
import com.evtetec.prism.card.ComponentData.Card
import com.evtetec.prism.card.ComponentData.Standard
import com.evtetec.share.Share
import kotlin.reflect.KClass

sealed class ComponentData<DetailType : ComponentDetail> {

    abstract val detail: DetailType

    abstract val personalization: Personalization

    /**
     * Implements HasContent itself, so asHasContentOrNull returns it directly without looking at
     * the detail.
     */
    data class Card<DetailType : ComponentDetail.Card>(
        override val detail: DetailType,
        val format: CardFormat,
        override val content: Content<*>,
        override val personalization: Personalization = UnknownPersonalization
    ) : ComponentData<DetailType>(), HasContent

    /**
     * Has no content of its own; the content helpers find some only if its detail is a HasContent.
     */
    data class Standard<DetailType : ComponentDetail.Standard>(
        override val detail: DetailType,
        override val personalization: Personalization = UnknownPersonalization
    ) : ComponentData<DetailType>()

}

/**
 * Gives false whenever asSharableOrNull gives null.
 */
fun ComponentData<*>.sharable(): Boolean = asSharableOrNull()?.let { true } ?: false

fun ComponentData<*>.toShareOrNull(): Share? = asSharableOrNull()?.share()

fun ComponentData<*>.asSharableOrNull(): Sharable? = contentValueOrNull()?.takeIfInstance<Sharable>()

fun ComponentData<*>.contentIdOrNull(): String? = contentOrNull()?.asIdentifiableOrNull()?.id

fun ComponentData<*>.contentTypeOrNull(): KClass<out Any>? = contentOrNull()?.type?.kotlin

fun ComponentData<*>.contentValueOrNull(): Identifiable? =
    contentOrNull()?.takeIfInstance<Content.Instance<*>>()?.value

fun ComponentData<*>.contentOrNull(): Content<*>? = asHasContentOrNull()?.content

/**
 * The data object is checked before its detail, so a Card's own content wins over any content its
 * detail offers.
 */
fun ComponentData<*>.asHasContentOrNull(): HasContent? =
    takeIfInstance<HasContent>() ?: detail.takeIfInstance<HasContent>()

/**
 * Replaces only the personalization through the data-class copy, keeping detail, format and
 * content, then casts back to the caller's concrete type.
 */
fun <Detail : ComponentDetail, Data : ComponentData<out Detail>> Data.withPersonalization(
    personalization: Personalization
) =
    @Suppress("UNCHECKED_CAST")
    when (this) {
        is Standard<*> -> copy(personalization = personalization)
        is Card<*> -> copy(personalization = personalization)
        else -> error("Unexpected data $this")
    } as Data

// An unknown personalization is treated like a missing one and replaced by the factory's default.
fun ComponentData<*>.personalizationOrDefaultIfUnknown(
    defaultFactory: Personalization.Factory
): Personalization = personalization?.takeUnless { it is UnknownPersonalization } ?: defaultFactory(this)
