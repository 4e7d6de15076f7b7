/*
 * Converts EntityResponse to and from JSON, handing each property to an adapter that the given
 * Moshi instance supplies at construction. fromJson matches keys by their position in options and
 * records in an int mask which of the four defaulted properties appeared. It then calls either the
 * primary constructor or the Kotlin default-argument constructor, which it finds by reflection
 * once and caches. toJson writes all nine properties in declaration order.
 */
package com.evtetec.api.unison.raw.entity

import com.evtetec.api.unison.raw.Facet
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.evtetec.api.unison.raw.search.Filter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [EntityResponse].
 */
class EntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EntityResponse>() {
    /**
     * selectName returns an index into this list, so the when branches and mask bits in fromJson
     * depend on this key order.
     */
    private val options = JsonReader.Options.of(
        "filters", "lead", "cards", "metadata", "pageInfo", "reflection", "title", "sorts", "facets"
    )
    private val nullableListOfFilterAdapter = moshi.adapter<List<Filter>>(
        Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(), "filters")
    private val nullableCardAdapter = moshi.adapter<Card>(Card::class.java, emptySet(), "lead")
    private val nullableListOfCardAdapter = moshi.adapter<List<Card>>(
        Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")
    private val nullableMetadataAdapter = moshi.adapter<Metadata>(Metadata::class.java, emptySet(), "metadata")
    private val nullablePageInfoAdapter = moshi.adapter<PageInfo>(PageInfo::class.java, emptySet(), "pageInfo")
    /**
     * Serves both reflection and title, since both are nullable strings.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "reflection")
    private val nullableSortsAdapter = moshi.adapter<Sorts>(Sorts::class.java, emptySet(), "sorts")
    private val listOfFacetAdapter = moshi.adapter<List<Facet>>(
        Types.newParameterizedType(List::class.java, Facet::class.java), emptySet(), "facets")

    /**
     * Filled by the first fromJson call that needs the default-argument constructor. It is
     * volatile so other threads see the cached value, though simultaneous first calls may each do
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EntityResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("EntityResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EntityResponse {
        var filters: List<Filter>? = null
        var lead: Card? = null
        var cards: List<Card>? = null
        var metadata: Metadata? = null
        var pageInfo: PageInfo? = null
        var reflection: String? = null
        var title: String? = null
        var sorts: Sorts? = null
        var facets: List<Facet>? = null
        // All bits start set. Bits 5 to 8 belong to reflection, title, sorts and facets and are
        // cleared when those keys are read, so a bit that is still set tells the default-argument
        // constructor to use the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value wins because each branch simply reassigns.
            when (reader.selectName(options)) {
                0 -> filters = nullableListOfFilterAdapter.fromJson(reader)
                1 -> lead = nullableCardAdapter.fromJson(reader)
                2 -> cards = nullableListOfCardAdapter.fromJson(reader)
                3 -> metadata = nullableMetadataAdapter.fromJson(reader)
                4 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
                // An explicit JSON null still clears the bit, so the null that was read is passed
                // instead of the default.
                5 -> {
                    reflection = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    sorts = nullableSortsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    facets = listOfFacetAdapter.fromJson(reader)
                    // A JSON null for facets throws instead of falling back to emptyList. Only an
                    // absent key gets the default.
                    if (facets == null) {
                        throw Util.unexpectedNull("facets", "facets", reader)
                    }
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE1F has every bit set except bits 5 to 8, which means all four defaulted keys
        // appeared. facets!! cannot fail here because bit 8 is cleared only after the null check.
        if (mask == 0xFFFFFE1F.toInt()) {
            // All defaulted parameters were read, invoke the constructor.
            return EntityResponse(
                filters,
                lead,
                cards,
                metadata,
                pageInfo,
                reflection,
                title,
                sorts,
                facets!!
            )
        } else {
            // For example, a payload without a facets key leaves mask at 0xFFFFFF1F with bit 8
            // still set. This constructor then uses emptyList and ignores the null facets
            // argument. Its signature is the nine property types followed by the mask int and a
            // marker, and the marker receives the trailing null.
            val localConstructor = constructorRef ?:
                EntityResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Card::class.java,
                    List::class.java,
                    Metadata::class.java,
                    PageInfo::class.java,
                    String::class.java,
                    String::class.java,
                    Sorts::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            return localConstructor.newInstance(
                filters,
                lead,
                cards,
                metadata,
                pageInfo,
                reflection,
                title,
                sorts,
                facets,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null, so nullable use needs nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EntityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property gets a name, including null ones. Whether a null is written or dropped
        // depends on the writer's serializeNulls setting.
        writer.name("filters")
        nullableListOfFilterAdapter.toJson(writer, value_.filters)
        writer.name("lead")
        nullableCardAdapter.toJson(writer, value_.lead)
        writer.name("cards")
        nullableListOfCardAdapter.toJson(writer, value_.cards)
        writer.name("metadata")
        nullableMetadataAdapter.toJson(writer, value_.metadata)
        writer.name("pageInfo")
        nullablePageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.name("reflection")
        nullableStringAdapter.toJson(writer, value_.reflection)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("sorts")
        nullableSortsAdapter.toJson(writer, value_.sorts)
        writer.name("facets")
        listOfFacetAdapter.toJson(writer, value_.facets)
        writer.endObject()
    }
}
