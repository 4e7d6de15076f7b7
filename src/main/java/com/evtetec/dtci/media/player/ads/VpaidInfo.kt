/*
 * Carries VPAID data: an integer duration defaulting to zero, plus optional parameters and domain
 * strings.
 */
package com.evtetec.dtci.media.player.ads

data class VpaidInfo(
    val duration: Int = 0,
    val parameters: String ? = null,
    val domain: String ? = null
)
