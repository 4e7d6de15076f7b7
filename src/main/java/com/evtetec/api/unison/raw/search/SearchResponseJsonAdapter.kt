/*
 * Reads and writes SearchResponse as one JSON object with nine keys. selectName routes each key to
 * a Moshi adapter built once in the constructor for that property's type, and the string adapter
 * serves all four String properties. fromJson gathers values into locals and tracks in a bitmask
 * only title and reflection, the two properties with defaults. If both appeared, it calls the
 * constructor directly; otherwise it uses the cached default-arguments constructor with the mask.
 * The other seven values are always passed, so an absent key leaves them null.
 */
package com.evtetec.api.unison.raw.search

import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResponse>() {
    /**
     * Positions here are the indexes matched in fromJson's when, from 0 for "title" through 8 for
     * "autoCorrect"; reordering this list breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "reflection",
        "cards", "filters", "requestedSearchTerm", "actualSearchTerm", "suggestedTerm",
        "pageInfo", "autoCorrect")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType gives Moshi the element type Card, so it can resolve an adapter
     * for the list's contents rather than a raw List.
     */
    private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
        moshi.adapter<List<Card>?>(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

    private val nullableListOfFilterAdapter: JsonAdapter<List<Filter>?> =
        moshi.adapter<List<Filter>?>(Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(), "filters")

    private val nullableSuggestedTermAdapter: JsonAdapter<SuggestedTerm?> =
        moshi.adapter<SuggestedTerm?>(SuggestedTerm::class.java, emptySet(), "suggestedTerm")

    private val nullablePageInfoAdapter: JsonAdapter<PageInfo?> =
        moshi.adapter<PageInfo?>(PageInfo::class.java, emptySet(), "pageInfo")

    /**
     * javaObjectType selects the boxed Boolean, so a JSON null can be held as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "autoCorrect")

    /**
     * Set on the first read that is missing title or reflection and reused after that; Volatile
     * makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SearchResponse"})"

    override fun fromJson(reader: JsonReader): SearchResponse? {
        var title: String? = null
        var reflection: String? = null
        var cards: List<Card>? = null
        var filters: List<Filter>? = null
        var requestedSearchTerm: String? = null
        var actualSearchTerm: String? = null
        var suggestedTerm: SuggestedTerm? = null
        var pageInfo: PageInfo? = null
        var autoCorrect: Boolean? = null
        // Bit 0 tracks title and bit 1 tracks reflection, and a set bit means the key was not
        // seen. Keys 2 to 8 leave the mask alone because their parameters have no defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    reflection = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins; this
                // holds for every branch.
                2 -> cards = nullableListOfCardAdapter.fromJson(reader)
                3 -> filters = nullableListOfFilterAdapter.fromJson(reader)
                4 -> requestedSearchTerm = nullableStringAdapter.fromJson(reader)
                5 -> actualSearchTerm = nullableStringAdapter.fromJson(reader)
                6 -> suggestedTerm = nullableSuggestedTermAdapter.fromJson(reader)
                7 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
                8 -> autoCorrect = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name makes selectName return -1; both the name and its value are
                    // skipped so the loop moves to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only "reflection" and "cards" clears bit 1, giving 0xFFFFFFFD.
        // Bit 0 is still set, so the else branch runs and title takes its default null.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return SearchResponse(
                title = title,
                reflection = reflection,
                cards = cards,
                filters = filters,
                requestedSearchTerm = requestedSearchTerm,
                actualSearchTerm = actualSearchTerm,
                suggestedTerm = suggestedTerm,
                pageInfo = pageInfo,
                autoCorrect = autoCorrect
            )
        } else {
            // Types list the nine constructor parameters in declared order, then the Int mask and
            // the marker. Any change to SearchResponse's properties must be mirrored here and in
            // the newInstance arguments below.
            val localConstructor: Constructor<SearchResponse> = this.constructorRef ?:
                SearchResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    List::class.java, List::class.java, String::class.java, String::class.java,
                    SuggestedTerm::class.java, PageInfo::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the same order as the looked-up parameter types; the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                title,
                reflection,
                cards,
                filters,
                requestedSearchTerm,
                actualSearchTerm,
                suggestedTerm,
                pageInfo,
                autoCorrect,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchResponse?) {
        // Rejects a null SearchResponse; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list, each through the adapter that
        // fromJson uses to read it.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("reflection")
        nullableStringAdapter.toJson(writer, value.reflection)
        writer.name("cards")
        nullableListOfCardAdapter.toJson(writer, value.cards)
        writer.name("filters")
        nullableListOfFilterAdapter.toJson(writer, value.filters)
        writer.name("requestedSearchTerm")
        nullableStringAdapter.toJson(writer, value.requestedSearchTerm)
        writer.name("actualSearchTerm")
        nullableStringAdapter.toJson(writer, value.actualSearchTerm)
        writer.name("suggestedTerm")
        nullableSuggestedTermAdapter.toJson(writer, value.suggestedTerm)
        writer.name("pageInfo")
        nullablePageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("autoCorrect")
        nullableBooleanAdapter.toJson(writer, value.autoCorrect)
        writer.endObject()
    }
}
