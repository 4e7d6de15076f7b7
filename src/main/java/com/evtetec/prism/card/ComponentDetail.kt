/*
 * Defines the sealed tree of component payloads: Card variants for tiles, groups and placeholders,
 * and Standard variants for titles, deks, images, nested nodes, rich text bodies, empty states,
 * web content and open-ended custom pieces. Every variant exposes an id and a tags list, and each
 * data class defaults tags to an empty list so builders may omit it. Group and Node hold
 * ComponentData wrappers around further details, so a screen can be built as a tree of nested
 * components. standardDetailType gives callers a single class key for each detail.
 */
package com.evtetec.prism.card

import android.net.Uri

import com.evtetec.model.core.Actions
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.GroupCardSection
import com.evtetec.model.core.Link
import com.evtetec.model.core.MetadataTag
import com.evtetec.model.core.Thumbnail
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.widget.styleabletext.StylingInfo

sealed class ComponentDetail {

    abstract val id: String

    abstract val tags: List<String>

    /**
     * Maps this detail to its standard card type, or to its own class when it is not one of the standard cards.
     */
    fun standardDetailType(): Class<out ComponentDetail> {
        // Each listed card type maps to its own class; all other details fall through to their
        // runtime class. GroupPlaceholder.Error is nested inside GroupPlaceholder but extends Card
        // directly, so the GroupPlaceholder check never captures it and it needs its own branch. A
        // subclass of Standard.Custom, for example, returns its own concrete class.
        return when (this) {
            is Card.Condensed -> Card.Condensed::class.java
            is Card.Regular -> Card.Regular::class.java
            is Card.Enhanced -> Card.Enhanced::class.java
            is Card.Group -> Card.Group::class.java
            is Card.GroupPlaceholder -> Card.GroupPlaceholder::class.java
            is Card.GroupPlaceholder.Error -> Card.GroupPlaceholder.Error::class.java
            is Card.Placeholder -> Card.Placeholder::class.java
            else -> javaClass
        }
    }

    sealed class Card : ComponentDetail() {

        /**
         * Its eight fields match the first eight constructor fields of Regular and Enhanced, which
         * extend this set with thumbnail, metadata, badge and flag fields.
         */
        data class Condensed(
            override val id: String,
            override val primaryText: String,
            override val availabilityIndicator: String,
            override val type: CardContentType,
            override val detailTags: List<String>,
            override val tapAction: Uri,
            override val mediaBadge: MediaBadge,
            override val cardStyle: CardStyle,
            override val tags: List<String> = listOf()
        ) : Card(), CondensedAttributes

        /**
         * Matches Regular field for field and adds autoplay and secondaryText. Since it is a data
         * class, equality and copy cover every constructor field, tags included.
         */
        data class Enhanced(
            override val id: String,
            override val primaryText: String,
            override val availabilityIndicator: String,
            override val type: CardContentType,
            override val detailTags: List<String>,
            override val tapAction: Uri,
            override val mediaBadge: MediaBadge,
            override val cardStyle: CardStyle,
            override val thumbnail: Thumbnail?,
            override val metadataTags: List<MetadataTag>,
            override val progressIndicator: Boolean,
            override val titleLogoUrl: String,
            override val availabilityBadge: AvailabilityBadge?,
            override val action: Actions?,
            override val exclusive: Boolean,
            override val deviceAspectRatio: DeviceAspectRatio,
            override val premium: Boolean,
            override val inlineInteractive: Boolean,
            override val autoplay: Boolean,
            override val overflowMenu: Boolean,
            override val secondaryText: String,
            override val tags: List<String> = listOf()
        ) : Card(), EnhancedAttributes

        data class Regular(
            override val id: String,
            override val primaryText: String,
            override val availabilityIndicator: String,
            override val type: CardContentType,
            override val detailTags: List<String>,
            override val tapAction: Uri,
            override val mediaBadge: MediaBadge,
            override val cardStyle: CardStyle,
            override val thumbnail: Thumbnail?,
            override val metadataTags: List<MetadataTag>,
            override val progressIndicator: Boolean,
            override val titleLogoUrl: String,
            override val availabilityBadge: AvailabilityBadge?,
            override val action: Actions?,
            override val exclusive: Boolean,
            override val deviceAspectRatio: DeviceAspectRatio,
            override val premium: Boolean,
            override val inlineInteractive: Boolean,
            override val overflowMenu: Boolean,
            override val tags: List<String> = listOf()
        ) : Card(), RegularAttributes

