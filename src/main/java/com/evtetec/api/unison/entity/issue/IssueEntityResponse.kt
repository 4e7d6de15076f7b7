/*
 * Wraps the single issue object of the response body; Moshi generates its adapter.
 */
package com.evtetec.api.unison.entity.issue

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueEntityResponse(val issue: Issue)
