/*
 * Room loads a page row together with every panel whose pageId equals the page's id, each panel
 * already bundled with its actions.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation
import com.evtetec.model.issue.PrintIssuePage
import com.evtetec.model.issue.PrintIssuePagePanel

data class PrintIssuePageAndPanels(
    @Embedded val page: PrintIssuePage,
    @Relation(
        parentColumn = "id", entityColumn = "pageId",
        entity = PrintIssuePagePanel::class
    )
    val panels: List<PrintIssuePanelAndActions>
)
