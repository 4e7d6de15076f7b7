/*
 * Turns a Room relation result, an issue row plus its child rows, back into one Issue object.
 * toIssue copies the stored issue and fills in the thumbnail crops, cover crops, taxonomy, content
 * packages and digital issue from the child lists. createDigitalIssue and its sorting helper build
 * the digital issue part, and nothing is written back to the database.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Thumbnail
import com.evtetec.model.issue.DigitalIssue
import com.evtetec.model.issue.Issue
import com.evtetec.model.issue.IssueArticleDigest

/**
 * Room loads the issue row, then fills each list with child rows whose issue id equals the
 * issue's id. A list is empty when no child row matches.
 */
data class IssueWithRelationData(

    @Embedded
    val issue: Issue,

    @Relation(parentColumn = "id",
            entityColumn = "issueId")
    val issueArticleDigestEntries: List<IssueArticleDigestDatabaseEntity>,

    @Relation(parentColumn = "id",
            entityColumn = "issue_id")
    val taxonomies: List<IssueTaxonomy>,

    @Relation(parentColumn = "id",
            entityColumn = "issueId")
    val crops: List<IssueCrop>,

    @Relation(parentColumn = "id",
            entityColumn = "issueId")
    val contentPackages: List<IssueContentPackage>

) {

  fun toIssue(): Issue {
    // THUMBNAIL crops go to the thumbnail and COVER_IMAGE crops to the cover, while crops of any
    // other type are not used. A null stored thumbnail stays null and its crops are dropped, and
    // toSet removes equal duplicates.
    val thumbnailWithCrops: Thumbnail? = issue.thumbnail?.copy(
        crops = crops.filter { it.type == IssueCropType.THUMBNAIL }.map { it.crop }.toSet())

    val coverThumbnailWithCrops: Thumbnail? = issue.coverThumbnail?.copy(
        crops = crops.filter { it.type == IssueCropType.COVER_IMAGE }.map { it.crop }.toSet())

    val metadata: Metadata = issue.metadata.copy(
        taxonomy = taxonomies.map { it.taxonomy },
        contentPackages = contentPackages.map { it.contentPackage }
    )

    return issue.copy(
        thumbnail = thumbnailWithCrops,
        coverThumbnail = coverThumbnailWithCrops,
        metadata = metadata,
        digitalIssue = createDigitalIssue()
    )
  }

  private fun createDigitalIssue(): DigitalIssue {
    // FEATURE entries become features, and every other type goes to entities.
    val (features, articles) = issueArticleDigestEntries.partition { it.type == IssueArticleType.FEATURE }

    return DigitalIssue(
        features = features.sortAndMapIssueArticleDigests(),
        entities = articles.sortAndMapIssueArticleDigests()
    )
  }

  /**
   * Sorts ascending by order, so orders 3, 1, 2 come out as 1, 2, 3. The sort is stable, so
   * entries with equal orders keep the order Room returned.
   */
  private fun List<IssueArticleDigestDatabaseEntity>.sortAndMapIssueArticleDigests(): List<IssueArticleDigest> =
      asSequence()
          .sortedBy(IssueArticleDigestDatabaseEntity::order)
          .map(IssueArticleDigestDatabaseEntity::issueArticleDigest)
          .toList()

}
