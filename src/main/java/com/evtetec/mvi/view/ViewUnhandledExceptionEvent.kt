/*
 * Wraps a throwable raised in a view as an error event whose message names the view's class.
 */
package com.evtetec.mvi.view

import com.evtetec.telx.TelxErrorEvent

data class ViewUnhandledExceptionEvent(
    val className: String,
    override val throwable: Throwable
) : TelxErrorEvent {
    override val message: String
        get() = "Unhandled exception in View: $className"
}
