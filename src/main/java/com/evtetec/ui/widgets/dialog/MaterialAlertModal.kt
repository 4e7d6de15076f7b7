/*
 * Shows one of four modal dialogs on the given FragmentManager, reusing a dialog already attached
 * under that dialog's tag instead of adding a second copy. Each method looks up its tag. Only when
 * no ModalDialogFragment is found does it build a non-cancelable fragment through
 * ModalDialogFragment.Builder, show it under the same tag and return it, so callers can subscribe
 * to its events(). When a dialog is found, it is returned as it is and the arguments of the new
 * call go unused.
 */
package com.evtetec.ui.widgets.dialog

import androidx.fragment.app.FragmentManager

class MaterialAlertModal(private val fragmentManager: FragmentManager) {

    fun storageFullDialog(): ModalDialogFragment {
        // The safe cast gives null both when the tag is absent and when another fragment type
        // holds it, and either case leads to a new dialog.
        var alertModal = fragmentManager.findFragmentByTag(NO_STORAGE) as? ModalDialogFragment
        if (alertModal == null) {
            alertModal = ModalDialogFragment.Builder()
                .type(Type.STORAGE_FULL)
                .cancelable(false)
                .build()
            // Showing under the same tag used for the lookup is what lets a later call find this
            // instance.
            alertModal.show(fragmentManager, NO_STORAGE)
        }
        return alertModal
    }

    fun downloadPermissionDialog(): ModalDialogFragment {
        var alertModal = fragmentManager.findFragmentByTag(DOWNLOAD_PERMISSION) as? ModalDialogFragment
        if (alertModal == null) {
            alertModal = ModalDialogFragment.Builder()
                .type(Type.DOWNLOAD_SIZE)
                .cancelable(false)
                .build()
            alertModal.show(fragmentManager, DOWNLOAD_PERMISSION)
        }
        return alertModal
    }

    fun confirmationDialog(
        title: String,
        message: String?,
        positiveButtonText: String,
        negativeButtonText: String
    ): ModalDialogFragment {
        val alertModal = fragmentManager.findFragmentByTag(CONFIRMATION_ITEM) as? ModalDialogFragment

        // The let block only builds the fallback value; when a dialog already exists, the title,
        // message and button texts passed here are ignored.
        return alertModal ?: let {
            ModalDialogFragment.Builder()
                .type(Type.CONFIRMATION)
                .cancelable(false)
                .positiveButtonText(positiveButtonText)
                .negativeButtonText(negativeButtonText)
                .title(title)
                .message(message)
                .build()
                .apply {
                    // The qualified receiver is needed because inside apply a bare fragmentManager
                    // would resolve to the new fragment's own property, which is not set before it
                    // is attached.
                    show(this@MaterialAlertModal.fragmentManager, CONFIRMATION_ITEM)
                }
        }
    }

    fun informationDialog(message: String?, positiveButtonText: String): ModalDialogFragment {
        val alertModal = fragmentManager.findFragmentByTag(INFORMATION_DIALOG) as? ModalDialogFragment
        return alertModal ?: let {
            ModalDialogFragment.Builder()
                .type(Type.INFORMATION)
                .cancelable(false)
                .positiveButtonText(positiveButtonText)
                .message(message)
                .build()
                .apply {
                    show(this@MaterialAlertModal.fragmentManager, INFORMATION_DIALOG)
                }
        }
    }
}

/**
 * Each dialog has its own tag, so the four lookups never return one another's fragment.
 */
private const val NO_STORAGE = "storage_full"
private const val DOWNLOAD_PERMISSION = "download_permission"
private const val CONFIRMATION_ITEM = "confirmation_item"
private const val INFORMATION_DIALOG = "information_tag"