        /**
         * The cards list is typed over Card, and Group is itself a Card, so the types allow a
         * group to contain other groups.
         */
        data class Group(
            override val id: String,
            override val cards: List<ComponentData.Card<out Card>>,
            override val header: GroupCardSection?,
            override val footer: GroupCardSection?,
            override val prismContentConfiguration: PrismContentConfiguration,
            override val tags: List<String> = listOf()
        ) : Card(), GroupCardAttributes

        /**
         * Unlike Group it carries no cards, only a url string alongside the header, footer and
         * content configuration.
         */
        data class GroupPlaceholder(
            override val id: String,
            override val prismContentConfiguration: PrismContentConfiguration,
            override val header: GroupCardSection?,
            override val footer: GroupCardSection?,
            override val url: String,
            override val tags: List<String> = listOf()
        ) : Card(), GroupPlaceholderAttributes {

            /**
             * Although nested here, it does not subclass GroupPlaceholder. It drops the url and
             * implements GroupAttributes rather than GroupPlaceholderAttributes, keeping only id,
             * configuration, header and footer.
             */
            data class Error(
                override val id: String,
                override val prismContentConfiguration: PrismContentConfiguration,
                override val header: GroupCardSection?,
                override val footer: GroupCardSection?,
                override val tags: List<String> = listOf()
            ) : Card(), GroupAttributes
        }

        /**
         * A singleton with no constructor data. id and tags are getters rather than stored fields,
         * so the object holds no state and every reference is the same instance.
         */
        object Placeholder : Card() {
            override val id: String
                get() = ""
            override val tags: List<String>
                get() = listOf()
        }
    }

    sealed class Standard : ComponentDetail() {

        data class Title(
            override val id: String,
            val text: String,
            override val tags: List<String> = listOf()
        ) : Standard()

        data class Dek(
            override val id: String,
            val text: String,
            override val tags: List<String> = listOf()
        ) : Standard()

        data class Image(
            override val id: String,
            val image: com.evtetec.model.core.Image,
            override val tags: List<String> = listOf()
        ) : Standard()

        /**
         * The components list accepts any ComponentData, Card or Standard, so a node can mix both
         * families at any depth.
         */
        data class Node(
            override val id: String,
            val components: List<ComponentData<out ComponentDetail>>,
            val header: GroupCardSection?,
            val footer: GroupCardSection?,
            val prismContentConfiguration: PrismContentConfiguration,
            override val tags: List<String> = listOf()
        ) : Standard()

        /**
         * text may be null, while behaviors must always be passed. links and styles default to
         * empty lists.
         */
        data class Body(
            override val id: String,
            val text: String?,
            val behaviors: List<Behavior>,
            val links: List<Link> = listOf(),
            val styles: List<StylingInfo> = listOf(),
            override val tags: List<String> = listOf()
        ) : Standard() {
            /**
             * A marker interface with no members, so any class, including one outside this sealed
             * hierarchy, can serve as a behavior.
             */
            interface Behavior
        }

        data class Empty(
            override val id: String,
            val title: String,
            override val tags: List<String> = listOf()
        ) : Standard()

        data class WebView(
            override val id: String,
            val content: Content,
            override val tags: List<String> = listOf()
        ) : Standard() {
            /**
             * Sealed into a Url or an Html source, so a when over a Content value can be
             * exhaustive without an else branch. Both sources must supply a size configuration.
             */
            sealed class Content {

                abstract val sizeConfiguration: SizeConfiguration

                data class Url(val url: String, override val sizeConfiguration: SizeConfiguration) : Content()

                data class Html(val html: String, override val sizeConfiguration: SizeConfiguration) : Content()
            }

            /**
             * The web content is sized either by an aspect ratio or by fixed dimensions, never
             * both, because each instance is exactly one of these two subclasses.
             */
            sealed class SizeConfiguration {

                data class Ratio(val ratio: AspectRatio) : SizeConfiguration()

                data class Size(val size: Dimensions) : SizeConfiguration()
            }
        }

        /**
         * Abstract but not sealed, so subclasses can be declared in other files and packages.
         * Those subclasses reach the else branch of standardDetailType and report their own
         * runtime class.
         */
        abstract class Custom : Standard()
    }
}
