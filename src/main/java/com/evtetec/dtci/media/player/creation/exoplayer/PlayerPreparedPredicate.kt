package com.evtetec.dtci.media.player.creation.exoplayer

/**
 * Only one state value passes; every other value, known or not, yields false.
 */
internal object PlayerPreparedPredicate : (Int) -> Boolean {

    // 3 is the player's ready state
    override fun invoke(playbackState: Int): Boolean = (playbackState == 3)
}
