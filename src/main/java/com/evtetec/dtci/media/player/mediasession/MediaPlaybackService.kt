/*
 * Runs a browser service whose media session forwards transport commands to one current playback
 * wrapper, built on demand for each requested media ID. Play and prepare requests go through
 * createAndPreparePlayer, which asks the factory for an audio player, wraps it with the session, a
 * notification manager and audio focus, shuts down the previous wrapper, prepares the new one and
 * publishes its ID and duration as session metadata. The prepared player is handed to the instance
 * holder, and errors go to both the session and the holder. Notification callbacks move the
 * service into and out of the foreground, and onDestroy releases the holder, player, session and
 * pending subscriptions.
 */
package com.evtetec.dtci.media.player.mediasession

import android.app.Notification
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.media.audio.AudioFocusManager

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

private const val LOG_TAG = "MediaPlaybackService"
private const val EMPTY_ROOT_ID = "empty_root_id"

/**
 * MediaBrowserServiceCompat hosting a MediaSession that drives a
 * MediaSessionMediaPlayer for audio playback.
 */
class MediaPlaybackService: MediaBrowserServiceCompat(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private lateinit var mediaSession: MediaSessionCompat
    /**
     * Records whether startForeground has been called, so notification updates only start or stop
     * foreground state on an actual transition.
     */
    private var isForegroundService = false

    @Inject
    lateinit var mediaPlayerFactory: com.evtetec.media.player.MediaPlayerFactory

    @Inject
    lateinit var audioFocusManager: AudioFocusManager

    @Inject
    lateinit var mediaPlayerInstanceHolder: MediaPlayerInstanceHolder

    private val disposables = CompositeDisposable()
    /**
     * Null until the first successful creation, so transport commands that arrive earlier do
     * nothing.
     */
    private var mediaPlayer: MediaSessionMediaPlayer? = null
    
    override fun onCreate() {
        super.onCreate()
        // Injection has to finish before any @Inject field is read, and the session callbacks read
        // them.
        AndroidInjection.inject(this)
        mediaSession = MediaSessionCompat(baseContext, LOG_TAG).apply {
            setCallback(mediaSessionCallback)
        }
        // Publishing the token is what lets browser clients reach this session; connected clients
        // build their controllers from it.
        sessionToken = mediaSession.sessionToken
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerInstanceHolder.reset()
        mediaPlayer?.release()
        mediaSession.release()
        // Disposing cancels player creations still in flight, so their success or error callbacks
        // no longer run.
        disposables.dispose()
    }

    /**
     * MediaSessionCompat Callback used to communicate events from Android
     * and other clients to the provided MediaSessionMediaPlayer.
     */
    val mediaSessionCallback: MediaSessionCompat.Callback
        get() = object : MediaSessionCompat.Callback() {
        // The getter builds a new callback object on every access; onCreate reads it once, so the
        // session holds a single instance.
        override fun onPlay() { mediaPlayer?.start() }
        override fun onStop() { mediaPlayer?.stop(); stopService() }
        override fun onPause() { mediaPlayer?.pause() }
        // toInt keeps only the low 32 bits of pos.
        override fun onSeekTo(pos: Long) { mediaPlayer?.seekTo(pos.toInt()) }
        override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) {
            // A null media ID is ignored without reporting an error.
            if (mediaId != null) {
                val disposable = createAndPreparePlayer(mediaId).subscribe({
                    // Do not call start as we only want to prepare this media
                    mediaPlayerInstanceHolder.setMediaSessionPlayer(mediaId, it)
                }, {
                    playerCreationError(it)
                })
                disposables.add(disposable)
            }
        }

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            if (mediaId != null) {
                val disposable = createAndPreparePlayer(mediaId).subscribe({
                    // Playback starts before the player is registered with the holder, unlike the
                    // prepare-only path.
                    it.start()
                    mediaPlayerInstanceHolder.setMediaSessionPlayer(mediaId, it)
                }, {
                    playerCreationError(it)
                })
                disposables.add(disposable)
            }
        }
    }

    /**
     * Notification events sent from the MediaPlaybackNotificationManager.
     */
    private val notificationManagerCallback = object: MediaPlaybackNotificationManagerCallback {
        override fun onNotificationPosted(
            ongoing: Boolean,
            notification: Notification,
            notificationId: Int
        ) {
            if (ongoing && !isForegroundService) {
                // Starting the service as well as binding it keeps it alive when clients unbind;
                // startForeground must follow this call, as it does on the next line.
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(
                        applicationContext,
                        this@MediaPlaybackService.javaClass
                    )
                )
                startForeground(notificationId, notification)
                isForegroundService = true
            } else if (!ongoing && isForegroundService) {
                isForegroundService = false
                // Passing false leaves the notification on screen while giving up foreground
                // state, for example when the notification stops being ongoing.
                stopForeground(false)
            }
        }

        override fun onNotificationCancelled() {
            // Dismissing the notification stops the whole service, not just playback.
            stopService()
        }
    }

    /**
     * Removes the notification and then tells the system that the
     * service is going away.
     * */
    private fun stopService() {
        // Passing true also removes the notification.
        stopForeground(true)
        isForegroundService = false
        stopSelf()
    }

    private fun playerCreationError(e: Throwable) {
        // The same error is sent to both the session and the holder, so session clients and holder
        // users both see it.
        mediaSession.setPlayerError(e)
        mediaPlayerInstanceHolder.setPlayerError(e)
    }

    /**
     * Creates and prepares a new MediaSessionMediaPlayer for the given ID before
     * discarding the previous instance, if any.
     *
     * On successful player creation, it will set the new MediaSession Metadata.
     */
    private fun createAndPreparePlayer(mediaId: String): Single<MediaPlayer> {
        return mediaPlayerFactory.create(mediaId, type = "AUDIO")
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                val notificationManager = MediaPlaybackNotificationManager(
                    context = this,
                    mediaSession = mediaSession,
                    callback = notificationManagerCallback,
                    notificationId = mediaId.hashCode()
                )
                val player = MediaSessionMediaPlayer(
                    mediaPlayer = it,
                    mediaSession = mediaSession,
                    notificationManager = notificationManager,
                    errorHandler = ::playerCreationError,
                    audioFocusManager = audioFocusManager,
                    mediaId = mediaId
                )
                // The old wrapper is shut down only once the factory has succeeded; if creation
                // fails, the previous player stays current.
                mediaPlayer?.shutdown()
                mediaPlayer = player
                player.prepare()
            }.flatMap {
                // Set new MediaSession Metadata so it is displayed in Notification etc
                mediaSession.setMetadata(MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it.duration.toLong())
                    .build())
                // Metadata is set before the player reaches subscribers, so it is already visible
                // when start or the holder update runs.
                Single.just(it)
            }
    }

    /**
     * No media browsing as Media ID is set externally so no need to return a root element.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ) = BrowserRoot(EMPTY_ROOT_ID, null)

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Only the empty root gets a result; other parent IDs send nothing.
        if (parentId == EMPTY_ROOT_ID) {
            result.sendResult(null)
        }
    }
}
