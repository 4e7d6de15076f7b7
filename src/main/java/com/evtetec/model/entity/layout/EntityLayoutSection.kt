/*
 * Describes one section of an entity layout as immutable data. Its content comes either inline as
 * components or from a feed URL, and its action bar holds plain, sort or filter items. Both sealed
 * hierarchies let a `when` over them be exhaustive, so adding a variant forces every such branch
 * to handle it.
 */
package com.evtetec.model.entity.layout

import com.evtetec.model.core.FilterOption
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.prism.card.ComponentData

data class EntityLayoutSection(
    val id: String,
    val title: String,
    val dataSource: DataSource,
    val actionBar: ActionBar,
    val prismContentConfiguration: PrismContentConfiguration?,
) {
    data class ActionBar(val items: List<Item>) {

        /**
         * Every variant shares these six properties, and only id is non-null, so consumers must
         * handle the other five being null.
         */
        sealed class Item {

            abstract val gravity: String?
            abstract val icon: String?
            abstract val id: String
            abstract val target: String?
            abstract val title: String?
            abstract val type: String?

            data class DirectItem(
                override val id: String,
                override val target: String?,
                override val gravity: String?,
                override val type: String?,
                override val icon: String?,
                override val title: String?,
            ) : Item()

            /**
             * Adds a Sorts value on top of the shared properties.
             */
            data class SortItem(
                override val id: String,
                override val target: String?,
                override val gravity: String?,
                override val type: String?,
                override val icon: String?,
                override val title: String?,

                val sorts: Sorts,
            ) : Item()

            /**
             * Adds a list of filter options on top of the shared properties.
             */
            data class FilterItem(
                override val id: String,
                override val target: String?,
                override val gravity: String?,
                override val type: String?,
                override val icon: String?,
                override val title: String?,

                val filterOptions: List<FilterOption>,
            ) : Item()
        }
    }

    /**
     * Holds exactly one of two content origins: components held in memory or a feed addressed by a
     * URL.
     */
    sealed class DataSource {

        data class Components(
            val components: List<ComponentData<*>>,
        ) : DataSource()

        data class Feed(
            val url: String,
        ) : DataSource()
    }
}
