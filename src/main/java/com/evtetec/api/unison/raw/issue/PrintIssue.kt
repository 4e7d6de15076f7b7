/*
 * Pairs an issue id with optional print content for JSON mapping.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrintIssue(
    val id: String,
    val print: Print?
)
