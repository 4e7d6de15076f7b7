/*
 * Models an article as typed sections, each a subclass of one sealed class, so a `when` over a
 * section can cover every case without an else branch. Sections hold text, styled text, media
 * entities or nested sections. The shared mutable id is declared in the base constructor, not in
 * each data class. The media sections offer id helpers that resolve an entity whether it is stored
 * as a reference or as an instance.
 */
package com.evtetec.model.article

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.Entity
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.withReferenceOrInstance

/**
 * Because id is not a parameter of any subclass's primary constructor, data-class equals,
 * hashCode, toString and copy ignore it. Two sections with different ids can compare equal, and
 * copy() gives the default id.
 */
sealed class ArticleSection(
    var id: String = ""
) {
    data class Header(
        val text: String,
        val level: HeadlineLevel = HeadlineLevel.Main
    ) : ArticleSection()

    data class Summary(val text: String) : ArticleSection()

    data class Body @JvmOverloads constructor(
        val text: String,
        val styles: List<FormattedTextSpan> = listOf()
    ) : ArticleSection()

    data class Quote(
        val text: String,
        val attribution: String,
        val title: String
    ) : ArticleSection()

    data class Note @JvmOverloads constructor(
        val text: String,
        val title: String,
        val styles: List<FormattedTextSpan> = listOf()
    ) : ArticleSection()

    data class LeadPhoto(val photo: Entity<com.evtetec.model.core.Photo>) : ArticleSection() {
        /**
         * The same id lambda is passed for both cases, so the result is the id however photo is
         * held.
         */
        fun photoId(): String =
            photo.withReferenceOrInstance({ id }, { id })
    }

    data class LeadVideo(val video: Entity<com.evtetec.model.media.Video>) : ArticleSection() {
        fun videoId(): String =
            video.withReferenceOrInstance({ id }, { id })
    }

    data class Date(val date: com.evtetec.model.core.Date) : ArticleSection()

    data class Byline(
        val name: String = "",
        val contributions: List<Contribution>,
        val title: String = "",
        val override: String = ""
    ) : ArticleSection()

    data class Photo(
        val photo: Entity<com.evtetec.model.core.Photo>,
        val aspectRatio: AspectRatio
    ) : ArticleSection() {
        fun photoId(): String =
            photo.withReferenceOrInstance({ id }, { id })
    }

    data class Credit(val text: String) : ArticleSection()

    data class Audio(val audio: Entity<com.evtetec.model.media.Audio>) : ArticleSection() {
        fun audioId(): String =
            audio.withReferenceOrInstance({ id }, { id })
    }

    data class Gallery(
        val gallery: Entity<ImageGallery>,
        val aspectRatio: AspectRatio
    ) : ArticleSection() {
        fun galleryId(): String =
            gallery.withReferenceOrInstance({ id }, { id })
    }

    data class Video(val video: Entity<com.evtetec.model.media.Video>) : ArticleSection() {
        fun videoId(): String =
            video.withReferenceOrInstance({ id }, { id })
    }

    data class WebView(val webView: com.evtetec.model.core.WebView) : ArticleSection()

    data class Image(
        val image: com.evtetec.model.core.Image,
        val aspectRatio: AspectRatio
    ): ArticleSection()

    data class MediaCredit(
        val title: String,
        val caption: String,
        val contributors: String,
        val videoCredit: Boolean,
        val leadCredit: Boolean
    ): ArticleSection()

    data class PaywallMessage(val remaining: Int): ArticleSection()

    /**
     * Separator is a single shared instance, so its inherited id var is shared too. Setting id on
     * one separator changes it for every separator.
     */
    object Separator : ArticleSection()

    /**
     * A group may contain further GroupItems, so code that walks sections must recurse to reach
     * every leaf.
     */
    data class GroupItem(val sections: List<ArticleSection>): ArticleSection()
}
