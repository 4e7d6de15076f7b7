/*
 * Describes one page of a print issue: its number, an optional size, its image, and inline
 * elements and panels that default to empty.
 */
package com.evtetec.model.issue

import com.evtetec.model.core.Image

data class PrintIssuePage(val id: String,
                          val issueId: String,
                          val pageNumber: Int,
                          val size: Size?,
                          val image: Image,
                          val inlines: List<Inline> = listOf(),
                          val panels: List<Panel> = listOf()) {
    /**
     * Builds a page with no inlines or panels.
     */
    constructor(id: String, issueId: String, pageNumber: Int, size: Size?, image: Image)
            : this(id, issueId, pageNumber, size, image,
                   listOf(), listOf())
}
