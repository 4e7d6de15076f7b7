/*
 * Pairs a click beacon type with its value, both possibly null.
 */
package com.evtetec.dtci.media.player.ads

data class ClickBeacon(

        val type: String? = null,
        val value: String? = null
)
