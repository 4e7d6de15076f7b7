/*
 * Rebuilds a PrintIssue from Room's nested relation result by putting each page's panels and each
 * panel's actions back onto copied objects.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation
import com.evtetec.model.issue.PrintIssue
import com.evtetec.model.issue.PrintIssuePage

data class PrintIssueAndPrintIssuePages(

    @Embedded
    val printIssue: PrintIssue,

    @Relation(entity = PrintIssuePage::class, parentColumn = "id", entityColumn = "issueId")
    val pages: List<PrintIssuePageAndPanels>

) {

  fun toPrintIssue(): PrintIssue = printIssue.copy(
      pages = pages.map { pageAndPanels ->
        pageAndPanels.page.copy(
            panels = pageAndPanels.panels.sortedBy { it.panel.order }.map { panelAndActions ->
              panelAndActions.panel.panel.copy(
                  actions = panelAndActions.actions.map { it.action }
              )
            }
        )
      }
  )
}
