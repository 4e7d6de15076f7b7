/*
 * Stores a whole Article across many Room tables and rebuilds it from them. On write,
 * insertArticleWithSections removes the stored article, inserts the article row, turns its
 * sections into per-type entities that carry a position, and then adds text spans, metadata link
 * rows and image crops, all keyed by the article id and, where needed, a section index. On read,
 * findArticleWithSections loads the article and its relation rows together, queries every section
 * table, merges and sorts the results by position, and puts spans and crops back onto sections by
 * index. The RxJava wrappers run this work only when subscribed.
 */
package com.evtetec.model.article.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evtetec.log.DevLog
import com.evtetec.model.article.Article
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.article.FormattedTextSpan
import com.evtetec.model.core.Container
import com.evtetec.model.core.ContentPackage
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Crop
import com.evtetec.model.core.Taxonomy
import com.evtetec.persistence.BaseDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Wraps [Contributor] into [ArticleContributor] for the given article.
 */
fun Contributor.toArticleContributor(articleId: String): ArticleContributor =
    ArticleContributor(articleId = articleId, contributor = this)

/**
 * Wraps [Container] into [ArticleContainer] for the given article.
 */
fun Container.toArticleContainer(articleId: String): ArticleContainer =
    ArticleContainer(articleId, this)

/**
 * Wraps [Taxonomy] into [ArticleTaxonomy] for the given article.
 */
fun Taxonomy.toArticleTaxonomy(articleId: String): ArticleTaxonomy =
    ArticleTaxonomy(articleId = articleId, taxonomy = this)

/**
 * Wraps [ContentPackage] into [ArticleContentPackage] for the given article.
 */
fun ContentPackage.toArticleContentPackage(articleId: String): ArticleContentPackage =
    ArticleContentPackage(articleId = articleId, contentPackage = this)

/**
 * Wraps [Crop] into [ArticleCrop] for the given article.
 */
fun Crop.toArticleCrop(
    articleId: String,
    type: ArticleCropType,
    sectionPosition: Int? = null
): ArticleCrop = ArticleCrop(
    articleId = articleId,
    type = type,
    sectionPosition = sectionPosition,
    crop = this
)

/**
 * Wraps [FormattedTextSpan] into [ArticleSectionFormattedTextSpan] for the given article section.
 */
fun FormattedTextSpan.toArticleSectionFormattedTextSpan(
    articleId: String,
    position: Int,
    sectionType: ArticleSectionType
): ArticleSectionFormattedTextSpan = ArticleSectionFormattedTextSpan(
    articleId = articleId,
    sectionPosition = position,
    sectionType = sectionType,
    span = this
)

/**
 * Room generates the bodies of the abstract methods; the concrete methods combine them into
 * whole-article writes and reads.
 */
@Dao
abstract class ArticleDao : BaseDao<Article> {

    // Writes the article, its sections and every related row synchronously on the calling thread,
    // and returns the row id from insertSync. insertArticle calls this from inside a Completable.
    open fun insertArticleWithSections(article: Article): Long {
        // Resolves to the Article-typed delete inherited from BaseDao, not the String overload
        // below, which returns a Completable that would do nothing unless subscribed.
        delete(article)
        val articleId = insertSync(article)

        // paywall messages are not persisted
        val entities = article.sections.filterNot { it is ArticleSection.PaywallMessage }.mapIndexedNotNull { position, section ->
            section.toEntity(article.id, position)
        }

        // The entity positions come from mapIndexedNotNull over the list with paywall messages
        // already removed. For example, [Body, PaywallMessage, Quote] gives Body position 0 and
        // Quote position 1, as long as toEntity returns non-null for both.
        insertArticleSections(entities)

        // The four metadata lists are turned into link rows tagged with article.id. These inserts
        // use REPLACE, so a row whose key is already stored overwrites the old one and does not
        // raise an error.
        insertArticleContainers(article.metadata.container.map { it.toArticleContainer(article.id) })
        insertArticleContributors(article.metadata.contributors.map { it.toArticleContributor(article.id) })
        insertArticleTaxonomies(article.metadata.taxonomy.map { it.toArticleTaxonomy(article.id) })
        insertArticleContentPackages(article.metadata.contentPackages.map { it.toArticleContentPackage(article.id) })

        // insert thumbnail and section image crops
        article.insertCrops()
        // This is the id returned by insertSync; the ids from the section, metadata and crop
        // inserts are discarded.
        return articleId
    }

