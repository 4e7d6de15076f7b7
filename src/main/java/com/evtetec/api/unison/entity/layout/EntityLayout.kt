package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time. Non-null fields without defaults (id, reflection,
 * sections) must be present in the JSON or parsing fails, while a missing header becomes null.
 */
@JsonClass(generateAdapter = true)
data class EntityLayout(
    val id: String,
    val reflection: String,
    val header: Component<*>?,
    val sections: List<Section>
) {

    @JsonClass(generateAdapter = true)
    data class Section(
        val id: String,
        val title: String,
        val source: DataSource,
        val defaultAttributes: Attributes? = null,
        val actionBar: ActionBar? = null
    ) {

        /**
         * A section's content is either an inline component list or a URL.
         */
        sealed class DataSource {
            /**
             * Not a data class, so equality is by identity, unlike Feed.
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
            sealed class Item {
                /**
                 * Every shared field is nullable, so any may be absent; subclasses differ only in
                 * their extra list.
                 */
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
