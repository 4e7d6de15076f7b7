/*
 * Holds an ads error as an optional, reassignable error code plus an optional read-only URL.
 */
package com.evtetec.dtci.media.player.ads

import com.evtetec.dtci.media.player.error.AdsErrorCode

data class Error constructor(
    var code: AdsErrorCode? = null,
    val url: String? = null
)