    // Collects the thumbnail crops and the crops of every Image section into one batch, so a
    // single insertArticleCrops call stores them all.
    private fun Article.insertCrops(): List<Long> {
        // A null thumbnail or null crops gives an empty list, so an article without a thumbnail
        // still stores its section crops.
        val thumbnailCrops = thumbnail
            ?.crops
            ?.map { it.toArticleCrop(id, ArticleCropType.ARTICLE_THUMBNAIL) }
            ?: emptyList()

        // This index counts every entry in the article's sections, paywall messages included.
        // Non-image sections become null and are removed by filterNotNull before flatten joins the
        // per-image lists.
        val sectionCrops = sections.mapIndexed { index, section ->
            if (section is ArticleSection.Image) {
                // The third argument becomes the crop's sectionPosition. On read,
                // updateSectionsWithRelations uses it to match crops to the Image section at that
                // index.
                section.image.crops.map { it.toArticleCrop(id, ArticleCropType.SECTION_IMAGE, index) }
            } else null
        }
            .filterNotNull()
            .flatten()

        return insertArticleCrops(thumbnailCrops + sectionCrops)
    }

    // Sends each entity to the typed insert for its table. The when covers every subtype handled
    // here, and each insert uses Room's default ABORT strategy, so a duplicate key throws and
    // stops the remaining inserts.
    private fun insertArticleSections(sections: List<ArticleSectionEntity<out ArticleSection>>) {
        DevLog.debug("sections ${sections.size}")

        // Spans are gathered across all sections and inserted once, after every section row has
        // been written.
        val sectionTextSpans = mutableListOf<ArticleSectionFormattedTextSpan>()
        // The index here is the entity's place in the list passed in. Spans are tagged with it,
        // not with the entity's own position field.
        sections.forEachIndexed { index, entity ->
            when (entity) {
                is ArticleSectionEntity.Body -> {
                    // also runs the span collection after the Body row is inserted and leaves the
                    // returned row id unused.
                    insertSectionBody(entity).also {
                        // Each style span becomes a row tagged with the article id, this index and
                        // BODY, so it can be grouped back by position when read.
                        sectionTextSpans.addAll(entity.section.styles.map { span ->
                            span.toArticleSectionFormattedTextSpan(entity.articleId, index, ArticleSectionType.BODY)
                        })
                    }
                }
                is ArticleSectionEntity.Byline -> insertSectionByline(entity)
                is ArticleSectionEntity.Credit -> insertSectionCredit(entity)
                is ArticleSectionEntity.Date -> insertSectionDate(entity)
                is ArticleSectionEntity.Header -> insertSectionHeader(entity)
                is ArticleSectionEntity.Image -> insertSectionImage(entity)
                is ArticleSectionEntity.Note -> {
                    // Notes keep their style spans the same way bodies do, but tag them with NOTE.
                    insertSectionNote(entity).also {
                        sectionTextSpans.addAll(entity.section.styles.map { span ->
                            span.toArticleSectionFormattedTextSpan(entity.articleId, index, ArticleSectionType.NOTE)
                        })
                    }
                }
                is ArticleSectionEntity.Quote -> insertSectionQuote(entity)
                is ArticleSectionEntity.Summary -> insertSectionSummary(entity)
                is ArticleSectionEntity.LeadPhoto -> insertSectionEntityLeadPhoto(entity)
                is ArticleSectionEntity.Photo -> insertSectionEntityPhoto(entity)
                is ArticleSectionEntity.Gallery -> insertSectionEntityGallery(entity)
                is ArticleSectionEntity.LeadVideo -> insertSectionEntityLeadVideo(entity)
                is ArticleSectionEntity.Video -> insertSectionEntityVideo(entity)
                is ArticleSectionEntity.Audio -> insertSectionEntityAudioPhoto(entity)
                is ArticleSectionEntity.Separator -> insertSectionSeparator(entity)
                is ArticleSectionEntity.WebView -> insertSectionWebView(entity)
                is ArticleSectionEntity.MediaCredit -> insertSectionMediaCredit(entity)
            }

        }

        // An empty list is valid here, for example when no Body or Note sections were passed in.
        insertArticleSectionTextSpans(sectionTextSpans)
    }

