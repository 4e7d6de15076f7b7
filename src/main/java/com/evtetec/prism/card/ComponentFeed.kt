/*
 * Groups component data with an optional lead item, paging, title, filters and sort; only data has
 * no default.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.FilterQueryParameter
import com.evtetec.model.core.PageInfo

data class ComponentFeed(
    val lead: ComponentData<*>? = null,
    val data: List<ComponentData<*>>,
    val pageInfo: PageInfo? = null,
    val title: String? = "",
    val selectedFilters: List<FilterQueryParameter> = emptyList(),
    val selectedSortOption: String? = null
)
