/*
 * Holds one browse landing page: an optional lead component, a list of further components, and
 * nullable metadata, paging info, reflection and title.
 */
package com.evtetec.model.landing

import com.evtetec.model.core.Metadata
import com.evtetec.model.core.PageInfo
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

data class BrowseLanding(
    val lead: ComponentData<out ComponentDetail>?,
    val data: List<ComponentData<out ComponentDetail>>,
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String?,
    val title: String?
)