    // This and the following plain @Insert methods each write one section type to its own table.
    // Each throws on a key conflict.
    @Insert
    abstract fun insertSectionBody(entity: ArticleSectionEntity.Body): Long

    @Insert
    abstract fun insertSectionByline(entity: ArticleSectionEntity.Byline): Long

    @Insert
    abstract fun insertSectionCredit(entity: ArticleSectionEntity.Credit): Long

    @Insert
    abstract fun insertSectionDate(entity: ArticleSectionEntity.Date): Long

    @Insert
    abstract fun insertSectionHeader(entity: ArticleSectionEntity.Header): Long

    @Insert
    abstract fun insertSectionImage(entity: ArticleSectionEntity.Image): Long

    @Insert
    abstract fun insertSectionNote(entity: ArticleSectionEntity.Note): Long

    @Insert
    abstract fun insertSectionQuote(entity: ArticleSectionEntity.Quote): Long

    @Insert
    abstract fun insertSectionSummary(entity: ArticleSectionEntity.Summary): Long

    @Insert
    abstract fun insertSectionEntityLeadPhoto(entity: ArticleSectionEntity.LeadPhoto): Long

    @Insert
    abstract fun insertSectionEntityPhoto(entity: ArticleSectionEntity.Photo): Long

    @Insert
    abstract fun insertSectionEntityGallery(entity: ArticleSectionEntity.Gallery): Long

    @Insert
    abstract fun insertSectionEntityVideo(entity: ArticleSectionEntity.Video): Long

    @Insert
    abstract fun insertSectionEntityLeadVideo(entity: ArticleSectionEntity.LeadVideo): Long

    @Insert
    abstract fun insertSectionEntityAudioPhoto(entity: ArticleSectionEntity.Audio): Long

    @Insert
    abstract fun insertSectionSeparator(entity: ArticleSectionEntity.Separator): Long

    @Insert
    abstract fun insertSectionWebView(entity: ArticleSectionEntity.WebView): Long

    @Insert
    abstract fun insertSectionMediaCredit(entity: ArticleSectionEntity.MediaCredit): Long

    // Plain @Insert with no REPLACE, so a span that conflicts with a stored row makes the write
    // throw.
    @Insert
    abstract fun insertArticleSectionTextSpans(data: List<ArticleSectionFormattedTextSpan>): List<Long>

    // REPLACE overwrites a stored row with the same key. For ArticleContainer, that key is
    // articleId plus healthId.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertArticleContributors(data: List<ArticleContributor>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertArticleContainers(data: List<ArticleContainer>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertArticleTaxonomies(data: List<ArticleTaxonomy>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertArticleContentPackages(data: List<ArticleContentPackage>): List<Long>

    // Thumbnail and section-image crops share this table and are told apart by their
    // ArticleCropType column.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertArticleCrops(map: List<ArticleCrop>): List<Long>

    // Keeps only the listed ids. In SQLite, NOT IN over an empty list is true for every row, so
    // passing an empty list deletes every article. The deletion runs when the Completable is
    // subscribed.
    @Query("DELETE FROM Article WHERE id NOT IN (:ids)")
    abstract fun deleteArticles(ids: List<String>): Completable

    // Removes only the Article row itself, and only when the returned Completable is subscribed.
    @Query("DELETE FROM Article WHERE id = :articleId")
    abstract fun delete(articleId: String): Completable

    // The count is 0 or 1 when id is unique. contains turns it into a Boolean.
    @Query("SELECT COUNT(id) FROM Article WHERE id = :articleId")
    abstract fun count(articleId: String): Single<Long>

    // Completes without a value when no article row has this id.
    @Query("SELECT * FROM Article WHERE id = :articleId")
    abstract fun findArticle(articleId: String): Maybe<Article>

    // @Transaction makes the article row and its relation lists load together. If the article is
    // missing, the Maybe completes empty.
    @Transaction
    @Query("SELECT * FROM Article WHERE id = :id")
    abstract fun findArticleWithRelations(id: String): Maybe<ArticleWithRelationData>

