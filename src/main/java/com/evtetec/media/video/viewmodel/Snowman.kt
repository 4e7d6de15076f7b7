package com.evtetec.media.video.viewmodel

/**
 * The state of any snowman view.
 */
data class Snowman (
    /** is the snowman view displayed?  */
    val snowmanViewDisplayed: Boolean = false
)
