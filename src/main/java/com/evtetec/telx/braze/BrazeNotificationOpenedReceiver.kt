/*
 * Turns a package-specific notification-opened broadcast into a BrazeNotificationOpenedEvent and
 * sends it through the injected Courier. onReceive filters on the action first, then injects,
 * which sets courier through inject, then reads the intent extras into the event.
 */
package com.evtetec.telx.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evtetec.courier.Courier
import com.evtetec.telx.braze.injection.BrazeNotificationOpenedReceiverDependencies
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Custom receiver for handling braze notifications opened.
 */
class BrazeNotificationOpenedReceiver : BroadcastReceiver() {
    private lateinit var courier: Courier

    @Inject
    fun inject(dependencies: BrazeNotificationOpenedReceiverDependencies) {
        this.courier = dependencies.courier
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Unrelated broadcasts return here, before any injection work is done.
        if (intent.action != "${context.packageName}.intent.APPBOY_NOTIFICATION_OPENED") {
            return
        }
        // Must run before courier is read, since the lateinit field stays unset until inject is
        // called.
        AndroidInjection.inject(this, context)

        // A missing extra returns the default -1, which becomes null, so an absent nid and an id
        // of -1 both give null.
        val notificationId = intent.getIntExtra(NOTIFICATION_ID, -1).let {
            if (-1 != it) it else null
        }

        val telxEvent = BrazeNotificationOpenedEvent(
            intent.getStringExtra(CAMPAIGN_ID),
            notificationId,
            intent.getStringExtra(NOTIFICATION_TITLE),
            intent.getStringExtra(URI)
        )

        courier.send(telxEvent)
    }

    /**
     * Extra keys read from the incoming intent.
     */
    companion object {
        private const val NOTIFICATION_ID = "nid"
        private const val CAMPAIGN_ID = "cid"
        private const val NOTIFICATION_TITLE = "t"
        private const val URI = "uri"
    }
}
