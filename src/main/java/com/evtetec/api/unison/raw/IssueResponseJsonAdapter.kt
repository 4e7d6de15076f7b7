/*
 * Reads and writes IssueResponse, whose issue is required and whose associated is optional, each
 * through its own adapter from the supplied Moshi. Only associated has a default, so the mask
 * carries a single bit. The direct constructor is used when associated appeared; otherwise a
 * defaults constructor cached in constructorRef is used. A missing issue key fails in both
 * branches with a missing-property error.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IssueResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IssueResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("issue", "associated")

  private val issueAdapter: JsonAdapter<Issue> = moshi.adapter(Issue::class.java, emptySet(),
      "issue")

  private val nullableAssociatedAdapter: JsonAdapter<Associated?> =
      moshi.adapter(Associated::class.java, emptySet(), "associated")

  @Volatile
  private var constructorRef: Constructor<IssueResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(IssueResponse)"

  override fun fromJson(reader: JsonReader): IssueResponse {
    var issue: Issue? = null
    var associated: Associated? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for issue is rejected here, separately from the missing-key check made
        // after the loop.
        0 -> issue = issueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issue", "issue",
            reader)
        1 -> {
          associated = nullableAssociatedAdapter.fromJson(reader)
          // Unset the bit for `associated`
          mask = 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With associated present the mask is -3 (bit 2 cleared); with it absent the mask stays -1, so
    // the defaults constructor supplies null for associated.
    return if (mask == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      IssueResponse(
          issue = issue ?: throw Util.missingProperty("issue", "issue", reader),
          associated = associated
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor so missing properties get their defaults.
      val localConstructor: Constructor<IssueResponse> = this.constructorRef ?:
          IssueResponse::class.java.getDeclaredConstructor(Issue::class.java,
          Associated::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          issue ?: throw Util.missingProperty("issue", "issue", reader),
          associated,
          mask,
          null
      )
    }
  }

  /**
   * Both keys are written every time; how a null associated appears in the output is left to
   * nullableAssociatedAdapter and the writer.
   */
  override fun toJson(writer: JsonWriter, value_: IssueResponse?) {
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
