package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation
import com.evtetec.model.issue.Issue

/**
 * Holds every IssueCrop whose issue_id equals the issue's id, thumbnail and cover crops together.
 */
data class IssueWithCrops(
  @Embedded
  val issue: Issue,

  @Relation(
    entity = IssueCrop::class,
    parentColumn = "id",
    entityColumn = "issue_id"
  )
  val crops: List<IssueCrop>
)
