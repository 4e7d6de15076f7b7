/*
 * Saves an Issue to Room along with its crops, taxonomies, content packages and article digests,
 * and reads it back. insertIssue wraps one transactional synchronous insert in a Completable.
 * Article digests are inserted before their children, because the row ids Room returns for them
 * become the link for each digest's contributors and thumbnail crops. findIssueWithThumbnail fills
 * the issue's thumbnail crops from the crop rows loaded with it.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.evtetec.model.issue.Issue
import com.evtetec.persistence.BaseDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class IssueDao : BaseDao<Issue> {
    /**
     * Nothing is written until the Completable is subscribed, and a failed insert is reported
     * through onError.
     */
    fun insertIssue(issue: Issue): Completable {
        return Completable.fromAction { insertIssueAndArticleDigestEntities(issue) }
    }

    /**
     * Room runs every insert below in one transaction, so a failure rolls all of them back. The
     * method is open so that Room's generated class can override it.
     */
    @Transaction
    open fun insertIssueAndArticleDigestEntities(issue: Issue) {
        insertSync(issue)
        insertIssueCrops(issue.issueCrops())

        insertIssueTaxonomies(issue.metadata.taxonomy.map { it.toIssueTaxonomy(issue.id) })
        insertIssueContentPackages(issue.metadata.contentPackages.map { it.toIssueContentPackage(issue.id) })

        // A null or empty digital issue writes no digest rows. Entities and features are counted
        // separately, so two entities and one feature get ENTITY 0 and 1, and FEATURE 0.
        issue.digitalIssue
            ?.takeIf { !it.empty }
            ?.let { digitalIssue ->
                val entities = (digitalIssue.entities.asSequence().mapIndexed { i, entity ->
                    IssueArticleDigestDatabaseEntity(issue.id, i, IssueArticleType.ENTITY, entity)
                } + digitalIssue.features.asSequence().mapIndexed { i, feature ->
                    IssueArticleDigestDatabaseEntity(issue.id, i, IssueArticleType.FEATURE, feature)
                }).toList()
                // Record ids are returned in the same order as the inserted entities
                val recordIds = insertArticleDigests(entities)
                // recordIds[i] pairs each digest with its new row id, so entities must not be
                // reordered between the insert and this loop.
                entities.forEachIndexed { i, entity ->
                    insertIssueArticleContributors(entity.issueArticleDigest.contributors.map {
                        it.toIssueArticleContributor(recordIds[i], entity.issueId)
                    })
                    insertIssueArticleCrops(entity.issueArticleDigest.thumbnail.crops.map {
                        it.toIssueArticleCrop(recordIds[i], entity.issueId)
                    })
                }
            }
    }

    /**
     * Emits nothing when no issue has this id.
     */
    fun findIssueWithThumbnail(id: String): Maybe<Issue> {
        return findIssueWithCrops(id)
            .map { issueWithCrops ->
                val thumbnail = issueWithCrops.issue.thumbnail?.let {
                    // An issue with no thumbnail keeps null, and its crop rows are ignored.
                    // Collecting into a Set removes duplicate crops.
                    it.copy(crops = issueWithCrops.crops.map { crop -> crop.crop }.toSet())
                }
                issueWithCrops.issue.copy(thumbnail = thumbnail)
            }
    }

    @Insert
    abstract fun insertIssueCrops(crops: List<IssueCrop>): List<Long>

    @Insert
    abstract fun insertIssueTaxonomies(map: List<IssueTaxonomy>): List<Long>

    @Insert
    abstract fun insertIssueContentPackages(map: List<IssueContentPackage>): List<Long>

    @Insert
    abstract fun insertArticleDigests(entity: Collection<IssueArticleDigestDatabaseEntity>): List<Long>

    @Insert
    abstract fun insertIssueArticleContributors(contributors: List<IssueArticleContributor>): List<Long>

    @Insert
    abstract fun insertIssueArticleCrops(crops: List<IssueArticleCrop>): List<Long>

    /**
     * The transaction makes Room load the issue row and its relation rows as one consistent read.
     */
    @Transaction
    @Query("SELECT * FROM `issue` WHERE `id` = :id")
    abstract fun findIssueWithCrops(id: String): Maybe<IssueWithCrops>

    @Transaction
    @Query("SELECT * FROM `issue` WHERE `id` = :id")
    abstract fun findIssueWithRelationData(id: String): Maybe<IssueWithRelationData>

    @Transaction
    @Query("SELECT * FROM `issue_article_digest` WHERE `id` = :id")
    abstract fun findIssueArticleWithRelationData(id: Long): Maybe<IssueArticleDigestWithRelationData>

    @Query("DELETE FROM `issue` WHERE `id` = :id")
    abstract fun delete(id: String): Completable

    /**
     * Emits 0 when no issue has this id.
     */
    @Query("SELECT count(`id`) FROM `issue` WHERE `id` = :id")
    abstract fun count(id: String): Single<Long>
}
