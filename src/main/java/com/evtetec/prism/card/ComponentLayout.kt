/*
 * Pairs a layout resource with a factory that builds a typed view binder from a View, and defines
 * fixed card-scheme URIs naming component actions.
 */
package com.evtetec.prism.card

import android.net.Uri
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.net.toUri

/**
 * T links the layout to a binder that accepts only ComponentData of that detail type.
 */
data class ComponentLayout<T : ComponentDetail>(
    @LayoutRes val layoutId: Int,
    val create: (View) -> ComponentViewBinder<T>
)

/**
 * Predefined [Uri]s for [ComponentAction]s
 */
val OVERFLOW_MENU_URI: Uri = "card://overflow".toUri()
/**
 * Each URI uses the card scheme with the action name as host, and is parsed once when the file
 * loads.
 */
val FOLLOW_ACTION_URI: Uri = "card://follow".toUri()
val UNFOLLOW_ACTION_URI: Uri = "card://unfollow".toUri()
val ADD_BOOKMARK_ACTION_URI: Uri = "card://addBookmark".toUri()
val REMOVE_BOOKMARK_ACTION_URI: Uri = "card://removeBookmark".toUri()
val START_DOWNLOAD_ACTION_URI: Uri = "card://download".toUri()
val CANCEL_DOWNLOAD_ACTION_URI: Uri = "card://cancelDownload".toUri()
val DELETE_DOWNLOAD_ACTION_URI: Uri = "card://deleteDownload".toUri()
val MARK_PROGRESS_COMPLETED_ACTION_URI: Uri = "card://markProgressCompleted".toUri()
val REMOVE_PROGRESS_ACTION_URI: Uri = "card://removeProgress".toUri()
val SELECT_ACTION_URI: Uri = "card://select".toUri()
val UNSELECT_ACTION_URI: Uri = "card://unselect".toUri()
