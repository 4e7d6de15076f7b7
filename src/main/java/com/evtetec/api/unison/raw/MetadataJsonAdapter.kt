/*
 * Converts Metadata to and from JSON objects with Moshi, giving each property to a child adapter
 * built once when the adapter is constructed. fromJson matches each key against a fixed option
 * table and stores the value in a local variable. It uses a bitmask to record whether the two
 * defaulted lists were actually read. It then calls the primary constructor if both were read, or
 * a cached reflective constructor that lets Kotlin fill in the defaults. toJson writes the
 * properties back under the same keys in declaration order, using the same child adapters.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Metadata>() {
    /**
     * The order of these keys fixes the index that selectName returns, so it must match the when
     * branches in fromJson; reordering it would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canonicalUrl",
        "contributors", "excerpt", "accessibilityCaption", "taxonomy", "container", "flags",
        "created", "published", "modified", "layoutUrl", "packages")

    /**
     * This single nullable String adapter serves all seven nullable String properties, though the
     * name passed here is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "canonicalUrl")

    private val nullableListOfContributorAdapter: JsonAdapter<List<Contributor>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Contributor::class.java),
            emptySet(), "contributors")

    private val nullableListOfTaxonomyAdapter: JsonAdapter<List<Taxonomy>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Taxonomy::class.java),
            emptySet(), "taxonomy")

    private val nullableListOfContainerAdapter: JsonAdapter<List<Container>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Container::class.java),
            emptySet(), "container")

    /**
     * Non-nullable list type: a JSON null for flags is rejected in fromJson rather than stored,
     * and the same holds for packages below.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "flags")

    private val listOfContentPackageAdapter: JsonAdapter<List<ContentPackage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentPackage::class.java),
            emptySet(), "packages")

    @Volatile
    private var constructorRef: Constructor<Metadata>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Metadata").append(')')
    }

    override fun fromJson(reader: JsonReader): Metadata {
        var canonicalUrl: String? = null
        var contributors: List<Contributor>? = null
        var excerpt: String? = null
        var accessibilityCaption: String? = null
        var taxonomy: List<Taxonomy>? = null
        var container: List<Container>? = null
        var flags: List<String>? = null
        var created: String? = null
        var published: String? = null
        var modified: String? = null
        var layoutUrl: String? = null
        var packages: List<ContentPackage>? = null
        // Starts as all ones; bit 6 (0x40, flags) and bit 11 (0x800, packages) are cleared when
        // those keys are read, so a set bit marks a parameter that still needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options; both the name and its value are skipped, so
            // unknown fields are ignored rather than failing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> canonicalUrl = nullableStringAdapter.fromJson(reader)
                1 -> contributors = nullableListOfContributorAdapter.fromJson(reader)
                2 -> excerpt = nullableStringAdapter.fromJson(reader)
                3 -> accessibilityCaption = nullableStringAdapter.fromJson(reader)
                4 -> taxonomy = nullableListOfTaxonomyAdapter.fromJson(reader)
                5 -> container = nullableListOfContainerAdapter.fromJson(reader)
                6 -> {
                    // An explicit null throws here instead of falling back to the default; only an
                    // absent key yields the empty list.
                    flags = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("flags", "flags", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> created = nullableStringAdapter.fromJson(reader)
                8 -> published = nullableStringAdapter.fromJson(reader)
                9 -> modified = nullableStringAdapter.fromJson(reader)
                10 -> layoutUrl = nullableStringAdapter.fromJson(reader)
                11 -> {
                    packages = listOfContentPackageAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("packages", "packages", reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // Equal to 0x840.inv() only when both bits were cleared. For example, reading flags but
        // not packages leaves mask0 at 0x40.inv(), which differs, so the reflective path runs; in
        // the matching case both casts below are sound because both locals were assigned.
        return if (mask0 == 0x840.inv()) {
            @Suppress("UNCHECKED_CAST")
            Metadata(
                canonicalUrl = canonicalUrl,
                contributors = contributors,
                excerpt = excerpt,
                accessibilityCaption = accessibilityCaption,
                taxonomy = taxonomy,
                container = container,
                flags = flags as List<String>,
                created = created,
                published = published,
                modified = modified,
                layoutUrl = layoutUrl,
                packages = packages as List<ContentPackage>,
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default arguments: the
            // twelve properties, then an Int mask and a marker parameter. The result is cached in
            // constructorRef so reflection runs at most once per adapter in the common case.
            val localConstructor: Constructor<Metadata> = this.constructorRef ?:
                    Metadata::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, String::class.java, String::class.java, List::class.java,
                        List::class.java, List::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, List::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
            // mask0 tells the constructor which parameters to replace with their defaults, so a
            // set bit 6 or 11 yields emptyList() for flags or packages. The nullable values are
            // passed as read, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                canonicalUrl,
                contributors,
                excerpt,
                accessibilityCaption,
                taxonomy,
                container,
                flags,
                created,
                published,
                modified,
                layoutUrl,
                packages,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Metadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written in declaration order, so reading this output back never
        // takes the reflective path, because flags and packages are always present.
        writer.beginObject()
        writer.name("canonicalUrl")
        nullableStringAdapter.toJson(writer, value_.canonicalUrl)
        writer.name("contributors")
        nullableListOfContributorAdapter.toJson(writer, value_.contributors)
        writer.name("excerpt")
        nullableStringAdapter.toJson(writer, value_.excerpt)
        writer.name("accessibilityCaption")
        nullableStringAdapter.toJson(writer, value_.accessibilityCaption)
        writer.name("taxonomy")
        nullableListOfTaxonomyAdapter.toJson(writer, value_.taxonomy)
        writer.name("container")
        nullableListOfContainerAdapter.toJson(writer, value_.container)
        writer.name("flags")
        listOfStringAdapter.toJson(writer, value_.flags)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value_.created)
        writer.name("published")
        nullableStringAdapter.toJson(writer, value_.published)
        writer.name("modified")
        nullableStringAdapter.toJson(writer, value_.modified)
        writer.name("layoutUrl")
        nullableStringAdapter.toJson(writer, value_.layoutUrl)
        writer.name("packages")
        listOfContentPackageAdapter.toJson(writer, value_.packages)
        writer.endObject()
    }
}
