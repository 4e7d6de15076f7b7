/*
 * Pairs a panel with a page id and an order number, under its own integer id.
 */
package com.evtetec.model.issue

data class PrintIssuePagePanel(val id: Int,
                               val pageId: String,
                               val order: Int,
                               val panel: Panel)
