/*
 * A response holding a required Issue and an optional Associated that defaults to null.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrintIssueResponse(
    val issue: Issue,
    val associated: Associated? = null
)
