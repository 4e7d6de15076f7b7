/*
 * Reports a failure to a media session as an error playback state. It uses the throwable's
 * MediaException cause, or else a generic unexpected-error exception built here.
 */
package com.evtetec.dtci.media.player.mediasession

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.common.error.Severity
import com.evtetec.media.common.error.mediaExceptionCause

private const val COMPONENT_MEDIA_PLAYER = "MP"
private const val FEATURE_MEDIA_SESSION_PLAYER = "MSP"

fun MediaSessionCompat.setPlayerError(throwable: Throwable) {
	val mediaException = throwable.mediaExceptionCause() ?: createMediaException()
	val playbackState = PlaybackStateCompat.Builder().apply {
		// An error code that is not numeric becomes 0. Position and speed are set to 0 because
		// playback has failed.
		setErrorMessage(mediaException.errorCode.toIntOrNull() ?: 0, mediaException.instrumentationCode)
		setState(PlaybackStateCompat.STATE_ERROR, 0, 0f)
	}.build()
	setPlaybackState(playbackState)
}

/**
 * MediaSessionMediaPlayer also uses this for audio focus failures. Every exception built here
 * carries the same reason, component, feature and code.
 */
fun createMediaException(message: String? = null, severity: Severity = Severity.FAILURE) : MediaException =
		MediaException(
				Reason.UNEXPECTED_ERROR,
				COMPONENT_MEDIA_PLAYER,
				FEATURE_MEDIA_SESSION_PLAYER,
				"000",
				message,
				severity = severity
		)