    // Each section query sorts by articlePosition, but findOrderedSections sorts again after
    // merging all section types, so only the final sort decides the order.
    @Query("SELECT * FROM ArticleSectionBody WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionBody(articleId: String): Single<List<ArticleSectionEntity.Body>>

    @Query("SELECT * FROM ArticleSectionByline WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionByline(articleId: String): Single<List<ArticleSectionEntity.Byline>>

    @Query("SELECT * FROM ArticleSectionCredit WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionCredit(articleId: String): Single<List<ArticleSectionEntity.Credit>>

    @Query("SELECT * FROM ArticleSectionDate WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionDate(articleId: String): Single<List<ArticleSectionEntity.Date>>

    @Query("SELECT * FROM ArticleSectionHeader WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionHeader(articleId: String): Single<List<ArticleSectionEntity.Header>>

    @Query("SELECT * FROM ArticleSectionImage WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionImage(articleId: String): Single<List<ArticleSectionEntity.Image>>

    @Query("SELECT * FROM ArticleSectionNote WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionNote(articleId: String): Single<List<ArticleSectionEntity.Note>>

    @Query("SELECT * FROM ArticleSectionQuote WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionQuote(articleId: String): Single<List<ArticleSectionEntity.Quote>>

    @Query("SELECT * FROM ArticleSectionSummary WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionSummary(articleId: String): Single<List<ArticleSectionEntity.Summary>>

    @Query("SELECT * FROM ArticleSectionLeadPhoto WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionEntityLeadPhoto(articleId: String): Single<List<ArticleSectionEntity.LeadPhoto>>

    @Query("SELECT * FROM ArticleSectionPhoto WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionEntityPhoto(articleId: String): Single<List<ArticleSectionEntity.Photo>>

    @Query("SELECT * FROM ArticleSectionGallery WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionEntityGallery(articleId: String): Single<List<ArticleSectionEntity.Gallery>>

    @Query("SELECT * FROM ArticleSectionVideo WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionEntityVideo(articleId: String): Single<List<ArticleSectionEntity.Video>>

    @Query("SELECT * FROM ArticleSectionLeadVideo WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionEntityLeadVideo(articleId: String): Single<List<ArticleSectionEntity.LeadVideo>>

    @Query("SELECT * FROM ArticleSectionAudioPhoto WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionEntityAudio(articleId: String): Single<List<ArticleSectionEntity.Audio>>

    @Query("SELECT * FROM ArticleSectionSeparator WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionSeparator(articleId: String): Single<List<ArticleSectionEntity.Separator>>

    @Query("SELECT * FROM ArticleSectionWebView WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionWebView(articleId: String): Single<List<ArticleSectionEntity.WebView>>

    @Query("SELECT * FROM ArticleSectionMediaCredit WHERE articleId = :articleId ORDER BY articlePosition")
    abstract fun findSectionMediaCredit(articleId: String): Single<List<ArticleSectionEntity.MediaCredit>>

    // Returns the ids of every stored article. The list is empty when nothing is stored.
    @Query("SELECT id FROM Article")
    abstract fun allArticleIds(): Single<List<String>>

    // Any count above zero means the article is stored.
    fun contains(articleId: String): Single<Boolean> {
        return count(articleId).map { it > 0L }
    }

    // Nothing is written until a subscriber arrives. The insert then runs on whatever thread
    // subscribes.
    fun insertArticle(article: Article): Completable {
        return Completable.create { emitter ->

            try {
                // Any Exception from the delete or any insert is caught below and sent to the
                // subscriber as onError. Errors that are not Exceptions are not caught.
                insertArticleWithSections(article)

                // Skips the terminal event if the subscriber has already disposed. The write has
                // still happened.
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            } catch (exception: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }

        }
    }

    // Rebuilds a full Article by merging the relation rows into the stored row and then loading
    // the sections. The result is empty if no article has this id.
    fun findArticleWithSections(articleId: String): Maybe<Article> {
        // flatMapSingleElement only runs for a found article and turns the section Single back
        // into a Maybe.
        return findArticleWithRelations(articleId)
            .flatMapSingleElement { articleWithRelations ->

                val metadata = articleWithRelations.article.metadata.copy(
                    contributors = articleWithRelations.contributor.map { it.contributor },
                    taxonomy = articleWithRelations.taxonomy.map { it.taxonomy },
                    container = articleWithRelations.container.map { it.container },
                    contentPackages = articleWithRelations.contentPackages.map { it.contentPackage }
                )

                // Only ARTICLE_THUMBNAIL crops go back on the thumbnail. toSet merges crops that
                // are equal.
                val thumbnailCrops = articleWithRelations.crops.filter { it.type == ArticleCropType.ARTICLE_THUMBNAIL }.map { it.crop }.toSet()
                // If the stored article has no thumbnail, the loaded crops are not used and the
                // thumbnail stays null.
                val thumbnail = articleWithRelations.article.thumbnail?.copy(crops = thumbnailCrops)
                val article = articleWithRelations.article.copy(metadata = metadata, thumbnail = thumbnail)

                // The section queries are built and run only after the relation data has loaded,
                // because the span and crop matching needs it.
                findOrderedSections(articleId)
                    .map { sections -> sections.updateSectionsWithRelations(articleWithRelations) }
                    .map { sections -> article.copy(sections = sections) }

            }
    }

    // Puts spans and image crops back onto the loaded sections, matching their stored
    // sectionPosition to each section's index in this list. Sections with nothing matched are
    // returned unchanged.
    fun List<ArticleSection>.updateSectionsWithRelations(articleWithRelations: ArticleWithRelationData): List<ArticleSection> {
        // Spans are grouped only by position, not by sectionType. Body and Note both read from
        // this map, so a section gets every span stored with its index.
        val bodyTextSpans = articleWithRelations.sectionsTextSpans.groupBy { it.sectionPosition }
        // Thumbnail crops are excluded here; they were already used for the thumbnail.
        val sectionCrops = articleWithRelations.crops.filter { it.type == ArticleCropType.SECTION_IMAGE }
        return mapIndexed { index, section ->
            when (section) {
                is ArticleSection.Body -> {
                    // With no spans at this index, the section keeps whatever styles it was loaded
                    // with.
                    bodyTextSpans[index]?.let { textSpans ->
                        section.copy(styles = textSpans.map { span -> span.span })
                    } ?: section
                }
                is ArticleSection.Note -> {
                    bodyTextSpans[index]?.let { textSpans ->
                        section.copy(styles = textSpans.map { span -> span.span })
                    } ?: section
                }
                is ArticleSection.Image -> {
                    // For example, crops stored with sectionPosition 3 attach only to an Image
                    // section at index 3 of this list.
                    val crops = sectionCrops.filter { it.sectionPosition == index }
                    // With no matching crops, the image is left unchanged, so it does not end up
                    // with an empty crop set.
                    if (crops.isNotEmpty()) {
                        section.copy(image = section.image.copy(crops = crops.map { it.crop }.toSet()))
                    } else section
                }
                else -> section
            }
        }
    }

    // Merges the rows of every section table into one list in article order and unwraps each
    // entity into its ArticleSection.
    private fun findOrderedSections(articleId: String): Single<List<ArticleSection>> {
        DevLog.debug("loadArticleWithSections for article: $articleId")

        // concat subscribes to the queries one after another, so items arrive grouped by type. The
        // sort restores article order; for example, Body 0, Body 2 and Image 1 come out as 0, 1,
        // 2.
        val result: Single<List<ArticleSectionEntity<out ArticleSection>>> = Observable.concat(
            sectionObservables(articleId)
        ).toSortedList { first, second ->
            first.position.compareTo(second.position)
        }

        // The result is an empty list when the article has no stored sections.
        return result.map { entities -> entities.map { entity -> entity.section } }
    }

    // Turns each typed list query into a stream of single entities, so all types can be
    // concatenated and sorted together.
    private fun sectionObservables(articleId: String): List<Observable<ArticleSectionEntity<out ArticleSection>>> {
        // The order of this list does not matter, because the merged stream is sorted by position
        // afterwards. A table with no rows adds nothing.
        return listOf(
            findSectionBody(articleId),
            findSectionMediaCredit(articleId),
            findSectionEntityLeadPhoto(articleId),
            findSectionImage(articleId),
            findSectionEntityPhoto(articleId),
            findSectionEntityGallery(articleId),
            findSectionWebView(articleId),
            findSectionByline(articleId),
            findSectionDate(articleId),
            findSectionHeader(articleId),
            findSectionNote(articleId),
            findSectionCredit(articleId),
            findSectionQuote(articleId),
            findSectionSummary(articleId),
            findSectionEntityLeadVideo(articleId),
            findSectionEntityVideo(articleId),
            findSectionEntityAudio(articleId),
            findSectionSeparator(articleId)
        ).map { observable ->
            observable.flatMapObservable { items ->
                Observable.fromIterable(items)
            }
        }
    }
}
