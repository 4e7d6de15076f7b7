/*
 * Turns lifecycle observer callbacks into LifecycleEvent values published through a relay. Nothing
 * flows until it is added as an observer to a lifecycle, and subscribers see only events relayed
 * after they subscribe.
 */
package com.evtetec.mvi.relay

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.evtetec.mvi.relay.LifecycleEvent.*

/**
 * Wraps individual Activity lifecycle events
 * passed to it via [DefaultLifecycleObserver] callbacks.
 */
class LifecycleEventRelay :
    EventRelay<LifecycleEvent> by DefaultEventRelay(),
    DefaultLifecycleObserver {

    // The owner is ignored, so events do not say which source sent them.
    override fun onCreate(owner: LifecycleOwner) {
        relay(Create)
    }

    override fun onStart(owner: LifecycleOwner) {
        relay(Start)
    }

    override fun onResume(owner: LifecycleOwner) {
        relay(Resume)
    }

    override fun onPause(owner: LifecycleOwner) {
        relay(Pause)
    }

    override fun onStop(owner: LifecycleOwner) {
        relay(Stop)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        relay(Destroy)
    }
}
