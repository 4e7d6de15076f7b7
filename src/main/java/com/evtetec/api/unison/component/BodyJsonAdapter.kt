/*
 * Converts Body to and from a JSON object with the keys plaintext, behaviors, links and styling,
 * each handled by a nullable adapter from the Moshi instance. fromJson accepts missing or null
 * values for all four keys and skips unknown keys. While reading, it tracks in a bit mask which
 * defaulted fields were seen, so it can choose between the plain constructor and one that applies
 * defaults. toJson writes the four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpan
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see Body
 *
 * @param moshi The moshi instance
 */
class BodyJsonAdapter(moshi: Moshi) : JsonAdapter<Body>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "behaviors", "links", "styling")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "plaintext")

  private val nullableListOfBodyBehaviourAdapter: JsonAdapter<List<BodyBehaviour>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BodyBehaviour::class.java), emptySet(),
      "behaviors")

  private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(), "links")

  private val nullableListOfFormattedTextSpanAdapter: JsonAdapter<List<FormattedTextSpan>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpan::class.java), emptySet(),
      "styling")

  /**
   * Holds the defaults-applying constructor after its first reflective lookup, so later calls
   * reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<Body>? = null


  override fun fromJson(reader: JsonReader): Body {
    var plaintext: String? = null
    var behaviors: List<BodyBehaviour>? = null
    var links: List<Link>? = null
    var styling: List<FormattedTextSpan>? = null
    // Starts with every bit set; clearing bit 2 (value 4) marks links as read and clearing bit 3
    // (value 8) marks styling, the two parameters that have defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> plaintext = nullableStringAdapter.fromJson(reader)
        1 -> behaviors = nullableListOfBodyBehaviourAdapter.fromJson(reader)
        2 -> { links = nullableListOfLinkAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> { styling = nullableListOfFormattedTextSpanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
      reader.endObject()
    // 0xfffffff3 is -1 with only bits 2 and 3 cleared, so the direct call happens only when both
    // the links and styling keys appeared; plaintext and behaviors have no defaults and stay null
    // if absent.
    return if (mask0 == 0xfffffff3.toInt()) {
      Body(
          plaintext = plaintext,
          behaviors = behaviors,
          links = links,
          styling = styling
      )
    } else {
        // This constructor takes the mask plus a marker and uses the default for each parameter
        // whose bit is still set. For example, if only links is present the mask is 0xfffffffb, so
        // styling falls back to null.
        val localConstructor: Constructor<Body> = this.constructorRef ?: Body::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          plaintext,
          behaviors,
          links,
          styling,
          mask0,
          null
      )
    }
  }


  override fun toJson(writer: JsonWriter, value_: Body?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

      writer.beginObject()
    writer.name("plaintext")
    nullableStringAdapter.toJson(writer, value_.plaintext)
    writer.name("behaviors")
    nullableListOfBodyBehaviourAdapter.toJson(writer, value_.behaviors)
    writer.name("links")
    nullableListOfLinkAdapter.toJson(writer, value_.links)
    writer.name("styling")
    nullableListOfFormattedTextSpanAdapter.toJson(writer, value_.styling)
      writer.endObject()
  }


  override fun toString(): String = "GeneratedJsonAdapter("+"Body"+")"
}
