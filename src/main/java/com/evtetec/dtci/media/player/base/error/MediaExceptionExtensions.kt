package com.evtetec.dtci.media.player.base.error

import com.evtetec.datg.walkman.WalkmanException
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason

/** The code of the media player component. */
const val COMPONENT_MEDIA_PLAYER = "MP"

/** The code of the walkman feature. */
const val FEATURE_WALKMAN = "WKM"

/** The code of the base media player feature. */
const val FEATURE_BASE_MEDIA_PLAYER = "BMP"

/**
 * Converts a potential [Throwable] object into a [MediaException] and providing the necessary media
 * player feature in the [MediaException.feature] field based on the type of the underlying throwable.
 */
internal fun Throwable.toMediaException(): MediaException {
    // An existing MediaException is returned as is, so its feature and code are kept; a Walkman
    // error without a code gets "000".
    return when (this) {
        is MediaException -> this
        is WalkmanException -> MediaException(toReason(), COMPONENT_MEDIA_PLAYER, FEATURE_WALKMAN, errorCode?.toString() ?: "000", message, cause)
        else -> MediaException(Reason.UNEXPECTED_ERROR, COMPONENT_MEDIA_PLAYER, FEATURE_BASE_MEDIA_PLAYER, "000", message, cause)
    }
}

/** Maps a [WalkmanException] to a [Reason] object. */
internal fun WalkmanException.toReason(): Reason {
    // Only an exact "DRM Error" message maps to UNSUPPORTED_DRM; any other or null message is
    // unexpected.
    return when (message) {
        "DRM Error" -> Reason.UNSUPPORTED_DRM
        else -> Reason.UNEXPECTED_ERROR
    }
}
