package com.evtetec.pinwheel.v2.visibilityevents

import android.view.View

/**
 * Interface definition for a registry of views that generate [VisibilityEvent]s.
 */
interface VisibilityEventsGeneratorRegistry {

    /**
     * Register a [View] for view visibility tracking.
     *
     * @param view the [View] that should have its visibility events emitted
     * @param id the [Any] that should be associated with the emitted [VisibilityEvent]s for this [View]
     */
    fun registerForVisibilityEvents(
            view: View,
            id: Any,
            callback: VisibilityEventsCallback? = null
    )

    /**
     * Unregister a [View] to no longer emit visibility events.
     *
     * @param view the [View] to unregister/stop emitting visibility events for
     */
    fun unregisterFromVisibilityEvents(view: View)
}
