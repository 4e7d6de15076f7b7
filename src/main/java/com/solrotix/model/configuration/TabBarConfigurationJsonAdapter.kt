/*
 * Converts a tab bar configuration between a JSON object and TabBarConfiguration using Moshi's
 * streaming reader and writer. fromJson walks the object once, matches each key against a fixed
 * option table and hands its value to an int or list-of-Tab adapter taken from Moshi at
 * construction. It builds the result only after the object is closed. toJson writes the same three
 * keys back in a fixed order.
 */
package com.solrotix.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TabBarConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabBarConfiguration>() {

    /**
     * selectName returns an index into this list, so 0 is "tabBar_checkSum", 1 "currentTrigger"
     * and 2 "tabBar", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tabBar_checkSum", "currentTrigger", "tabBar")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "checkSum")

    private val listOfTabAdapter: JsonAdapter<List<Tab>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Tab::class.java),
        emptySet(), "tabs")

    override fun fromJson(reader: JsonReader): TabBarConfiguration {
        var checkSum: Int? = null
        var currentTrigger: Int? = null
        var tabs: List<Tab>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null fails at once
            // through unexpectedNull instead of counting as absent.
            when (reader.selectName(options)) {
                0 -> checkSum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checkSum", "tabBar_checkSum", reader)
                1 -> currentTrigger = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentTrigger", "currentTrigger", reader)
                2 -> tabs = listOfTabAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tabs", "tabBar", reader)
                -1 -> {
                    // Both the unknown name and its whole value must be skipped, or the reader
                    // would be left inside the ignored entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key is only detected here, after the whole object has been consumed.
        return TabBarConfiguration(
            checkSum = checkSum ?: throw Util.missingProperty("checkSum", "tabBar_checkSum", reader),
            currentTrigger = currentTrigger ?: throw Util.missingProperty("currentTrigger", "currentTrigger", reader),
            tabs = tabs ?: throw Util.missingProperty("tabs", "tabBar", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TabBarConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tabBar_checkSum")
        intAdapter.toJson(writer, value_.checkSum)
        writer.name("currentTrigger")
        intAdapter.toJson(writer, value_.currentTrigger)
        writer.name("tabBar")
        listOfTabAdapter.toJson(writer, value_.tabs)
        writer.endObject()
    }

    /**
     * 41 is the exact length of "GeneratedJsonAdapter(TabBarConfiguration)": 21 + 19 + 1
     * characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TabBarConfiguration").append(')')
    }
}
