/*
 * Pairs an Android Context with an optional region language, null by default.
 */
package com.evtetec.dtci.media.player.creation.model

import android.content.Context

data class PlayerTracksData (
        val context: Context,
        val regionLanguage: String? = null
        )
