/*
 * Describes a screen layout read from JSON with Moshi: a layout holds an optional header component
 * and ordered sections, and each section gets its content either inline or from a feed URL, and
 * may carry an action bar of direct, filter or sort items. The generated adapters cannot read the
 * two sealed hierarchies alone. The factories below pick a subclass by the JSON "type" key, and
 * they must be added to the Moshi instance that parses these classes.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class EntityLayout(
    val id: String,
    val reflection: String,
    val header: Component<*>?,
    val sections: List<Section>
) {

    /**
     * When defaultAttributes or actionBar is absent from the JSON, the generated adapter falls
     * back to the null defaults.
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
         * createPolymorphicAdapterEntitySectionDataSource picks the subclass: "type": "feed" gives
         * Feed, and "components" gives Components.
         */
        sealed class DataSource {
            /**
             * This is not a data class, so two instances holding equal lists are still unequal
             * under equals.
             */
            @JsonClass(generateAdapter = true)
            class Components(val components: List<Component<*>>) : DataSource()
            @JsonClass(generateAdapter = true)
            data class Feed(val url: String) : DataSource()
        }

        @JsonClass(generateAdapter = true)
        data class ActionBar(
            val items: List<Item>
        ) {
            /**
             * All subclasses share these nullable fields, so code that reads only them needs no
             * cast; filters and sorts exist only on the filter and sort subclasses.
             */
            sealed class Item {
                abstract val identifier: String?
                abstract val target: String?
                abstract val icon: String?
                abstract val title: String?
                abstract val gravity: String?
                abstract val type: String?

                @JsonClass(generateAdapter = true)
                data class DirectItem(
                    override val identifier: String?,
                    override val target: String?,
                    override val icon: String?,
                    override val title: String?,
                    override val gravity: String?,
                    override val type: String?
                ) : Item()

                @JsonClass(generateAdapter = true)
                data class FilterItem(
                    override val identifier: String?,
                    override val target: String?,
                    override val icon: String?,
                    override val title: String?,
                    override val gravity: String?,
                    override val type: String?,
                    val filters: List<Facet>?
                ) : Item()

                @JsonClass(generateAdapter = true)
                data class SortItem(
                    override val identifier: String?,
                    override val target: String?,
                    override val icon: String?,
                    override val title: String?,
                    override val gravity: String?,
                    override val type: String?,
                    val sorts: Sorts?
                ) : Item()
            }
        }
    }
}

/**
 * Moshi throws on a JSON object whose "type" is missing or not one of these labels, because no
 * default value is set.
 */
internal fun createPolymorphicAdapterEntitySectionDataSource(): PolymorphicJsonAdapterFactory<EntityLayout.Section.DataSource> {
    return PolymorphicJsonAdapterFactory.of(EntityLayout.Section.DataSource::class.java, "type")
                   .withSubtype(EntityLayout.Section.DataSource.Feed::class.java, "feed")
                   .withSubtype(EntityLayout.Section.DataSource.Components::class.java, "components")
}

internal fun createPolymorphicAdapterEntityLayoutSectionActionBarItem(): PolymorphicJsonAdapterFactory<EntityLayout.Section.ActionBar.Item> {
    return PolymorphicJsonAdapterFactory.of(EntityLayout.Section.ActionBar.Item::class.java, "type")
                   .withSubtype(EntityLayout.Section.ActionBar.Item.DirectItem::class.java, "direct")
                   .withSubtype(EntityLayout.Section.ActionBar.Item.FilterItem::class.java, "filter")
                   .withSubtype(EntityLayout.Section.ActionBar.Item.SortItem::class.java, "sort")
}
