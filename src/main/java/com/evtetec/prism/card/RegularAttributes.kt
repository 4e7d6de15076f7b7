package com.evtetec.prism.card

import com.evtetec.model.core.Actions
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.MetadataTag
import com.evtetec.model.core.Thumbnail

/**
 * Attributes for cards featuring thumbnails, metadata, actions, and overflow menus.
 */
interface RegularAttributes : CondensedAttributes {

    /**
     * Thumbnail to display, if any.
     */
    val thumbnail: Thumbnail?

    /**
     * The URL of the title logo, if any.
     */
    val titleLogoUrl: String?

    /**
     * The premium status of this card, if there is one.
     */
    val premium: Boolean

    /**
     * The exclusive status of this card, if there is one.
     */
    val exclusive: Boolean

    /**
     * The aspect ratio to display this card with.
     */
    val deviceAspectRatio: DeviceAspectRatio

    /**
     * Tags indicating the grade/ratings of the card's content, if applicable.
     */
    val metadataTags: List<MetadataTag>

    /**
     * The action to perform if the relevant area of the card is tapped.
     */
    val action: Actions?

    /**
     * Indicator for overflow menu presence.
     */
    val overflowMenu: Boolean

    /**
     * Indicator for progress indicator presence.
     */
    val progressIndicator: Boolean

    /**
     * Represents an availability badge for different types of user entitlements.
     */
    val availabilityBadge: AvailabilityBadge?

    /**
     * Indicator for inline interactive components.
     */
    val inlineInteractive: Boolean
}
