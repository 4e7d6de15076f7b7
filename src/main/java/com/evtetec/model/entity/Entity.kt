/*
 * Holds an identifiable entity with an optional lead component, a list of components, optional
 * metadata, paging info and title, plus its collation and currently selected sort.
 */
package com.evtetec.model.entity

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.PageInfo
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

data class Entity(
    override val id: String,
    val lead: ComponentData<out ComponentDetail>?,
    val data: List<ComponentData<out ComponentDetail>>,
    val metaData: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String?,
    val title: String?,
    val collation: EntityCollation,
    val selectedSort: EntitySortItem?
) : Identifiable
