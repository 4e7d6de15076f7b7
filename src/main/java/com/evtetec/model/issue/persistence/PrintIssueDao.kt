/*
 * Room data access object for print issues, covering reads, deletes and counts by id, and writes
 * of an issue together with its pages, panels and panel actions. The join read and the nested
 * insert each run in one transaction, so a failure partway through rolls back the whole write.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evtetec.model.issue.PrintIssue
import com.evtetec.model.issue.PrintIssuePagePanel
import com.evtetec.model.issue.PrintIssuePagePanelAction
import com.evtetec.model.issue.PrintIssuePage
import com.evtetec.persistence.BaseDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class PrintIssueDao : BaseDao<PrintIssue> {

  /**
   * Completes without emitting when no row has this id.
   */
  @Query("SELECT * FROM print_issue WHERE id = :id")
  abstract fun find(id: String): Maybe<PrintIssue>

  @Query("DELETE FROM print_issue WHERE id = :id")
  abstract fun delete(id: String): Completable

  @Query("SELECT count(*) FROM print_issue WHERE id = :id ")
  abstract fun count(id: String): Single<Long>

  /**
   * Transaction makes the parent query and Room's child queries read the same database state.
   */
  @Transaction
  @Query("SELECT * FROM print_issue WHERE id = :id")
  abstract fun findPrintIssueAndPagesJoinQuery(id: String): Maybe<PrintIssueAndPrintIssuePages>

  @Query("SELECT * FROM print_issue_page_panel_action WHERE panelId = :panelId")
  abstract fun findPanelActions(panelId: Int): Maybe<List<PrintIssuePagePanelAction>>

  /**
   * REPLACE overwrites an existing row with a conflicting key instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertPages(entity: Collection<PrintIssuePage>): List<Long>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertPagePanels(entity: Collection<PrintIssuePagePanel>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertPanelActions(entity: Collection<PrintIssuePagePanelAction>)

  @Transaction
  open fun insertPrintIssueAndPages(printIssue: PrintIssue) {
    insertSync(printIssue)

    // Pages are inserted before their panels, panels before their actions.
    insertPages(printIssue.pages)
    insertPagePanels(printIssue.pages.flatMap {
      // Each panel is paired with its index in its page and with that page's id, so a page's
      // second panel gets index 1.
      it.panels.mapIndexed { i, panel -> panel.asEntity(i, it.id) }
    })
    insertPanelActions(printIssue.pages.flatMap {
      // Actions are paired the same way, with their index within their panel and the panel's id.
      it.panels.flatMap { panel ->
        panel.actions.mapIndexed { j, action -> action.asEntity(j, panel.id) }
      }
    })
  }

}
