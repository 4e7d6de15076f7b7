/*
 * Tracks which media ids currently want audio focus and shares one system focus request among
 * them. requestAudioFocus asks the system only when no id holds focus or the last recorded change
 * was a full or transient loss; otherwise it just adds the id. abandonAudioFocus removes an id and
 * gives the request back only once the set is empty. The request's listener records every focus
 * change and republishes the four handled kinds as AudioFocusEvent values through
 * audioFocusEvents().
 */
package com.evtetec.media.audio

import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.CopyOnWriteArraySet

class AudioFocusManager(private val audioManager: AudioManager, private val contentType: Int) {

    /**
     * Serialized so that onNext calls arriving from different threads are delivered one at a time.
     */
    private val audioFocusChangeSubject: Subject<AudioFocusEvent> =
        PublishSubject.create<AudioFocusEvent>().toSerialized()

    private var currentAudioFocusRequest: AudioFocusRequestCompat? = null
    /**
     * Starts as AUDIOFOCUS_NONE, so hasLostFocus is false until the listener reports a loss.
     */
    private var latestFocusChangeEvent = AudioManager.AUDIOFOCUS_NONE

    private val focusedMediaIds = CopyOnWriteArraySet<String>() // content ids corresponding to the media that currently has focus

    /**
     * A duckable loss does not count, so ids added while ducked reuse the existing request.
     */
    private val hasLostFocus: Boolean
        get() = latestFocusChangeEvent == AudioManager.AUDIOFOCUS_LOSS ||
                latestFocusChangeEvent == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT

    fun requestAudioFocus(mediaId: String): Boolean {
        // Example: with ids {"a"} and a latest event of LOSS_TRANSIENT, a request for "b" builds a
        // fresh request; with a latest event of GAIN it only adds "b" and returns true.
        if (focusedMediaIds.isEmpty() || hasLostFocus) {
            val newAudioFocusRequest = buildAudioFocusRequest()
            // Any result other than granted returns false and leaves both the id set and the
            // stored request unchanged.
            return when (AudioManagerCompat.requestAudioFocus(audioManager, newAudioFocusRequest)) {
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                    // The old request is abandoned only after the new one is granted, so at most
                    // one request is stored.
                    currentAudioFocusRequest?.let { AudioManagerCompat.abandonAudioFocusRequest(audioManager, it) }
                    currentAudioFocusRequest = newAudioFocusRequest
                    // Set here so hasLostFocus clears before the system calls the listener.
                    latestFocusChangeEvent = AudioManager.AUDIOFOCUS_GAIN
                    focusedMediaIds.add(mediaId)
                    true
                }
                else -> false
            }
        } else {
            focusedMediaIds.add(mediaId)
            return true
        }
    }

    fun abandonAudioFocus(mediaId: String) {
        // Focus is kept while any other id remains in the set.
        focusedMediaIds.remove(mediaId)

        val audioFocusRequest = currentAudioFocusRequest
        if (focusedMediaIds.isEmpty() && audioFocusRequest != null) {
            AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
            currentAudioFocusRequest = null
        }
    }

    fun audioFocusEvents(): Observable<AudioFocusEvent> {
        // hide() stops callers from casting back to the Subject and emitting events themselves.
        return audioFocusChangeSubject.hide()
    }

    private fun buildAudioFocusRequest(): AudioFocusRequestCompat {
        // Every request asks for full gain with media usage and the constructor's content type,
        // and tells the system the app will not pause on a duckable loss.
        return AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setContentType(contentType)
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .build()
            )
            .setWillPauseWhenDucked(false)
            .setOnAudioFocusChangeListener { focusChange ->
                //Store the latest focus change in case we need to request audio focus again
                latestFocusChangeEvent = focusChange

                // Other focus codes are stored above but not published.
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        audioFocusChangeSubject.onNext(AudioFocusEvent.AUDIO_FOCUS_LOSS)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        audioFocusChangeSubject.onNext(AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        audioFocusChangeSubject.onNext(AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK)
                    }
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        audioFocusChangeSubject.onNext(AudioFocusEvent.AUDIO_FOCUS_GAIN)
                    }
                }
            }
            .build()
    }
}
