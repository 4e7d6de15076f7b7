/*
 * Describes one card, which can nest child cards and carry header and footer sections, actions,
 * attributes, badges and tags.
 */
package com.evtetec.model.core

/**
 * Only id is required; every other field may be null.
 */
data class Card(
    val actions: Actions?,
    val attributes: Attributes?,
    val availabilityBadge: AvailabilityBadge?,
    val cards: List<Card>?,
    val content: com.evtetec.model.core.deprecated.Content?,
    val contentTypeBadge: ContentTypeBadge?,
    val detailTags: List<DetailTag>?,
    val footer: GroupCardSection?,
    val header: GroupCardSection?,
    val id: String,
    val metadataTags: List<Any>?,
    val primaryText: String?,
    val secondaryText: String?,
    val thumbnail: Thumbnail?,
    val type: String?
)
