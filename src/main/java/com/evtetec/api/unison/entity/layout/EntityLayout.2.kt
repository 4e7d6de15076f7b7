package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Layout object for an Entity page.
 */
@JsonClass(generateAdapter = true)
data class EntityLayout(
    val id: String,
    val reflection: String,
    val header: Component<*>?,
    val sections: List<Section>
) {
    /**
     * Subsection in the entity layout.
     */
    @JsonClass(generateAdapter = true)
    data class Section(
        val id: String,
        val title: String,
        val source: DataSource,
        val defaultAttributes: Attributes? = null,
        val actionBar: ActionBar? = null
    ) {
        /**
         * Filtering/sorting options for a section.
         */
        @JsonClass(generateAdapter = true)
        data class ActionBar(
            val items: List<Item>
        ) {
            /**
             * Items in the action bar.
             */
            sealed class Item {
                /**
                 * Item that opens up a filtering setup screen.
                 */
                @JsonClass(generateAdapter = true)
                data class FilterItem(
                    val id: String,
                    val parameterName: String,
                    val mode: FilterMode
                ) : Item()

                /**
                 * Item that opens up a sorting setup screen.
                 */
                object SortItem : Item()

                /**
                 * Item that acts a button that causes a change.
                 */
                @JsonClass(generateAdapter = true)
                data class DirectItem(
                    val id: String,
                    val title: String,
                    val actions: List<Component.Action>
                ) : Item()
            }
        }

        /**
         * Main content for a section.
         */
        sealed class DataSource {
            /**
             * Content that exists in this section.
             */
            @JsonClass(generateAdapter = true)
            data class Components(
                val contents: List<Component<*>>
            ) : DataSource()

            /**
             * An external feed for content.
             */
            @JsonClass(generateAdapter = true)
            data class Feed(
                val url: String,
                val defaultAttributes: Attributes?
            ) : DataSource()
        }
    }
}

/**
 * Section.source is read through this factory once it is registered with Moshi. The "type" key
 * picks the subtype: "feed" gives Feed and "components" gives Components.
 */
internal fun createPolymorphicAdapterEntitySectionDataSource(): PolymorphicJsonAdapterFactory<EntityLayout.Section.DataSource> {
    // With no default adapter set, an unknown or missing "type" label makes reading fail. On
    // writing, the label is emitted under the same key.
    return PolymorphicJsonAdapterFactory.of(EntityLayout.Section.DataSource::class.java, "type")
                   .withSubtype(EntityLayout.Section.DataSource.Feed::class.java, "feed")
                   .withSubtype(EntityLayout.Section.DataSource.Components::class.java, "components")
}

/**
 * ActionBar items are told apart by their "type" label: "direct", "filter" or "sort". Payloads
 * depend on these exact strings, so renaming one breaks reading of existing data.
 */
internal fun createPolymorphicAdapterEntityLayoutSectionActionBarItem(): PolymorphicJsonAdapterFactory<EntityLayout.Section.ActionBar.Item> {
    return PolymorphicJsonAdapterFactory.of(EntityLayout.Section.ActionBar.Item::class.java, "type")
                   .withSubtype(EntityLayout.Section.ActionBar.Item.DirectItem::class.java, "direct")
                   .withSubtype(EntityLayout.Section.ActionBar.Item.FilterItem::class.java, "filter")
                   .withSubtype(EntityLayout.Section.ActionBar.Item.SortItem::class.java, "sort")
}
