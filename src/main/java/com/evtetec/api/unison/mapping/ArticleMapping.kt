/*
 * Converts a raw article from the content API into the app's Article model, turning each raw
 * component into zero or one ArticleSection (or several bylines) and dropping any that lack usable
 * text, ids or URLs. The section list is assembled in a fixed order: the optional paywall message
 * first, then lead media, then body components in their source order. A separator is then inserted
 * after the last byline. Text spans, dates, media references and bylines each have a small mapper,
 * and the mappers share one rule: blank strings and missing fields yield null rather than empty
 * sections.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.Article as RawArticle
import com.evtetec.api.unison.raw.ArticleComponent
import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.ContentData
import com.evtetec.api.unison.raw.Contributor
import com.evtetec.api.unison.raw.FormattedTextSpan as RawFormattedTextSpan
import com.evtetec.api.unison.raw.Link
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.extension.collections.asSequenceOrEmpty
import com.evtetec.extension.collections.asSequenceSingleItem
import com.evtetec.model.article.Article
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.article.FormattedTextSpan
import com.evtetec.model.article.HeadlineLevel
import com.evtetec.model.article.TextFormat
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.Date
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import com.evtetec.model.core.Entity
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo
import com.evtetec.model.core.WebView
import com.evtetec.model.core.WebViewType
import com.evtetec.model.media.Audio
import com.evtetec.model.media.Video
import kotlin.sequences.emptySequence
import kotlin.sequences.filterNotNull
import kotlin.sequences.flatMap
import kotlin.sequences.map
import kotlin.sequences.mapNotNull
import kotlin.sequences.plus
import kotlin.sequences.toList
import kotlin.sequences.toMutableList

/**
 * Order matters here: the paywall message, if any, precedes lead media, which precede content
 * sections; includeSeparator runs last so it sees the full list.
 */
fun RawArticle.toArticle(contentAuthorization: ContentAuthorization? = null): Article =
    Article(
        id = id,
        title = title.orEmpty(),
        subtitle = subtitle.orEmpty(),
        metadata = metadata.toMetadata(),
        thumbnail = thumbnail?.toThumbnail(),
        sections = contentAuthorization?.toArticleSection()
            .asSequenceSingleItem()
            .plus(leadArticleSections())
            .plus(contentArticleSections())
            .toMutableList()
            .includeSeparator()
    )

/**
 * Only metered authorizations produce a section, carrying the remaining count; without metering
 * there is no paywall message.
 */
private fun ContentAuthorization.toArticleSection(): ArticleSection? =
    metering?.let { ArticleSection.PaywallMessage(it.remaining) }

// Inserts a separator right after the last byline, if there is one.
private fun MutableList<ArticleSection>.includeSeparator() = also {
    // An index of -1 means no byline exists, so nothing is added; e.g. for [Header, Byline,
    // Byline, Body] the last byline is at 2 and the separator lands at 3, before Body.
    when (val index = indexOfLast { it.isByline }) {
        -1 -> Unit
        else -> add(index + 1, ArticleSection.Separator)
    }
}

private val ArticleSection.isByline get() = this is ArticleSection.Byline

/**
 * Each component expands to a sequence so that one Byline component can become several metadata
 * bylines; mappers that return null are removed by the final filterNotNull.
 */
private fun RawArticle.contentArticleSections() =
    content.components.asSequenceOrEmpty().flatMap {
        when (it) {
            is ArticleComponent.Date -> it.toArticleSection(metadata).asSequenceSingleItem()
            is ArticleComponent.Body -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Byline -> it.toArticleSection()?.asSequenceSingleItem() ?:
                    metadata.toArticleSectionBylines().asSequenceOrEmpty()
            is ArticleComponent.Content -> it.toArticleSectionMedia().asSequenceSingleItem()
            is ArticleComponent.Contributors -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Dek -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Facebook -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Heading -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Image -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Instagram -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Map -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Note -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.PullQuote -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Title -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Twitter -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.YouTube -> it.toArticleSection().asSequenceSingleItem()
            is ArticleComponent.Group -> emptySequence() // do not include nested groups
            is ArticleComponent.Invalid -> emptySequence() // nothing to do here
            else -> emptySequence() // ignore
        }
    }.filterNotNull()

/**
 * An image component without an image yields null; present images are always shown with the Fit
 * aspect ratio.
 */
private fun ArticleComponent.Image.toArticleSection() = image?.let {
    ArticleSection.Image(
        it.toImage(),
        AspectRatio.Fit
    )
}

