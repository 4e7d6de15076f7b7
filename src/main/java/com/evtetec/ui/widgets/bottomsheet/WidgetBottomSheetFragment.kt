/*
 * Base bottom-sheet fragment whose dialog is a WidgetBottomSheetDialog built from the subclass's
 * bottomSheetWidth, this fragment's context and its theme; the width is read each time the dialog
 * is created.
 */
package com.evtetec.ui.widgets.bottomsheet

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class WidgetBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        WidgetBottomSheetDialog(
            dialogWidth = bottomSheetWidth,
            context = requireContext(),
            theme = theme
        )

    abstract val bottomSheetWidth: Int
}
