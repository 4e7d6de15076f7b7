/*
 * Room pairs one panel row with every action row whose panelId matches the panel's id; pages use
 * this as their nested panel level.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation
import com.evtetec.model.issue.PrintIssuePagePanel
import com.evtetec.model.issue.PrintIssuePagePanelAction

data class PrintIssuePanelAndActions(
        @Embedded val panel: PrintIssuePagePanel,
        @Relation(parentColumn = "id", entityColumn = "panelId")
        val actions: List<PrintIssuePagePanelAction>
)
