/*
 * Connects to the playback service through a media browser and exposes the connection as a
 * Completable. connect starts at most one attempt and returns a shared subject, which the callback
 * completes on success or fails on failure before replacing it, so a later connect can retry. On
 * success the callback builds a controller from the session token for getTransportControls.
 * disconnect clears the controller and the subject.
 */
package com.evtetec.dtci.media.player.mediasession

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

/**
 * Contains a connection to a MediaPlaybackService
 */
class MediaPlaybackServiceConnector(
    context: Context,
    serviceComponent: ComponentName
) {
    private var mediaController: MediaControllerCompat? = null
    /**
     * Reassigned after a failure or disconnect so each attempt gets its own subject.
     */
    private var connectionSubject = CompletableSubject.create()
    private var isConnecting = false

    private val mediaBrowserConnectionCallback =
        MediaBrowserConnectionCallback(context)
    private val mediaBrowser = MediaBrowserCompat(
        context,
        serviceComponent,
        mediaBrowserConnectionCallback, null
    )

    fun connect(): Completable = if (mediaBrowser.isConnected) {
        Completable.complete()
    } else {
        // Callers arriving during an attempt get the same pending subject without a second connect
        // call.
        if (!isConnecting) {
            isConnecting = true
            mediaBrowser.connect()
        }
        connectionSubject
    }

    fun disconnect() {
        mediaBrowser.disconnect()
        isConnecting = false
        mediaController = null
        // A fresh subject makes the next connect wait for a new attempt instead of the old
        // completed one.
        connectionSubject = CompletableSubject.create()
    }

    /**
     * Null until onConnected runs and again after disconnect.
     */
    fun getTransportControls() = mediaController?.transportControls

    private inner class MediaBrowserConnectionCallback(
        private val context: Context
    ) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mediaController =
                MediaControllerCompat(context, mediaBrowser.sessionToken)
            isConnecting = false
            connectionSubject.onComplete()
        }

        override fun onConnectionFailed() {
            isConnecting = false
            connectionSubject.onError(IllegalStateException("Failed to connect to MediaPlaybackService"))
            // Current subscribers have already received the error; the new subject serves the next
            // attempt.
            connectionSubject = CompletableSubject.create()
        }
    }
}
