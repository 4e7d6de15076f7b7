/*
 * Maps raw metadata, contributors, taxonomy, containers, content references, packages and
 * component-feed attributes into core and prism model types, mostly field by field. Nullable raw
 * lists become empty lists, and the orientation and layout strings are turned into a GroupStyle.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.Container
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.ContentPackage
import com.evtetec.api.unison.raw.Contributor
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Taxonomy
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import com.evtetec.model.core.Contribution

/**
 * contributors, taxonomy and container fall back to empty lists when null, but packages is mapped
 * directly with no null fallback.
 */
fun Metadata.toMetadata() : com.evtetec.model.core.Metadata = com.evtetec.model.core.Metadata(
    canonicalUrl, contributors?.map { it.toContributor() } ?: emptyList(),
    excerpt, accessibilityCaption, taxonomy?.map { it.toTaxonomy() } ?: emptyList(),
    container?.map { it.toContainer() } ?: emptyList(), flags, created,
    published, modified, packages.map { it.toContentPackage() })

fun Contributor.toContributor() : com.evtetec.model.core.Contributor = com.evtetec.model.core.Contributor(
    contribution = parseContribution(contribution) ?: Contribution.OTHER,
    name = name,
    affiliation = affiliation
)

fun Taxonomy.toTaxonomy() : com.evtetec.model.core.Taxonomy = com.evtetec.model.core.Taxonomy(type, title)

fun Container.toContainer() : com.evtetec.model.core.Container = com.evtetec.model.core.Container(id, type)

fun Content.toContent() : com.evtetec.model.core.deprecated.Content = com.evtetec.model.core.deprecated.Content(id, type)

fun ContentPackage.toContentPackage() : com.evtetec.model.core.ContentPackage = com.evtetec.model.core.ContentPackage(identifier, name)

/**
 * Callable on null: null attributes yield a vertical Linear style and no item width.
 */
fun Attributes?.toPrismContentConfiguration() : com.evtetec.model.prism.PrismContentConfiguration = com.evtetec.model.prism.PrismContentConfiguration(
    groupStyle = createGroupStyle(this?.layout, this?.orientation),
    itemWidth = this?.itemWidth?.toItemWidth()
)

fun ItemWidth.toItemWidth() : com.evtetec.model.prism.ItemWidth? = value?.let { com.evtetec.model.prism.ItemWidth(it, com.evtetec.model.prism.ItemWidth.ItemWidthUnit.COLUMNS) }

fun createGroupStyle(layout: String?, orientation: String?) : com.evtetec.model.prism.GroupStyle {
    // Only the exact string horizontal selects HORIZONTAL; null, vertical or Horizontal all give
    // VERTICAL.
    val org = if (orientation == "horizontal") { com.evtetec.model.prism.GroupStyle.Orientation.HORIZONTAL } else { com.evtetec.model.prism.GroupStyle.Orientation.VERTICAL }
    // Likewise only grid gives Grid, so a null or unknown layout such as carousel falls back to
    // Linear.
    return if (layout != null && layout == "grid") { com.evtetec.model.prism.GroupStyle.Grid(org) } else { com.evtetec.model.prism.GroupStyle.Linear(org) }
}
