package com.evtetec.helper.activity

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.common.R
import com.evtetec.helper.app.StringHelper

class DialogHelper(
    private val activity: AppCompatActivity,
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper) {

    private val defaultStyleDialog: Int = R.style.Theme_AppCompat_DayNight_Dialog_Alert

    /**
     * A getter, so each default use gets a fresh button whose click only dismisses.
     */
    private val defaultPositiveButton get() = DialogButton(stringHelper.retrieve(android.R.string.ok)) { di, _ ->
        di.dismiss()
    }

    /**
     * Once the Activity is already finishing, the click neither dismisses nor finishes again.
     */
    val positiveButtonToCloseActivity get() = DialogButton(stringHelper.retrieve(android.R.string.ok)) { di, _ ->
        if (!activityHelper.finishing) {
            di.dismiss()
            activityHelper.finish()
        }
    }

    /**
     * Shows an Alert Dialog with optional title.
     * @param message The string resource id for the desired message.
     */
    fun showDialog(@StringRes message: Int,
                   title: String? = null,
                   cancelable: Boolean = true,
                   style: Int = defaultStyleDialog,
                   positiveButton: DialogButton = defaultPositiveButton,
                   negativeButton: DialogButton? = null,
                   cancelAction: DialogInterface.OnCancelListener? = null) {
        // Resolves the message resource, then delegates to the String/String overload, where
        // validation happens.
        showDialog(stringHelper.retrieve(message), title, cancelable, style,
            positiveButton, negativeButton, cancelAction)
    }

    /**
     * Shows an Alert Dialog with a title.
     * @param message The string resource id for the desired message.
     */
    fun showDialog(@StringRes message: Int,
                   @StringRes title: Int,
                   cancelable: Boolean = true,
                   style: Int = defaultStyleDialog,
                   positiveButton: DialogButton = defaultPositiveButton,
                   negativeButton: DialogButton? = null,
                   cancelAction: DialogInterface.OnCancelListener? = null) {
        // Resolves only the message here. The Int title goes on to the String-message overload,
        // which resolves it.
        showDialog(stringHelper.retrieve(message), title, cancelable, style,
            positiveButton, negativeButton, cancelAction)
    }

    /**
     * Shows an Alert Dialog with optional message.
     * @param message The desired message.
     */
    fun showDialog(message: String? = null,
                   @StringRes title: Int,
                   cancelable: Boolean = true,
                   style: Int = defaultStyleDialog,
                   positiveButton: DialogButton = defaultPositiveButton,
                   negativeButton: DialogButton? = null,
                   cancelAction: DialogInterface.OnCancelListener? = null) {
        showDialog(message, stringHelper.retrieve(title), cancelable, style,
            positiveButton, negativeButton, cancelAction)
    }

    /**
     * Shows an Alert Dialog with optional title and specified button click actions.
     * @param message The desired message.
     * @param positiveButton the builder method to call when defining the dialog positive button.
     * @param negativeButton the builder method to call when defining the dialog negative button.
     * @param cancelAction the builder method to call when the dialog is canceled.
     * @param title The desired title for the dialog box.
     */
    fun showDialog(message: String? = null,
                   title: String? = null,
                   cancelable: Boolean = true,
                   style: Int = defaultStyleDialog,
                   positiveButton: DialogButton = defaultPositiveButton,
                   negativeButton: DialogButton? = null,
                   cancelAction: DialogInterface.OnCancelListener? = null) {
        // Whitespace-only text counts as blank. This check runs before the finishing check, so a
        // dialog with neither text throws IllegalArgumentException even while finishing.
        val messageBlank = message == null || message.isBlank()
        val titleBlank = title == null || title.isBlank()
        require(!(messageBlank && titleBlank)) { "A message or a title must be set" }
        // Nothing is shown once the Activity is finishing, and callers get no signal of that.
        if (!activityHelper.finishing) {
            AlertDialog.Builder(activity, style).setMessage(message)
                .setTitle(title).setCancelable(cancelable)
                .setPositiveButton(positiveButton.label, positiveButton.action)
                .setNegativeButton(negativeButton)
                .setOnCancelListener(cancelAction)
                .show()
        }
    }

    /**
     * Opens a dialog describing the unhandled exception
     */
    fun showUnhandledExceptionDialog() {
        // Not cancelable, so the OK button, which finishes the Activity, is the only way out.
        showDialog(
            message = R.string.dialog_message_unexpected_error,
            cancelable = false,
            positiveButton = positiveButtonToCloseActivity
        )
    }

    /**
     * With no button data the builder is returned unchanged. The inner two-argument call resolves
     * to the Builder member, not back to this extension.
     */
    private fun AlertDialog.Builder.setNegativeButton(buttonData: DialogButton?): AlertDialog.Builder {
        return buttonData?.let {
            setNegativeButton(it.label, it.action)
        } ?: this
    }
}
