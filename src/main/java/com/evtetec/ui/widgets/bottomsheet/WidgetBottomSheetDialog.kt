/*
 * Material bottom sheet dialog whose window is resized to a fixed width once the dialog is
 * created.
 */
package com.evtetec.ui.widgets.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet of the given width, centred.
 */
class WidgetBottomSheetDialog(private val dialogWidth: Int, context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The height fills the parent, and when there is no window the resize is skipped.
        window?.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
