/*
 * Declares one operation that picks a Walkman from content type, download id and a primary flag.
 */
package com.evtetec.dtci.media.player.creation.playerSelector

import com.evtetec.datg.walkman.Walkman
import com.evtetec.dtci.media.sessionManager.model.ContentType

interface WalkmanSelector {
    fun selectWalkman(contentType: ContentType, downloadId: Long, primary: Boolean): Walkman
}