/**
 * Lead entities go through the same media mapping as body Content components, then photos and
 * videos are promoted to their lead variants while galleries and audio stay unchanged.
 */
private fun RawArticle.leadArticleSections() = content.lead?.entities.asSequenceOrEmpty()
    .map { it.toArticleSectionMediaOf() }
    .filterNotNull()
    .map {
        when (it) {
            is ArticleSection.Photo -> it.toLeadPhoto()
            is ArticleSection.Video -> it.toLeadVideo()
            else -> it
        }
    }

/**
 * Wraps raw content data in a Content component so lead entities reuse toArticleSectionMedia
 * instead of a second mapping.
 */
private fun ContentData.toArticleSectionMediaOf() =
    ArticleComponent.Content(this)
        .toArticleSectionMedia()

/**
 * Every Map component maps to the same fixed URL with the regular web view type, whatever the
 * component holds.
 */
private fun ArticleComponent.Map.toArticleSection() =
    toArticleSectionWebView("https://www.google.com/maps/@-13.5163582,28.5624876,4.79z",
        WebViewType.Regular)

private fun ArticleComponent.Facebook.toArticleSection() =
    toArticleSectionWebView(url, WebViewType.Facebook)

private fun ArticleComponent.Twitter.toArticleSection() =
    toArticleSectionWebView(url, WebViewType.Twitter)

private fun ArticleComponent.Instagram.toArticleSection() =
    toArticleSectionWebView(url, WebViewType.Instagram)

private fun ArticleComponent.YouTube.toArticleSection() =
    toArticleSectionWebView(url, WebViewType.YouTube)

/**
 * Null, empty or whitespace-only URLs produce no section.
 */
private fun toArticleSectionWebView(url: String?, type: WebViewType) =
    url?.takeUnless { it.isBlank() }?.let { ArticleSection.WebView(WebView(it, type)) }

/**
 * Style spans come first in the span list, followed by link spans; spans lacking required fields
 * are dropped, not defaulted.
 */
private fun ArticleComponent.Body.toArticleSection() =
    plainText?.takeUnless { it.isBlank() }?.let { text ->
        ArticleSection.Body(text, mapStyleToTextStyle(styling).plus(mapLinkToTextStyle(links)).toList())
    }

private fun mapLinkToTextStyle(links: List<Link>?) =
    links.asSequenceOrEmpty().mapNotNull { it.toFormattedTextSpan() }

/**
 * Local copies let the null checks smart-cast the properties to non-null types for the
 * constructor.
 */
private fun Link.toFormattedTextSpan(): FormattedTextSpan? {
    val start: Int? = start
    val length: Int? = length
    val url: String? = url

    // A link needs a start, a length and a non-blank URL; any one missing discards the whole span.
    return if (start == null ||
            length == null ||
            url.isNullOrBlank()
    ) {
        null
    } else {
        FormattedTextSpan(
            start = start,
            length = length,
            style = TextFormat.LINK,
            url = url,
        )
    }
}

private fun mapStyleToTextStyle(styling: List<RawFormattedTextSpan>?) =
    styling.asSequenceOrEmpty().mapNotNull { it.toStyleSpan() }

/**
 * A span whose style is missing, or whose style toTextFormat maps to null, is dropped like one
 * without start or length.
 */
private fun RawFormattedTextSpan.toStyleSpan() =
    run {
        val spanStart = start
        val spanLength = length
        val spanTextFormat = style?.toTextFormat()

        if (spanStart == null || spanLength == null || spanTextFormat == null) {
            null
        } else {
            FormattedTextSpan(
                start     = spanStart,
                length    = spanLength,
                style     = spanTextFormat,
            )
        }
    }

// The modified date is only used for modification dates; otherwise, or when it is missing, the published date is used.
private fun ArticleComponent.Date.toArticleSection(metadata: Metadata?): ArticleSection.Date? {
    // A missing value, or one parseDateType maps to null, is treated as a publication date.
    val type = value?.let(::parseDateType) ?: DateType.Publication

    // For example, with type Modified and a modified value present, that value is used; with type
    // Publication, a present modified value is ignored and published is used.
    val date = metadata?.modified?.takeUnless { type != DateType.Modified || it.isBlank() }
        ?: metadata?.published?.takeUnless { it.isBlank() }

    // When neither date is usable the component produces no section rather than an empty date.
    return if (date.isNullOrBlank()) {
        null
    } else {
        // Semantics default to Absolute when absent or unparsed.
        ArticleSection.Date(Date(date, type, semantics?.let(::parseDateSemantic) ?: DateSemantic.Absolute))
    }
}

