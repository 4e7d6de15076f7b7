/*
 * Carries an ad with where it sits among ad breaks.
 */
package com.evtetec.dtci.media.player.ads

data class AdInfo(val ad: Ad, val index: Int, val adBreakIndex: Int, val adBreakSize: Int, val adRollType: String)
