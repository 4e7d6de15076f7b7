/*
 * Converts IssueEntityResponse to and from a JSON object whose one recognised key is "issue",
 * passing the nested value to the Issue adapter that Moshi supplies. Reading requires that key to
 * be present with a non-null value, and any other keys are skipped.
 */
package com.evtetec.api.unison.entity.issue

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IssueEntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IssueEntityResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "issue"
    )

    private val issueAdapter: JsonAdapter<Issue> = moshi.adapter(Issue::class.java, emptySet(), "issue")

    override fun fromJson(reader: JsonReader): IssueEntityResponse {
        var issue: Issue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With one option, selectName yields 0 for "issue" and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of leaving issue unset.
                    issue = issueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "issue",
                        "issue",
                        reader
                    )
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so the name and then its
                    // value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated "issue" key leaves the last value, and an absent one raises missingProperty.
        return IssueEntityResponse(
            issue = issue ?: throw Util.missingProperty("issue", "issue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IssueEntityResponse?) {
        // Nulls are rejected here; a nullSafe wrapper is needed to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issue")
        issueAdapter.toJson(writer, value_.issue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IssueEntityResponse)"
}
