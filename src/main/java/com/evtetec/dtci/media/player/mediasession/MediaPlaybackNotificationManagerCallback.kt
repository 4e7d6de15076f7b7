package com.evtetec.dtci.media.player.mediasession

import android.app.Notification

/**
 * An interface that allows reporting back to the caller the posting or cancellation of
 * the playback notification.
 */
interface MediaPlaybackNotificationManagerCallback {
    /**
     * Callback that indicates that the playback notification has been posted.
     */
    fun onNotificationPosted(ongoing: Boolean, notification: Notification, notificationId: Int)

    /**
     * Callback that indicates that the playback notification has been cancelled.
     */
    fun onNotificationCancelled()
}
