/*
 * Two orientations; issueViewerOrientation falls back to HORIZONTAL unless vertical scrolling is
 * enabled.
 */
package com.evtetec.model.issue

enum class IssueViewerOrientation {
    VERTICAL,
    HORIZONTAL
}
