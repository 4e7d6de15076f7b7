/*
 * Button taps that a ModalDialogFragment emits through its events() stream.
 */
package com.evtetec.ui.widgets.dialog

sealed class ModalEvent {
    object NegativeButtonClick : ModalEvent()
    object PositiveButtonClick : ModalEvent()
}
