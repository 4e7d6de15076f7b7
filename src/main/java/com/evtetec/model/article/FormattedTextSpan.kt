/*
 * Styles a run of text, given by start offset and length, with an optional url.
 */
package com.evtetec.model.article

data class FormattedTextSpan(
    val start: Int,
    val length: Int,
    val style: TextFormat,
    val url: String = ""
)
