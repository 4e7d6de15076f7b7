/*
 * Five icon flags, all false by default. @Parcelize generates their parcel code, which
 * IssueViewerConfiguration calls to write and read them inline.
 */
package com.evtetec.model.issue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IssueViewerMenuConfiguration(
    val hasSmartPanelIcon: Boolean = false,
    val hasGridViewIcon: Boolean = false,
    val hasOverflowIcon: Boolean = false,
    val hasDownloadIcon: Boolean = false,
    val hasBookMarkIcon: Boolean = false

) : Parcelable
