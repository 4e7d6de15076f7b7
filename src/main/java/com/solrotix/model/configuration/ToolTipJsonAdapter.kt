/*
 * Converts ToolTip values to and from JSON objects that must contain all five fields. fromJson
 * matches each name against the options table by index and hands the value to the Moshi adapter
 * for its type. It then builds the ToolTip once the object is closed. toJson writes the same five
 * names in a fixed order. Both colour fields share one HexColor adapter, and all four adapters are
 * resolved once, when this adapter is constructed.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class ToolTipJsonAdapter(moshi: Moshi) : JsonAdapter<ToolTip>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list changes which variable receives which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "backgroundColor",
        "textColor",
        "textKey",
        "timeInScreenInSecs",
        "cancelOnTouchOutside",
    )

    /**
     * The last argument is the field name Moshi uses in error messages; this single adapter also
     * serves textColor.
     */
    private val hexColorAdapter: JsonAdapter<HexColor> = moshi.adapter<HexColor>(HexColor::class.java, emptySet(), "backgroundColor")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "textKey")
    /**
     * The primitive int type is requested, so a JSON value such as 5 is read through Moshi's int
     * adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "timeInScreenInSecs")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "cancelOnTouchOutside")

    override fun toString(): String = "GeneratedJsonAdapter(ToolTip)"

    override fun fromJson(reader: JsonReader): ToolTip {
        var backgroundColor: HexColor? = null
        var textColor: HexColor? = null
        var textKey: String? = null
        var timeInScreenInSecs: Int? = null
        var cancelOnTouchOutside: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1; if a name appears twice, the later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null, such as "backgroundColor": null, fails here with
                // unexpectedNull instead of later with missingProperty.
                0 -> backgroundColor = hexColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                1 -> textColor = hexColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "textColor", reader)
                2 -> textKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textKey", "textKey", reader)
                3 -> timeInScreenInSecs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeInScreenInSecs", "timeInScreenInSecs", reader)
                4 -> cancelOnTouchOutside = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelOnTouchOutside", "cancelOnTouchOutside", reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the five fields that never appeared throws missingProperty, so no field has a
        // default.
        return ToolTip(
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
            textKey = textKey ?: throw Util.missingProperty("textKey", "textKey", reader),
            timeInScreenInSecs = timeInScreenInSecs ?: throw Util.missingProperty("timeInScreenInSecs", "timeInScreenInSecs", reader),
            cancelOnTouchOutside = cancelOnTouchOutside ?: throw Util.missingProperty("cancelOnTouchOutside", "cancelOnTouchOutside", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ToolTip?) {
        // A null ToolTip is rejected; callers that need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        hexColorAdapter.toJson(writer, value.backgroundColor)
        writer.name("textColor")
        hexColorAdapter.toJson(writer, value.textColor)
        writer.name("textKey")
        stringAdapter.toJson(writer, value.textKey)
        writer.name("timeInScreenInSecs")
        intAdapter.toJson(writer, value.timeInScreenInSecs)
        writer.name("cancelOnTouchOutside")
        booleanAdapter.toJson(writer, value.cancelOnTouchOutside)
        writer.endObject()
    }
}
