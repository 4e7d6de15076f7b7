/*
 * A DialogFragment that renders one of four modal layouts chosen by Type and reports button taps
 * as ModalEvent values. Builder writes every setting into the arguments Bundle, and onCreateDialog
 * reads them back before it inflates the layout for the type in a themed context. It then wraps
 * the layout in a Material alert dialog and wires the buttons, texts and checkbox that the type
 * needs. Clicks go to a PublishSubject exposed through events() and then dismiss the dialog.
 * Checkbox changes go to a BehaviorSubject that boxChecked reads.
 */
package com.evtetec.ui.widgets.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import com.evtetec.common.R
import com.evtetec.ui.widgets.dialog.Type.CONFIRMATION
import com.evtetec.ui.widgets.dialog.Type.DOWNLOAD_SIZE
import com.evtetec.ui.widgets.dialog.Type.INFORMATION
import com.evtetec.ui.widgets.dialog.Type.STORAGE_FULL
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ModalDialogFragment : DialogFragment() {

    /**
     * The subject is seeded with false, so boxChecked has a value even if the checkbox is never
     * touched; only the download layout wires a checkbox.
     */
    private val checkBoxSubject = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject delivers only to subscribers present at emission, so callers must subscribe
     * to events() before the user can tap.
     */
    private val eventSubject: Subject<ModalEvent> = PublishSubject.create<ModalEvent>()
    /**
     * requireNotNull holds because the subject starts with a default value and is never completed
     * or errored here.
     */
    val boxChecked: Boolean
        get() = requireNotNull(checkBoxSubject.value)

    private var title: String? = null
    private var message: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var allowCancel = false
    /**
     * The type is assigned only from arguments in onCreateDialog; build() always stores one.
     */
    private lateinit var type: Type

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This requires arguments as written by Builder.build. Without them the type is never
        // assigned, and type.layout() below throws UninitializedPropertyAccessException.
        arguments?.let {
            type = it.getSerializable(DIALOG_TYPE) as Type
            allowCancel = it.getBoolean(DIALOG_CANCELABLE)
            message = it.getString(DIALOG_MESSAGE)
            title = it.getString(DIALOG_TITLE)
            positiveButtonText = it.getString(DIALOG_POSITIVE_TEXT)
            negativeButtonText = it.getString(DIALOG_NEGATIVE_TEXT)
        }
        // The same theme overlay is passed to the inflater's context and to the dialog builder, so
        // the inflated view and the dialog share styling.
        val wrapper = ContextThemeWrapper(activity, R.style.ThemeOverlayDtci_AlertDialogTheme)
        val localInflater = LayoutInflater.from(wrapper).cloneInContext(wrapper)
        val dialogView = localInflater.inflate(type.layout(), null)
        val dialog = buildAlertDialog(wrapper, dialogView)
        // DialogFragment applies its own cancelable flag to the dialog it hosts, so this flag must
        // match allowCancel as well as the builder setting.
        isCancelable = allowCancel
        when (type) {
            CONFIRMATION -> initializeConfirmation(dialog, dialogView)
            DOWNLOAD_SIZE -> initializeDownload(dialog, dialogView)
            STORAGE_FULL -> initializeStorageFull(dialog, dialogView)
            INFORMATION -> initializeInformation(dialog, dialogView)
        }
        return dialog
    }

    /**
     * hide() returns a plain Observable, so callers can receive events but cannot push them into
     * the subject.
     */
    fun events(): Observable<ModalEvent> = eventSubject.hide()

    private fun buildAlertDialog(themeContext: ContextThemeWrapper, dialogView: View): AlertDialog {
        // Zero start and end insets let the background reach the window's horizontal edges; the
        // width itself is set afterwards through setLayoutDimensions.
        val dialogBuilder = MaterialAlertDialogBuilder(themeContext, R.style.ThemeOverlayDtci_AlertDialogTheme)
            .setView(dialogView)
            .setBackgroundInsetStart(0)
            .setBackgroundInsetEnd(0)
            .setCancelable(allowCancel)
        val alertDialog = dialogBuilder.create()
        alertDialog.setCanceledOnTouchOutside(allowCancel)
        // This runs after create(), when the dialog's window exists. The width comes from the
        // dimension resource and the height keeps the WRAP_CONTENT default.
        alertDialog.setLayoutDimensions(R.dimen.alert_modal_width)
        return alertDialog
    }

    private fun Type.layout(): Int {
        // This is an expression over the enum, so a new Type fails to compile until it is given a
        // layout here.
        return when (this) {
            CONFIRMATION -> R.layout.modal_confirmation
            DOWNLOAD_SIZE -> R.layout.modal_data_download
            STORAGE_FULL -> R.layout.modal_storage_full
            INFORMATION -> R.layout.modal_information
        }
    }

    private fun initializeConfirmation(dialog: Dialog, view: View) {
        setPositiveButtonClick(dialog, view)
        setNegativeButtonClick(dialog, view)
        setMessage(view)
        setTitle(view)
    }

    /**
     * Title and message from the arguments are not applied for this type; whatever text the layout
     * holds is shown.
     */
    private fun initializeDownload(dialog: Dialog, view: View) {
        setPositiveButtonClick(dialog, view)
        setNegativeButtonClick(dialog, view)
        setCheckChangeClick(view)
    }

    private fun initializeStorageFull(dialog: Dialog, view: View) {
        setPositiveButtonClick(dialog, view)
    }

    private fun initializeInformation(dialog: Dialog, view: View) {
        setTitle(view)
        setMessage(view)
        setPositiveButtonClick(dialog, view)
    }

    private fun setPositiveButtonClick(dialog: Dialog, view: View) {
        // requireViewById throws if the layout for the current type lacks this id, so every layout
        // passed through here must contain positiveButton.
        val positiveButton = view.requireViewById<MaterialButton>(R.id.positiveButton)
        // A null text keeps the layout's own label; storageFullDialog and downloadPermissionDialog
        // pass no button texts.
        positiveButtonText?.let { positiveButton.text = it }
        // Each tap emits the event first and then dismisses the dialog through the Dialog
        // reference captured at setup.
        positiveButton.setOnClickListener { _ ->
            eventSubject.onNext(ModalEvent.PositiveButtonClick)
            dialog.dismiss()
        }
    }

    private fun setNegativeButtonClick(dialog: Dialog, view: View) {
        val negativeButton = view.requireViewById<MaterialButton>(R.id.negativeButton)
        negativeButtonText?.let { negativeButton.text = it }
        negativeButton.setOnClickListener { _ ->
            eventSubject.onNext(ModalEvent.NegativeButtonClick)
            dialog.dismiss()
        }
    }

    private fun setMessage(view: View) {
        val messageTextView: TextView = view.requireViewById<TextView>(R.id.confirmationMessage)
        // A null message sets the view to GONE rather than leaving an empty line; for example,
        // confirmationDialog called with message = null collapses the message row.
        if (message == null) {
            messageTextView.isGone = true
        } else {
            messageTextView.text = message
        }
    }

    private fun setTitle(view: View) {
        // Unlike the message, a null title leaves the layout's default text visible instead of
        // hiding the view.
        view.requireViewById<TextView>(R.id.confirmationTitle)
            .also { textView -> title?.let { textView.text = it } }
    }

    /**
     * Each toggle pushes the new state into checkBoxSubject, so boxChecked returns the latest
     * change, or false if there was none.
     */
    private fun setCheckChangeClick(view: View) {
        view.requireViewById<CheckBox>(R.id.checkbox)
            .also { checkBox ->
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    checkBoxSubject.onNext(isChecked)
                }
            }
    }

    /**
     * Collects settings and hands them to the fragment only as arguments; type is the only
     * required setting.
     */
    class Builder {
        private var type: Type? = null
        private var cancelable = false
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var message: String? = null
        private var title: String? = null

        fun type(type: Type): Builder {
            this.type = type
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun positiveButtonText(positiveButtonText: String): Builder {
            this.positiveButtonText = positiveButtonText
            return this
        }

        fun negativeButtonText(negativeButtonText: String): Builder {
            this.negativeButtonText = negativeButtonText
            return this
        }

        fun message(message: String?): Builder {
            this.message = message
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun build(): ModalDialogFragment {
            // A fragment without a type cannot pick a layout in onCreateDialog, so the builder
            // refuses to build one.
            if (type == null) throw IllegalArgumentException("Setting a Type is mandatory to build a ModalDialogFragment")
            val alertModal = ModalDialogFragment()
            val args = Bundle()
            // Enum values are Serializable, which is what lets onCreateDialog cast the stored
            // value back to Type.
            args.putSerializable(DIALOG_TYPE, type)
            args.putBoolean(DIALOG_CANCELABLE, cancelable)
            // Unset texts are stored as null and read back as null, which leaves the layout
            // defaults in place.
            args.putString(DIALOG_POSITIVE_TEXT, positiveButtonText)
            args.putString(DIALOG_NEGATIVE_TEXT, negativeButtonText)
            args.putString(DIALOG_MESSAGE, message)
            args.putString(DIALOG_TITLE, title)
            // The settings travel in arguments, which the framework restores when it recreates the
            // fragment, rather than in fields.
            alertModal.arguments = args
            return alertModal
        }
    }
}

/**
 * These keys are shared between Builder.build and onCreateDialog; changing one side alone loses
 * that setting.
 */
const val DIALOG_TYPE = "dialog_type"
const val DIALOG_CANCELABLE = "dialog_cancelable"
const val DIALOG_TITLE = "dialog_title"
const val DIALOG_MESSAGE = "dialog_message"
const val DIALOG_POSITIVE_TEXT = "dialog_positive_text"
const val DIALOG_NEGATIVE_TEXT = "dialog_negative_text"
const val DIALOG_POSITIVE = "dialog_positive"
const val DIALOG_NEGATIVE = "dialog_negative"
const val DIALOG_CHECK_CHANGE = "dialog_check_change"

// Width and height are dimension resource ids; WRAP_CONTENT is passed through unchanged.
@Suppress("detekt:VariableNaming", "detekt:FunctionNaming")
private fun AlertDialog.setLayoutDimensions(width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT) {
    // Because window is nullable, a dialog without a window is left unsized. For example, width
    // R.dimen.alert_modal_width becomes its pixel size for the current density, while height stays
    // WRAP_CONTENT.
    window?.setLayout(
        if (width != WRAP_CONTENT) context.resources.getDimensionPixelSize(width) else width,
        if (height != WRAP_CONTENT) context.resources.getDimensionPixelSize(height) else height
    )
}
