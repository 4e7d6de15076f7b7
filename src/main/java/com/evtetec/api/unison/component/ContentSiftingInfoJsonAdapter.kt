/*
 * Converts ContentSiftingInfo to and from a JSON object with the keys selectedSort and
 * selectedFilters. fromJson clears bit 0 of a mask when it reads selectedSort and bit 1 when it
 * reads selectedFilters, skipping any other key. It then builds through the primary constructor
 * when both keys appeared, or otherwise through the synthetic defaults constructor, which is
 * looked up once by reflection and cached.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentSiftingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentSiftingInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("selectedSort", "selectedFilters")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "selectedSort")

    private val listOfSelectedFilterAdapter: JsonAdapter<List<SelectedFilter>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SelectedFilter::class.java), emptySet(),
            "selectedFilters")

    @Volatile
    private var constructorRef: Constructor<ContentSiftingInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ContentSiftingInfo)"

    override fun fromJson(reader: JsonReader): ContentSiftingInfo {
        var mask0 = -1
        reader.beginObject()
        var selectedSort: String? = null
        var selectedFilters: List<SelectedFilter>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here and still clears bit 0, so it counts as
                    // present.
                    selectedSort = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // Unlike selectedSort, an explicit null list is rejected; only an absent key
                    // falls back to the empty default.
                    selectedFilters = listOfSelectedFilterAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "selectedFilters", "selectedFilters", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: use the primary constructor
        return if (mask0 == 0xfffffffc.toInt()) {
            ContentSiftingInfo(
                    selectedSort = selectedSort,
                    selectedFilters = selectedFilters!!
            )
        } else {
            val localConstructor = constructorRef ?: ContentSiftingInfo::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // selectedFilters may still be null here; its set bit tells the constructor to ignore
            // that argument and use the default.
            localConstructor.newInstance(selectedSort, selectedFilters, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentSiftingInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedSort")
        nullableStringAdapter.toJson(writer, value_.selectedSort)
        writer.name("selectedFilters")
        listOfSelectedFilterAdapter.toJson(writer, value_.selectedFilters)
        writer.endObject()
    }
}
