package com.evtetec.dtci.media.player.mediasession

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

/**
 * Controller that manages the creation of low importance (Android O+)
 * `MediaStyle` media session notifications for playback to the user.
 */
class MediaPlaybackNotificationManager(
        private val context: Context,
        private val mediaSession: MediaSessionCompat?,
        private val callback: MediaPlaybackNotificationManagerCallback,
        private val notificationId: Int
) {

    /**
     * Manager used to manage the creation and updating of the media session's notification.
     */
    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Represents whether this instance of the playback notification is the initial one or a
     * subsequent one.
     */
    private var initialNotification = true

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this call needs
     * notificationManager above it and must not touch actions or notificationBuilder below it.
     */
    init {
        createNotificationChannel()
    }

    /**
     * Map of playback state action constants to their representative notification actions.
     */
    private val actions: Map<Long, NotificationCompat.Action> = mapOf(
            PlaybackStateCompat.ACTION_PAUSE to NotificationCompat.Action(
                    R.drawable.notification_icon_pause,
                    context.getString(R.string.pause_notification_action_title),
                    pendingIntent(PlaybackStateCompat.ACTION_PAUSE)
            ),
            PlaybackStateCompat.ACTION_PLAY to NotificationCompat.Action(
                    R.drawable.notification_icon_play,
                    context.getString(R.string.play_notification_action_title),
                    pendingIntent(PlaybackStateCompat.ACTION_PLAY)
            )
    )

    /**
     * Playback notification builder that gets updated and rebuilt every time the notification
     * is shown.
     */
    private val notificationBuilder = NotificationCompat.Builder(context, getNotificationChannelId())
            .apply {
                setContentTitle("Content title")
                setContentText("Content Subtitle")
                setSubText("subtext")
                setContentIntent(mediaSession?.controller?.sessionActivity)
                // Swiping the notification away sends ACTION_STOP through the media button
                // receiver.
                setDeleteIntent(pendingIntent(PlaybackStateCompat.ACTION_STOP))
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setSmallIcon(R.drawable.notification_small_icon)
                // The compact view shows only the first added action, and pause is added before
                // play.
                setStyle(MediaStyle()
                        .setMediaSession(mediaSession?.sessionToken)
                        .setShowActionsInCompactView(0)
                )
            }

    /**
     * Retrieves the media playback notification's channel ID.
     */
    private fun getNotificationChannelId(): String {
        return context.getString(R.string.media_playback_notification_channel_id)
    }

    /**
     * Creates the dedicated media playback notification channel
     * if it has not yet been created.
     */
    private fun createNotificationChannel() {
        // Notification channels exist only on Android O and later; older versions ignore the
        // builder's channel ID.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val name = context.getString(R.string.media_playback_notification_channel_name)
        val description = context.getString(R.string.media_playback_notification_channel_description)
        // Calling this again with the same ID does not add a second channel.
        val channel = NotificationChannel(getNotificationChannelId(), name, NotificationManager.IMPORTANCE_LOW)
        channel.description = description

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Builds the appropriate playback notification based on the media session's current state.
     */
    fun showNotification() {
        val playbackState = mediaSession?.controller?.playbackState

        // If there is no playback state, the actions from the previous call stay on the builder.
        if (playbackState != null) {
            notificationBuilder.apply {
                clearActions()
                actions
                        .filterKeys { playbackState.actions and it == it }
                        .forEach { (_, action) -> addAction(action) }
            }
        }

        val notification = notificationBuilder.build()
        notificationManager.notify(notificationId, notification)
        // Ongoing is true for the first post and for any post made while the state is playing.
        callback.onNotificationPosted(initialNotification || playbackState?.state == PlaybackStateCompat.STATE_PLAYING, notification, notificationId)
        initialNotification = false
    }

    /**
     * Cancels the playback notification and notifies the callback.
     */
    fun removeNotification() {
        notificationManager.cancel(notificationId)
        callback.onNotificationCancelled()
    }

    private fun pendingIntent(action: Long): PendingIntent {
        return MediaButtonReceiver.buildMediaButtonPendingIntent(context, action)
    }
}
