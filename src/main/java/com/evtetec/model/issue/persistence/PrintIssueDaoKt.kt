/*
 * Extension helpers over PrintIssueDao that turn count and join-query results into Boolean and
 * PrintIssue values, and map a Panel or PanelAction to its row entity with its list position as
 * order.
 */
@file:JvmName("PrintIssueDaoKt")

package com.evtetec.model.issue.persistence

import com.evtetec.model.issue.Panel
import com.evtetec.model.issue.PanelAction
import com.evtetec.model.issue.PrintIssue
import com.evtetec.model.issue.PrintIssuePagePanel
import com.evtetec.model.issue.PrintIssuePagePanelAction
import io.reactivex.Maybe
import io.reactivex.Single

private const val TABLE_NAME_PRINT_ISSUE = "print_issue"
private const val TABLE_NAME_PRINT_ISSUE_PAGE_PANEL_ACTION = "print_issue_page_panel_action"

/**
 * Emits true for any count of at least one, so 1 or 3 gives true and 0 gives false.
 */
fun PrintIssueDao.contains(id: String): Single<Boolean> = count(id).map { it > 0 }

/**
 * Completes empty when the join query finds nothing, because Maybe.map is skipped then.
 */
fun PrintIssueDao.printIssueWithPages(id: String): Maybe<PrintIssue> {
    return findPrintIssueAndPagesJoinQuery(id).map { query ->
        query.toPrintIssue()
    }
}

internal fun Panel.asEntity(index: Int, pageId: String): PrintIssuePagePanel {
    return PrintIssuePagePanel(id = id, pageId = pageId, order = index, panel = this)
}

internal fun PanelAction.asEntity(index: Int, panelId: Int): PrintIssuePagePanelAction {
    return PrintIssuePagePanelAction(panelId = panelId, order = index, action = this)
}
