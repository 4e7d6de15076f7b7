package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation
import com.evtetec.model.issue.Issue

/**
 * Holds every IssueCrop whose issueId equals the issue's id, thumbnail and cover crops together.
 */
data class IssueWithCrops(
  @Embedded
  val issue: Issue,

  @Relation(
    entity = IssueCrop::class,
    parentColumn = "id",
    entityColumn = "issueId"
  )
  val crops: List<IssueCrop>
)
