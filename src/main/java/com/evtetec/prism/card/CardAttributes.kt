/*
 * Attribute contracts for prism cards. They cover access to content and the fields of a condensed
 * card. They also cover group attributes, which are shared by groups that hold a list of cards and
 * by placeholders that carry a url instead.
 */
package com.evtetec.prism.card

import android.net.Uri
import com.evtetec.model.core.Content
import com.evtetec.model.core.GroupCardSection
import com.evtetec.model.prism.PrismContentConfiguration

interface HasContent {
    val content: Content<*>
}

interface CondensedAttributes {
    val primaryText: String
    val availabilityIndicator: String
    val type: CardContentType
    val detailTags: List<String>
    val tapAction: Uri
    val mediaBadge: MediaBadge
    val cardStyle: CardStyle
}

interface GroupAttributes {
    val prismContentConfiguration: PrismContentConfiguration
    /**
     * Both header and footer may be null when a group has no such section.
     */
    val header: GroupCardSection?
    val footer: GroupCardSection?
}

interface GroupCardAttributes : GroupAttributes {
    val cards: List<ComponentData.Card<out ComponentDetail.Card>>
}

interface GroupPlaceholderAttributes : GroupAttributes {
    val url: String
}
