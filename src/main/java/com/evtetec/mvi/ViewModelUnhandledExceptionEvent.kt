/*
 * An error event that names the ViewModel class and carries its unhandled throwable.
 */
package com.evtetec.mvi

import com.evtetec.telx.TelxErrorEvent

data class ViewModelUnhandledExceptionEvent(
    val className: String,
    override val throwable: Throwable
) : TelxErrorEvent {
    override val message: String
        get() = "Unhandled exception in ViewModel: $className"
}
