package com.melrolio.pinwheel.data

/**
 * Used to trigger an issue content flow.
 */
data class IssueContent(override val id: String = "") : ContentType
