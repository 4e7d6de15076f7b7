/*
 * Converts JSON to and from PrintIssueResponse, whose associated parameter has a default and whose
 * issue parameter does not. fromJson records in a bit mask whether an associated key was read. If
 * it was, the ordinary constructor runs. Otherwise the reflective defaults constructor is looked
 * up once, cached, and called with that mask so that Kotlin supplies the default. toJson always
 * writes both keys.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JSON adapter for [PrintIssueResponse] with Moshi.
 */
@Suppress(
    "ArrayInDataClass",
    "DEPRECATION",
    "unused"
)
class PrintIssueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrintIssueResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("issue", "associated")

    private val issueAdapter: JsonAdapter<Issue> = moshi.adapter(Issue::class.java, emptySet(),
        "issue")

    private val nullableAssociatedAdapter: JsonAdapter<Associated?> =
        moshi.adapter(Associated::class.java, emptySet(), "associated")

    @Volatile
    private var constructorRef: Constructor<PrintIssueResponse>? = null

    override fun toString(): String = StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("PrintIssueResponse").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): PrintIssueResponse {
        var issue: Issue? = null
        var associated: Associated? = null
        // Each bit stands for one constructor parameter by position, and a set bit asks for that
        // parameter's default; starting at -1 sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> issue = issueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issue", "issue", reader)

                1 -> {
                    associated = nullableAssociatedAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the position of associated, because an explicit
                    // value, even a JSON null, now overrides the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with an associated key the mask is 0xfffffffd and this branch runs; without
        // it the mask stays -1 (0xffffffff), and the reflective path runs with bit 1 set.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrintIssueResponse(
                    issue = issue ?: throw Util.missingProperty("issue", "issue", reader),
                    associated = associated
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PrintIssueResponse> =
            this.constructorRef ?: PrintIssueResponse::class.java.getDeclaredConstructor(
                    Issue::class.java, Associated::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                issue ?: throw Util.missingProperty("issue", "issue", reader),
                associated,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrintIssueResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issue")
        issueAdapter.toJson(writer, value_.issue)
        writer.name("associated")
        nullableAssociatedAdapter.toJson(writer, value_.associated)
        writer.endObject()
    }
}
