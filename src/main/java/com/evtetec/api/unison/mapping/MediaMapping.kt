/*
 * Maps raw video and audio records to the model media types. Only video carries metering, taken
 * from an optional content authorization.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.model.core.ContentMetering
import com.evtetec.model.media.Audio
import com.evtetec.model.media.Video

// Video

fun com.evtetec.api.unison.raw.Video.toVideo(contentAuthorization: ContentAuthorization? = null): Video {
    return Video(
        id = id,
        title = title,
        subtitle = subtitle,
        duration = duration,
        playbackId = playbackId,
        metadata = metadata?.toMetadata(),
        thumbnail = thumbnail?.toThumbnail(),
        metering = contentAuthorization?.metering?.let {
            // Built only when both the authorization and its metering are present, otherwise
            // metering is null. isMetered is renamed to shouldMeter.
            ContentMetering(
                remaining = it.remaining,
                shouldMeter = it.isMetered,
            )
        },
    )
}

fun com.evtetec.api.unison.raw.Audio.toAudio(): Audio {
    return Audio(
        id = id,
        title = title,
        playbackId = playbackId,
        metadata = metadata?.toMetadata(),
        thumbnail = thumbnail?.toThumbnail(),
    )
}
