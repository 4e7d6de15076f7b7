/*
 * Pairs each kind of article section with the id of its article and a position, using one data
 * subclass per section kind. The sealed base lets a `when` over an entity be checked for
 * exhaustiveness, and the type parameter ties each subclass to its own section type.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.article.ArticleSection

/**
 * Each subclass fixes T to its own section type, so reading `section` from, for example, a Body
 * yields an ArticleSection.Body with no cast.
 */
sealed class ArticleSectionEntity<T : ArticleSection> {

    abstract val articleId: String
    /**
     * Nothing here checks that position is non-negative or unique within an article, so callers
     * must keep any ordering rule themselves.
     */
    abstract val position: Int
    abstract val section: T

    /**
     * As data classes, equality and hashing cover all three properties, so two entities match only
     * when article id, position and section all match.
     */
    data class Audio(override val articleId: String, override val position: Int, override val section: ArticleSection.Audio) : ArticleSectionEntity<ArticleSection.Audio>()

    data class Body(override val articleId: String, override val position: Int, override val section: ArticleSection.Body) : ArticleSectionEntity<ArticleSection.Body>()

    data class Byline(override val articleId: String, override val position: Int, override val section: ArticleSection.Byline) : ArticleSectionEntity<ArticleSection.Byline>()

    data class Credit(override val articleId: String, override val position: Int, override val section: ArticleSection.Credit) : ArticleSectionEntity<ArticleSection.Credit>()

    data class Date(override val articleId: String, override val position: Int, override val section: ArticleSection.Date) : ArticleSectionEntity<ArticleSection.Date>()

    data class Gallery(override val articleId: String, override val position: Int, override val section: ArticleSection.Gallery) : ArticleSectionEntity<ArticleSection.Gallery>()

    data class Header(override val articleId: String, override val position: Int, override val section: ArticleSection.Header) : ArticleSectionEntity<ArticleSection.Header>()

    data class Image(override val articleId: String, override val position: Int, override val section: ArticleSection.Image) : ArticleSectionEntity<ArticleSection.Image>()

    data class LeadPhoto(override val articleId: String, override val position: Int, override val section: ArticleSection.LeadPhoto) : ArticleSectionEntity<ArticleSection.LeadPhoto>()

    data class LeadVideo(override val articleId: String, override val position: Int, override val section: ArticleSection.LeadVideo) : ArticleSectionEntity<ArticleSection.LeadVideo>()

    data class MediaCredit(override val articleId: String, override val position: Int, override val section: ArticleSection.MediaCredit) : ArticleSectionEntity<ArticleSection.MediaCredit>()

    data class Note(override val articleId: String, override val position: Int, override val section: ArticleSection.Note) : ArticleSectionEntity<ArticleSection.Note>()

    data class Photo(override val articleId: String, override val position: Int, override val section: ArticleSection.Photo) : ArticleSectionEntity<ArticleSection.Photo>()

    data class Quote(override val articleId: String, override val position: Int, override val section: ArticleSection.Quote) : ArticleSectionEntity<ArticleSection.Quote>()

    data class Separator(override val articleId: String, override val position: Int, override val section: ArticleSection.Separator) : ArticleSectionEntity<ArticleSection.Separator>() {
        // ArticleSection.Separator is used here both as a type and as a value, so it is a single
        // object. Separator("a1", 3) therefore equals Separator("a1", 3,
        // ArticleSection.Separator).
        constructor(articleId: String, position: Int) : this(articleId, position, ArticleSection.Separator)
    }

    data class Summary(override val articleId: String, override val position: Int, override val section: ArticleSection.Summary) : ArticleSectionEntity<ArticleSection.Summary>()

    data class Video(override val articleId: String, override val position: Int, override val section: ArticleSection.Video) : ArticleSectionEntity<ArticleSection.Video>()

    /**
     * Any subclass added to this sealed class becomes a new case that exhaustive `when`
     * expressions over it must handle.
     */
    data class WebView(override val articleId: String, override val position: Int, override val section: ArticleSection.WebView) : ArticleSectionEntity<ArticleSection.WebView>()

}
