/*
 * Converts layout sort options to core ones and drops every entry that lacks either text or value.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.entity.layout.SortOption

fun List<SortOption>.toSortOptions(): List<com.evtetec.model.core.SortOption> {
    return mapNotNull { it.toSortOptions() }
}

private fun SortOption.toSortOptions(): com.evtetec.model.core.SortOption? {
    // Returning null here removes the entry through mapNotNull in the list converter.
    val optionText = this.text ?: return null
    val optionValue = this.value ?: return null
    return com.evtetec.model.core.SortOption(optionText, optionValue)
}
