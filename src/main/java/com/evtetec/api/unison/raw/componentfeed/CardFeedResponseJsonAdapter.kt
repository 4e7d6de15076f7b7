/*
 * Converts CardFeedResponse to and from JSON with Moshi. Each field is handed to a child adapter
 * that the constructor looks up once from the given Moshi instance. Writing emits all six keys in
 * a fixed order. Reading matches each key by its index in options, skips keys it does not know,
 * and builds the response only after the closing brace.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CardFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardFeedResponse>() {
    /**
     * The order of these keys fixes the indices that selectName returns, so the when branches in
     * fromJson must keep the same numbering; moving a key without updating both assigns values to
     * the wrong fields.
     */
    private val options = JsonReader.Options.of(
            "lead",
            "cards",
            "metadata",
            "pageInfo",
            "reflection",
            "title")

    private val nullableCardAdapter = moshi.adapter<Card?>(Card::class.java, emptySet<Annotation>(), "lead")
    /**
     * newParameterizedType builds the List<Card> type so that Moshi resolves an adapter for the
     * Card elements instead of a raw list.
     */
    private val nullableListOfCardAdapter = moshi.adapter<List<Card>?>(Types.newParameterizedType(List::class.java, Card::class.java), emptySet<Annotation>(), "cards")
    private val nullableMetadataAdapter = moshi.adapter<Metadata?>(Metadata::class.java, emptySet<Annotation>(), "metadata")
    private val nullablePageInfoAdapter = moshi.adapter<PageInfo?>(PageInfo::class.java, emptySet<Annotation>(), "pageInfo")
    /**
     * One string adapter serves both reflection and title; the last argument only names the
     * property in Moshi's error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "reflection")

    override fun toString(): String = "GeneratedJsonAdapter(CardFeedResponse)"

    override fun toJson(writer: JsonWriter, value_: CardFeedResponse?) {
        // A null response is refused rather than written as JSON null; nullSafe() wraps this
        // adapter when null must pass through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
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
            writer.endObject()
        }
    }

    /**
     * Every field starts as null, so a key missing from the input leaves that field null, and a
     * key that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): CardFeedResponse {
        var lead: Card? = null
        var cards: List<Card>? = null
        var metadata: Metadata? = null
        var pageInfo: PageInfo? = null
        var reflection: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lead = nullableCardAdapter.fromJson(reader)
                1 -> cards = nullableListOfCardAdapter.fromJson(reader)
                2 -> metadata = nullableMetadataAdapter.fromJson(reader)
                3 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
                4 -> reflection = nullableStringAdapter.fromJson(reader)
                5 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"title":"x","extra":[1]}, extra is skipped and the result has title x with
        // every other field null.
        return CardFeedResponse(
                lead = lead,
                cards = cards,
                metadata = metadata,
                pageInfo = pageInfo,
                reflection = reflection,
                title = title)
    }
}