/**
 * Headings without a parsed level fall back to the Headline level; Title components always use
 * Main instead.
 */
private fun ArticleComponent.Heading.toArticleSection() =
    plainText?.takeUnless { it.isBlank() }?.let { ArticleSection.Header(it, level?.let(::parseHeadlineLevel) ?: HeadlineLevel.Headline) }

/**
 * Notes build their spans the same way as Body: style spans, then link spans; a missing title
 * becomes an empty string.
 */
private fun ArticleComponent.Note.toArticleSection() =
    plainText?.takeUnless { it.isBlank() }?.let { ArticleSection.Note(it, title.orEmpty(), mapStyleToTextStyle(styling).plus(mapLinkToTextStyle(links)).toList()) }

private fun ArticleComponent.PullQuote.toArticleSection() =
    plainText?.takeUnless { it.isBlank() }?.let { text ->
        ArticleSection.Quote(text, attribution.orEmpty(), title.orEmpty())
    }

private fun ArticleComponent.Title.toArticleSection() =
    plainText?.takeUnless { it.isBlank() }?.let { text ->
        ArticleSection.Header(text, HeadlineLevel.Main)
    }

private fun ArticleComponent.Dek.toArticleSection() =
    plainText?.takeUnless { it.isBlank() }?.let { ArticleSection.Summary(it) }

private fun ArticleComponent.Contributors.toArticleSection() =
    plainText?.takeUnless { it.isBlank() }?.let { ArticleSection.Credit(it) }

/**
 * The plain let (not ?.let) lets a null or blank id reach the when, where it yields null before
 * any type check.
 */
internal fun ArticleComponent.Content.toArticleSectionMedia() =
    contentData?.id?.takeUnless { it.isBlank() }.let { id ->
        when {
            id == null -> null
            // Photos and galleries carry an aspect ratio defaulting to Fit; video and audio
            // references carry none, and any other content type yields null.
            contentData is ContentData.Photo -> ArticleSection.Photo(
                Entity.Reference(Photo::class.java, id),
                aspectRatio.parseAspectRatioDefaultFit()
            )
            contentData is ContentData.Gallery -> ArticleSection.Gallery(
                Entity.Reference(ImageGallery::class.java, id),
                aspectRatio.parseAspectRatioDefaultFit()
            )
            contentData is ContentData.Video -> ArticleSection.Video(
                Entity.Reference(Video::class.java, id)
            )
            contentData is ContentData.Audio -> ArticleSection.Audio(
                Entity.Reference(Audio::class.java, id)
            )
            else -> null
        }
    }

private fun String?.parseAspectRatioDefaultFit() =
    this?.let(::parseAspectRatio) ?: AspectRatio.Fit

/**
 * Keeps the same photo reference, only changing the section type so it renders as lead media.
 */
internal fun ArticleSection.Photo.toLeadPhoto() =
    ArticleSection.LeadPhoto(photo)

internal fun ArticleSection.Video.toLeadVideo() =
    ArticleSection.LeadVideo(video)

/**
 * A text byline carries its text as the override and a single OTHER contribution, since the text
 * names no roles.
 */
private fun ArticleComponent.Byline.toArticleSection() =
    plainText?.takeUnless { it.isBlank() }?.let {
        ArticleSection.Byline(
            contributions = listOf(Contribution.OTHER),
            override = it
        )
    }

/**
 * Grouping by name merges repeated entries for one person into a single byline, in the order names
 * first appear; a null contributor list skips grouping.
 */
private fun Metadata.toArticleSectionBylines(): List<ArticleSection.Byline> =
    contributors
        ?.groupBy { it.name }
        .asSequenceOrEmpty()
        .map { it.toByline() }
        .filterNotNull()
        .toList()

/**
 * Contributors with an empty name produce no byline.
 */
private fun Map.Entry<String, List<Contributor>>.toByline(): ArticleSection.Byline? =
    if (key.isNotEmpty()) {
        val contributors: List<Contributor> = value
        val firstContributor = contributors.firstOrNull()
        // One contribution per grouped entry; e.g. two entries for the same name, one with an
        // unparsed role, give [parsed role, OTHER].
        val contribution: List<Contribution> = contributors.map { contributor ->
            parseContribution(contributor.contribution) ?: Contribution.OTHER
        }
        // Only the first entry's affiliation is kept, so differing affiliations for the same name
        // are not merged.
        val affiliation = firstContributor?.affiliation.orEmpty()
        ArticleSection.Byline(
            key,
            contribution,
            affiliation,
        )
    } else null
