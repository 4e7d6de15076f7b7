/*
 * Associates a URL with a span given by a start position and a length.
 */
package com.evtetec.model.core

data class Link(
    val start: Int,
    val length: Int,
    val url: String
)
