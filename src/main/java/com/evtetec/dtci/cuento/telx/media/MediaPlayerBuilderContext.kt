/*
 * Keeps a mutable MediaPlayerContext seeded with defaults at construction, then lets callers
 * replace it whole or change only its start type.
 */
package com.evtetec.dtci.cuento.telx.media

import com.evtetec.helper.activity.ActivityHelper

class MediaPlayerBuilderContext(val activityHelper: ActivityHelper) {

    private var mediaPlayerContext: MediaPlayerContext

    var orientation: String

    fun retrieveMediaPlayerContext() = mediaPlayerContext

    fun updateMediaPlayerContext(context: MediaPlayerContext) {
        mediaPlayerContext = context
    }

    fun updateStartType(startType: StartTypes) {
        // copy keeps the other seven fields and replaces only startType.
        mediaPlayerContext = mediaPlayerContext.copy(startType = startType)
    }

    init {
        // Orientation is read once here, so a later rotation leaves both orientation and the
        // seeded context unchanged.
        orientation = if (activityHelper.landscape)
            "landscape"
        else
            "portrait"

        mediaPlayerContext = MediaPlayerContext(
            bingeCount = 1,
            orientation = orientation,
            savedListContent = false,
            isMuted = false,
            pathAuth = false,
            mvpd = "not applicable",
            startType = StartTypes.MANUAL,
            playerName = "exoplayer"
        )
    }
}
