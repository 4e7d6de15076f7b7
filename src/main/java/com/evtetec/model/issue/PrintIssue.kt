/*
 * Holds a print issue's id and its pages, which default to empty.
 */
package com.evtetec.model.issue

data class PrintIssue(val id: String,
                      val pages: List<PrintIssuePage> = listOf()) {
    constructor(id: String) : this(id, listOf())
}
