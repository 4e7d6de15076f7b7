package com.evtetec.model.search

import com.evtetec.model.Filter
import com.evtetec.model.core.PageInfo
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * Describes a search result and all of the included modules.
 *
 * @property data Root level ComponentData for all card types.
 * @property title Optional title key.
 * @property reflection A reflection of what the user searched for.
 * @property filters List of included filters.
 * @property pageInfo The search page info.
 * @property requestedSearchTerm The "actual" search term selected by the user, even if it was an optional suggestion.
 * @property actualSearchTerm The "final" search term that was used for the search request, different from the requested term if autocorrected.
 * @property autocorrect Boolean to flag the results if the actualSearchTerm was used because of the auto spell correction.
**/
data class Search(
        val data: List<ComponentData<out ComponentDetail>>,
        val title: String?,
        val reflection: String?,
        val filters: List<Filter>,
        val pageInfo: PageInfo?,
        val requestedSearchTerm: String?,
        val actualSearchTerm: String?,
        val autocorrect: Boolean?
)
