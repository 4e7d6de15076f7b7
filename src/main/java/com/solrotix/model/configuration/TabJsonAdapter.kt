/*
 * Converts a Tab to and from a JSON object with Moshi, handing each field to a per-type adapter
 * built once from the Moshi instance. fromJson reads keys in any order and records in a bit mask
 * which of the four defaulted constructor parameters were seen. After the object closes, it either
 * calls the Tab constructor directly or reflectively invokes Kotlin's synthetic defaults
 * constructor, so that Tab's own defaults fill the gaps. That constructor is looked up once and
 * cached in a volatile field shared by all calls. toJson writes all eleven keys in a fixed order.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.ImageResource
import com.solrotix.model.common.UrlText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tab>() {

    /**
     * selectName returns indices in this order, 0 for "isDefault" through 10 for
     * "selectedStateStyleOverrides". These indices also equal the constructor parameter positions
     * used as mask bits, so reordering breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isDefault",
        "sortOrder", "name", "image", "selectedImage", "key", "analyticsKey",
        "url", "deviceTypes", "tooltip", "selectedStateStyleOverrides")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isDefault")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "sortOrder")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val imageResourceAdapter: JsonAdapter<ImageResource> =
        moshi.adapter(ImageResource::class.java, emptySet(), "image")

    private val urlTextAdapter: JsonAdapter<UrlText> = moshi.adapter(UrlText::class.java, emptySet(),
        "url")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "deviceTypes")

    /**
     * Unlike the other adapters, its result is stored without a null check, so a JSON null under
     * "tooltip" yields a null tooltip.
     */
    private val nullableToolTipAdapter: JsonAdapter<ToolTip> =
        moshi.adapter(ToolTip::class.java, emptySet(), "tooltip")

    private val selectedStateStyleOverridesAdapter: JsonAdapter<SelectedStateStyleOverrides> =
        moshi.adapter(SelectedStateStyleOverrides::class.java, emptySet(),
            "selectedStateStyleOverrides")

    @Volatile
    private var constructorRef: Constructor<Tab>? = null

    override fun fromJson(reader: JsonReader): Tab {
        // This starts as false rather than null, so the !! in the direct constructor path cannot
        // fail. When the key is absent, bit 0 stays set and the defaults constructor ignores this
        // false in favour of Tab's default.
        var isDefault: Boolean? = false
        var sortOrder: Int? = null
        var name: String? = null
        var image: ImageResource? = null
        var selectedImage: ImageResource? = null
        var key: String? = null
        var analyticsKey: String? = null
        var url: UrlText? = null
        var deviceTypes: List<String>? = null
        var tooltip: ToolTip? = null
        var selectedStateStyleOverrides: SelectedStateStyleOverrides? = null
        // All 32 bits start set. Reading a defaulted property clears the bit at its parameter
        // position, and a bit still set tells the defaults constructor to use the declared
        // default.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
                    // -2 is all ones except bit 0, the position of isDefault.
                    mask = mask and -2
                }
                1 -> sortOrder = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> image = imageResourceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                4 -> selectedImage = imageResourceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectedImage", "selectedImage", reader)
                5 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                6 -> analyticsKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("analyticsKey", "analyticsKey", reader)
                7 -> url = urlTextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                8 -> {
                    deviceTypes = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceTypes", "deviceTypes", reader)
                    // -257 clears bit 8 (value 256), the position of deviceTypes.
                    mask = mask and -257
                }
                9 -> {
                    tooltip = nullableToolTipAdapter.fromJson(reader)
                    // Bit 9 (value 512) is cleared even when the value read was null, so an
                    // explicit JSON null replaces the default instead of falling back to it.
                    mask = mask and -513
                }
                10 -> {
                    selectedStateStyleOverrides = selectedStateStyleOverridesAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedStateStyleOverrides",
                            "selectedStateStyleOverrides", reader)
                    // -1025 clears bit 10 (value 1024).
                    mask = mask and -1025
                }
                -1 -> {
                    // An unknown key returns -1; skipping both its name and its value keeps the
                    // reader aligned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1794 is -1 minus 1, 256, 512 and 1024, so all four defaulted keys were read. For
        // example, an object lacking only "tooltip" ends with mask -1282. That value differs, so
        // the reflective path runs and tooltip takes Tab's default.
        if (mask == -1794) {
            // Every property with a default value was present, so the primary constructor can be used
            @Suppress("UNCHECKED_CAST")
            return Tab(
                isDefault = isDefault!!,
                sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sortOrder", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                selectedImage = selectedImage ?: throw Util.missingProperty("selectedImage",
                    "selectedImage", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                analyticsKey = analyticsKey ?: throw Util.missingProperty("analyticsKey",
                    "analyticsKey", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                deviceTypes = deviceTypes!!,
                tooltip = tooltip,
                selectedStateStyleOverrides = selectedStateStyleOverrides!!
            )
        }

        // Some defaults are missing: go through the synthetic defaults constructor with the mask
        val localConstructor: Constructor<Tab>? = constructorRef
        // Required properties are still checked with missingProperty here, so a missing required
        // key fails on both paths. The Int after the eleven values is the mask, and the trailing
        // null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
        return (localConstructor ?:
                Tab::class.java.getDeclaredConstructor(Boolean::class.java,
                    Int::class.java, String::class.java, ImageResource::class.java,
                    ImageResource::class.java, String::class.java, String::class.java,
                    UrlText::class.java, List::class.java, ToolTip::class.java,
                    SelectedStateStyleOverrides::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }).newInstance(
            isDefault,
            sortOrder ?: throw Util.missingProperty("sortOrder", "sortOrder", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            image ?: throw Util.missingProperty("image", "image", reader),
            selectedImage ?: throw Util.missingProperty("selectedImage", "selectedImage", reader),
            key ?: throw Util.missingProperty("key", "key", reader),
            analyticsKey ?: throw Util.missingProperty("analyticsKey", "analyticsKey", reader),
            url ?: throw Util.missingProperty("url", "url", reader),
            deviceTypes,
            tooltip,
            selectedStateStyleOverrides,
            mask,
            null
        )
    }

    /**
     * Every key is written, in the same order as the option table, and tooltip is passed to its
     * adapter even when null; only a null Tab itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: Tab?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        imageResourceAdapter.toJson(writer, value_.image)
        writer.name("selectedImage")
        imageResourceAdapter.toJson(writer, value_.selectedImage)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("analyticsKey")
        stringAdapter.toJson(writer, value_.analyticsKey)
        writer.name("url")
        urlTextAdapter.toJson(writer, value_.url)
        writer.name("deviceTypes")
        listOfStringAdapter.toJson(writer, value_.deviceTypes)
        writer.name("tooltip")
        nullableToolTipAdapter.toJson(writer, value_.tooltip)
        writer.name("selectedStateStyleOverrides")
        selectedStateStyleOverridesAdapter.toJson(writer, value_.selectedStateStyleOverrides)
        writer.endObject()
    }

    /**
     * 25 is the exact length of "GeneratedJsonAdapter(Tab)": 21 + 3 + 1 characters.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Tab").append(')')
    }
}
