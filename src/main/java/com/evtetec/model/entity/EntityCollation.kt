/*
 * Models how an entity's items are arranged: either sort options plus filter selection states, or
 * a list of tab filters.
 */
package com.evtetec.model.entity

import com.evtetec.model.Filter
import com.evtetec.model.core.FilterOptionSelectionState

sealed class EntityCollation {
    data class SortAndFilters(
        val sortOptions: List<EntitySortItem>,
        val filterOptions: List<FilterOptionSelectionState>
    ): EntityCollation()

    data class TabFilters(val filters: List<Filter>): EntityCollation()
}
