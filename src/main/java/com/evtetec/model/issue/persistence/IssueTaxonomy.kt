/*
 * A row linking one taxonomy, stored as embedded columns, to an issue. The foreign key requires
 * issue_id to match an existing issue row.
 */
package com.evtetec.model.issue.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.evtetec.model.core.Taxonomy

@Entity(tableName = "issue_taxonomy",
  indices = [Index("issue_id")],
  foreignKeys = [ForeignKey(
    entity = IssueDatabaseEntity::class,
    parentColumns = ["id"],
    childColumns = ["issue_id"]
  )])
data class IssueTaxonomy(
  @PrimaryKey(autoGenerate = true)
  val id: Int = 0,

  @ColumnInfo(name = "issue_id")
  val issueId: String,

  @Embedded
  val taxonomy: Taxonomy
)
