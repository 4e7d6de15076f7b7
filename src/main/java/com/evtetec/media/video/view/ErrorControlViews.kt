/*
 * Groups the error control's container, message, code and icon views, all non-null.
 */
package com.evtetec.media.video.view

import android.view.View
import android.widget.TextView

data class ErrorControlViews(
    val container: View,
    val errorMessageTextView: TextView,
    val errorCodeTextView: TextView,
    val errorIcon: View
)
