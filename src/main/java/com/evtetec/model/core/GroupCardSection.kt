/*
 * Bundles optional actions, two text fields, two thumbnails and an availability badge.
 */
package com.evtetec.model.core

data class GroupCardSection(
    val actions: Actions?,
    val primaryText: String?,
    val secondaryText: String?,
    val thumbnail: Thumbnail?,
    val logo: Thumbnail?,
    val icon: AvailabilityBadge?
)
