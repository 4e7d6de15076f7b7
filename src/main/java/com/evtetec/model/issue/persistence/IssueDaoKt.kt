/*
 * Extension functions that load a stored issue together with its article digests, and that turn
 * model values into row objects keyed by issue id. A read starts from findIssueWithRelationData.
 * It then loads each digest's relation data and puts the digest's crops and contributors back
 * before converting the result to an Issue.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.model.core.ContentPackage
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Crop
import com.evtetec.model.core.Taxonomy
import com.evtetec.model.issue.Issue
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

private const val TABLE_NAME_ISSUE = "issue"

/**
 * A count above zero means at least one row matched the id, and zero gives false.
 */
fun IssueDao.contains(id: String): Single<Boolean> = count(id).map { it > 0 }

fun IssueDao.findIssueWithIssueArticleDigests(id: String): Maybe<Issue> {
  // Emits nothing if the issue row is absent. concat subscribes to the digest lookups one after
  // another, so the rebuilt digests keep the issue's entry order. A lookup whose Maybe is empty
  // adds nothing to the list.
  return findIssueWithRelationData(id)
    .flatMapSingleElement { issueAndArticleRelation: IssueWithRelationData ->
      Observable.concat(
        issueAndArticleRelation.issueArticleDigestEntries.map { findIssueArticleWithRelationData(it.id).toObservable() }
      )
        .map { digestWithContributorsRelation: IssueArticleDigestWithRelationData ->
          val thumbnail = digestWithContributorsRelation.issueArticleDigestEntity.issueArticleDigest.thumbnail
          // The loaded crops replace the thumbnail's stored crops as a set, so duplicate crops
          // collapse into one.
          val issueArticleDigest = digestWithContributorsRelation.issueArticleDigestEntity.issueArticleDigest.copy(
            thumbnail = thumbnail.copy(crops = digestWithContributorsRelation.crops.map(IssueArticleCrop::crop).toSet()),
            contributors = digestWithContributorsRelation.contributors.map(IssueArticleContributor::contributor)
          )
          digestWithContributorsRelation.issueArticleDigestEntity.copy(issueArticleDigest = issueArticleDigest)
        }
        .toList()
        .map { issueAndArticleRelation.copy(issueArticleDigestEntries = it).toIssue() }
    }
}

fun Issue.issueCrops(): List<IssueCrop> {
  // A null thumbnail or cover thumbnail adds no rows. Thumbnail crops come before cover crops in
  // the returned list.
  val thumbnailCrops = thumbnail?.let { thumbnail -> thumbnail.crops.map { it.toIssueCrop(id, IssueCropType.THUMBNAIL) } } ?: listOf()
  val coverThumbnailCrops = coverThumbnail?.let { coverThumbnail -> coverThumbnail.crops.map { it.toIssueCrop(id, IssueCropType.COVER_IMAGE) } } ?: listOf()
  return thumbnailCrops + coverThumbnailCrops
}

fun Taxonomy.toIssueTaxonomy(issueId: String) = IssueTaxonomy(issueId = issueId, taxonomy = this)

fun ContentPackage.toIssueContentPackage(issueId: String) = IssueContentPackage(issueId = issueId, contentPackage = this)

fun Contributor.toIssueArticleContributor(issueArticleDigestId: Long, issueId: String) = IssueArticleContributor(
  issueArticleDigestId = issueArticleDigestId,
  issueId = issueId,
  contributor = this
)

fun Crop.toIssueArticleCrop(issueArticleDigestId: Long, issueId: String) = IssueArticleCrop(
  issueArticleDigestId = issueArticleDigestId,
  issueId = issueId,
  crop = this
)

fun Crop.toIssueCrop(issueId: String, type: IssueCropType) = IssueCrop(
  issueId = issueId,
  type = type,
  crop = this
)
