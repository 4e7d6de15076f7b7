/*
 * Maps an in-memory ArticleSection onto the matching ArticleSectionEntity subtype so it can be
 * stored against an article at a given position. Each handled subtype becomes its own entity type
 * carrying the article id, the position and the section itself. Separator carries no section.
 * PaywallMessage and GroupItem yield null, so callers must skip null results rather than store
 * them.
 */
@file:JvmName("ArticleSectionEntityKt")

package com.evtetec.model.article.persistence

import com.evtetec.model.article.ArticleSection

/**
 * The position is passed through unchanged, so the caller sets the order: numbering sections 0, 1,
 * 2 stores those same positions. The result is typed as out ArticleSection so entities of
 * different subtypes can share one list.
 */
fun ArticleSection.toEntity(
    articleId: String,
    position: Int
): ArticleSectionEntity<out ArticleSection>? {
    // Being an expression with no else branch, this when compiles only while every ArticleSection
    // subtype is listed. Adding a subtype forces a new branch here.
    return when (this) {
        is ArticleSection.LeadPhoto -> ArticleSectionEntity.LeadPhoto(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.LeadVideo -> ArticleSectionEntity.LeadVideo(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Date -> ArticleSectionEntity.Date(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Byline -> ArticleSectionEntity.Byline(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Summary -> ArticleSectionEntity.Summary(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Body -> ArticleSectionEntity.Body(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Image -> ArticleSectionEntity.Image(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Video -> ArticleSectionEntity.Video(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Gallery -> ArticleSectionEntity.Gallery(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Photo -> ArticleSectionEntity.Photo(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Audio -> ArticleSectionEntity.Audio(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Credit -> ArticleSectionEntity.Credit(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Separator -> ArticleSectionEntity.Separator(
            articleId = articleId,
            position = position
        )

        is ArticleSection.MediaCredit -> ArticleSectionEntity.MediaCredit(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Note -> ArticleSectionEntity.Note(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Header -> ArticleSectionEntity.Header(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.Quote -> ArticleSectionEntity.Quote(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.WebView -> ArticleSectionEntity.WebView(
            articleId = articleId,
            position = position,
            section = this
        )

        is ArticleSection.PaywallMessage -> null
        is ArticleSection.GroupItem -> null
    }
}
