/*
 * Holds an ad's height and width, both zero when not given.
 */
package com.evtetec.dtci.media.player.ads

data class AdDimensions(val height: Int = 0, val width: Int = 0)
