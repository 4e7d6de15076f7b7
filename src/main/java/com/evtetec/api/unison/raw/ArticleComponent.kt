/*
 * Models an article's body as a closed set of component kinds that Moshi decodes from JSON. Every
 * subclass except Invalid gets a generated adapter. Each one maps JSON keys onto nullable
 * properties, renaming keys such as plaintext through @Json. Every subclass carries a type string
 * whose default is the matching ComponentTypes apiValue, so a component built in code or decoded
 * without a type key still reports its kind. Group nests further components, so one array can
 * decode into a tree.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class ArticleComponent {

    /**
     * Text arrives as plainText, with links and styling spans supplied as separate lists.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        @Json(name = "plaintext") val plainText: String?,
        val links: List<Link>?,
        val styling: List<FormattedTextSpan>?,
        val type: String? = ComponentTypes.Body.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Byline(
        @Json(name = "plaintext") val plainText: String?,
        val contributions: List<String>?,
        val type: String? = ComponentTypes.Byline.apiValue
    ) : ArticleComponent()

    /**
     * The content key fills contentData and mediaRatio fills aspectRatio; the default applies only
     * when mediaRatio is absent, while an explicit JSON null still yields null.
     */
    @JsonClass(generateAdapter = true)
    data class Content(
        @Json(name = "content") val contentData: ContentData?,
        @Json(name = "mediaRatio") val aspectRatio: String? = "",
        val type: String? = ComponentTypes.Content.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Contributors(
        @Json(name = "plaintext") val plainText: String?,
        val contribution: List<String>?,
        val type: String? = ComponentTypes.Contributors.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Date(
        val value: String?,
        val semantics: String?,
        val showReadTime: Boolean?,
        val type: String? = ComponentTypes.Date.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Dek(
        @Json(name = "plaintext") val plainText: String?,
        val type: String? = ComponentTypes.Dek.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Facebook(
        val url: String?,
        val type: String? = ComponentTypes.Facebook.apiValue
    ) : ArticleComponent()

    /**
     * The components list recurses into ArticleComponent, so decoding it needs an adapter for the
     * sealed base type, which carries no generated adapter of its own.
     */
    @JsonClass(generateAdapter = true)
    data class Group(
        val grouping: String?,
        @Json(name = "title") val groupTitle: GroupTitle?,
        val components: List<ArticleComponent>?,
        val type: String? = ComponentTypes.Group.apiValue
    ) : ArticleComponent() {
        // Wraps the title object so that only its plaintext key is kept.
        @JsonClass(generateAdapter = true)
        data class GroupTitle(
            @Json(name = "plaintext") val plainText: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Heading(
        @Json(name = "plaintext") val plainText: String?,
        val level: String?,
        val type: String? = ComponentTypes.Heading.apiValue
    ) : ArticleComponent()

    /**
     * The image property's type is written fully qualified because this nested Image shadows the
     * package-level Image inside the sealed class.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "mediaRatio") val aspectRatio: String?,
        val image: com.evtetec.api.unison.raw.Image?,
        val type: String? = ComponentTypes.ArticleImage.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Instagram(
        val url: String?,
        val type: String? = ComponentTypes.Instagram.apiValue
    ) : ArticleComponent()

    data class Invalid(val type: String? = ComponentTypes.Invalid.apiValue) : ArticleComponent()

    /**
     * Inside ArticleComponent this name shadows kotlin.collections.Map, so any map type written in
     * that scope must be fully qualified.
     */
    @JsonClass(generateAdapter = true)
    data class Map(
        @Json(name = "center") val coordinates: Coordinates?,
        val span: Span?,
        @Json(name = "waypoints") val wayPoints: List<Coordinates>?,
        val type: String? = ComponentTypes.Map.apiValue
    ) : ArticleComponent() {
        /**
         * Serves both the center point and each waypoint, and the JSON title key becomes name.
         */
        @JsonClass(generateAdapter = true)
        data class Coordinates(
            @Json(name = "title") val name: String?,
            val latitude: Double?,
            val longitude: Double?
        )

        /**
         * Gives the span in whole meters along each axis, as nullable Ints.
         */
        @JsonClass(generateAdapter = true)
        data class Span(
            val latitudinalMeters: Int?,
            val longitudinalMeters: Int?
        )
    }

    /**
     * Same text, links and styling shape as Body, plus a title.
     */
    @JsonClass(generateAdapter = true)
    data class Note(
        val title: String?,
        @Json(name = "plaintext") val plainText: String?,
        val links: List<Link>?,
        val styling: List<FormattedTextSpan>?,
        val type: String? = ComponentTypes.Note.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class PullQuote(
        @Json(name = "plaintext") val plainText: String?,
        val attribution: String?,
        val title: String?,
        val type: String? = ComponentTypes.PullQuote.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Title(
        @Json(name = "plaintext") val plainText: String?,
        val type: String? = ComponentTypes.Title.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Twitter(
        val url: String?,
        val type: String? = ComponentTypes.Twitter.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Video(
        val url: String?,
        val type: String? = ComponentTypes.Video.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class YouTube(
        val url: String?,
        val type: String? = ComponentTypes.YouTube.apiValue
    ) : ArticleComponent()
}
