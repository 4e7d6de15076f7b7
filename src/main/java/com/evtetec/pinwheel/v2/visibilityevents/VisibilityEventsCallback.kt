/*
 * Callback that receives each VisibilityEvent.
 */
package com.evtetec.pinwheel.v2.visibilityevents

interface VisibilityEventsCallback {
    fun onVisibilityEvent(visibilityEvent: VisibilityEvent)
}
