/*
 * Ties an action to a panel's integer id with an order number.
 */
package com.evtetec.model.issue

data class PrintIssuePagePanelAction(val panelId: Int,
                                     val order: Int,
                                     val action: PanelAction)
