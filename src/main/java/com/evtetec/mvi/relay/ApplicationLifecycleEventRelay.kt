package com.evtetec.mvi.relay

import android.app.Activity
import android.app.Application
import android.content.Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
import android.os.Bundle

import com.evtetec.courier.Courier
import com.evtetec.log.DevLog
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent.*
import com.evtetec.mvi.relay.BootType.*

/**
 * An Android application Activity event-wrapping observable.
 */
class ApplicationLifecycleEventRelay(
    private val courier: Courier
) : EventRelay<AppLifecycleEvent> by DefaultEventRelay(), Application.ActivityLifecycleCallbacks {

    /** State that tracks whether the first Activity launch has been handled */
    private var launched = false

    /** State that tracks whether the app has gone to background */
    private var appBackgrounded = false

    /** State that tracks the number of Activities in the foreground */
    private var activityOnForeground = 0

    /** State that tracks Activity config changes */
    private var activityChangingConfigurations = false

    /** State that tracks what kind of Activity launch type we are processing */
    private var currentBootType: BootType? = null

    // Activity callbacks, with minor app processes flowed through

    override fun onActivityStarted(activity: Activity) {

        // track first Activity launch for courier purposes
        if (!launched) {
            launched = true
            // Launched is sent before Start, so the first Start always follows it.
            courier.send(Launched(activity.intent, activity.intent.flags and FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0))
        }
        courier.send(Start)

        // knowing how many Activities are in the foreground helps decide on BootType
        // and when to actually send foreground/background App events
        if (activityOnForeground == 0 && !activityChangingConfigurations) {
            // Null here means no Activity was created since the last background, such as returning
            // to an existing Activity, so it is reported as HOT.
            val bootType = currentBootType ?: HOT
            relay(AppLifecycleEvent.Foreground(bootType))
            courier.send(SessionStart(activity.intent, activity.intent.flags and FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0))
            DevLog.debug("Application going to foreground")
        }
        activityOnForeground++
    }

    override fun onActivityStopped(activity: Activity) {
        // Kept in a field so the next onActivityStarted, from the Activity recreated after a
        // rotation, does not send Foreground again.
        activityChangingConfigurations = activity.isChangingConfigurations
        val changingConfiguration = activityChangingConfigurations

        // knowing how many Activities are in the foreground helps calculate BootType
        // and when to actually send foreground/background App events
        --activityOnForeground
        // During a configuration change the count briefly drops to 0, so SessionStop and
        // Background are skipped.
        if (activityOnForeground == 0 && !changingConfiguration) {
            courier.send(SessionStop)
            relay(AppLifecycleEvent.Background)
            appBackgrounded = true
            // Cleared so the next foregrounding gets a fresh boot type, which is HOT unless an
            // Activity is created first.
            currentBootType = null
            DevLog.debug("Application going to background")
        }
        courier.send(Stop)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        courier.send(Created)
        // seed currentBootType when it is not known yet
        if (currentBootType == null) evaluateBootType()
    }

    override fun onActivityPaused(activity: Activity) {
        courier.send(Pause)
    }

    override fun onActivityResumed(activity: Activity) {
        courier.send(Resume(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        courier.send(Destroyed)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        courier.send(SaveInstanceState)
    }

    /**
     * Determine whether the application was previously backgrounded and had
     * any currently running Activities to distinguish between WARM/COLD launches.
     */
    private fun evaluateBootType() {
        // Until the app has been backgrounded once, every evaluated launch is COLD.
        if (!appBackgrounded) {
            currentBootType = COLD
            return
        }

        // Otherwise the type stays null, and the next Foreground reports HOT.
        if (activityOnForeground == 0 && !activityChangingConfigurations) {
            currentBootType = WARM
        }
    }
}
