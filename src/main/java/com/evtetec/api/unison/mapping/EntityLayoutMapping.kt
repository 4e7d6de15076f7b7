/*
 * Turns a raw entity layout into a list of EntityLayoutSection, keeping only sections backed by a
 * feed and converting each section's action bar item by item. Items whose required options are
 * missing are dropped rather than failing the whole section.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayout.Section
import com.evtetec.model.entity.layout.EntityLayoutSection
import com.evtetec.model.entity.layout.Sorts

/**
 * Sections that map to null are removed, and the rest keep their order.
 */
fun EntityLayout.toEntityLayoutSections() : List<EntityLayoutSection> = sections.mapNotNull { it.toEntityLayoutSection() }

fun Section.toEntityLayoutSection() : EntityLayoutSection? {
    val source = source
    return when (source) {
        // Only feed sources produce a section.
        is Section.DataSource.Feed -> {
            // A missing action bar becomes an empty one, never null.
            EntityLayoutSection(id, title, EntityLayoutSection.DataSource.Feed(source.url), actionBar?.toActionBar() ?: EntityLayoutSection.ActionBar(emptyList()), this.defaultAttributes?.toPrismContentConfiguration())
        }
        else -> null
    }
}

private fun Section.ActionBar.toActionBar() : EntityLayoutSection.ActionBar = EntityLayoutSection.ActionBar(items.mapNotNull { toItems(it) })

/**
 * The when has no else branch, so it must list every Item subtype, and a new subtype needs a case
 * here.
 */
private fun toItems(item: Section.ActionBar.Item) : EntityLayoutSection.ActionBar.Item? =
    when (item) {
        is Section.ActionBar.Item.DirectItem -> toDirectItem(item)
        is Section.ActionBar.Item.FilterItem -> toFilterItem(item)
        is Section.ActionBar.Item.SortItem -> toSortItem(item)
    }

/**
 * Items without an identifier get one from their hashCode, as in the filter and sort mappers
 * below.
 */
private fun toDirectItem(item: Section.ActionBar.Item.DirectItem) : EntityLayoutSection.ActionBar.Item.DirectItem =
    EntityLayoutSection.ActionBar.Item.DirectItem(
        item.identifier ?: item.hashCode().toString(),
        item.target,
        item.gravity,
        item.type,
        item.icon,
        item.title
    )

private fun toFilterItem(item: Section.ActionBar.Item.FilterItem) : EntityLayoutSection.ActionBar.Item.FilterItem? {
    val options = item.filters?.toFilterOptions()
    // A filter item whose filters map to null or to an empty collection is dropped.
    return if (options == null || options.isEmpty()) {
        null
    } else {
        EntityLayoutSection.ActionBar.Item.FilterItem(
            item.identifier ?: item.hashCode().toString(),
            item.target,
            item.gravity,
            item.type,
            item.icon,
            item.title,
            options
        )
    }
}

private fun toSortItem(item: Section.ActionBar.Item.SortItem) : EntityLayoutSection.ActionBar.Item.SortItem? {
    val sorts = item.sorts
    val options = sorts?.verticals
    val param = sorts?.queryName
    // A sort item needs both a query name and a non-empty verticals list; for example, sorts with
    // queryName set but empty verticals yields null, and the item is dropped.
    return if (param == null || options == null || options.isEmpty()) {
        null
    } else {
        EntityLayoutSection.ActionBar.Item.SortItem(
            item.identifier ?: item.hashCode().toString(),
            item.target,
            item.gravity,
            item.type,
            item.icon,
            item.title,
            Sorts(param, options.toSortOptions())
        )
    }
}
