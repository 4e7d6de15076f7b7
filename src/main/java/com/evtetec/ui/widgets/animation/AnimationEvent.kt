/*
 * Events AnimatedImageView emits when its animation starts, loops or completes.
 */
package com.evtetec.ui.widgets.animation

sealed class AnimationEvent {
    object AnimationStarted : AnimationEvent()
    object AnimationLooping : AnimationEvent()
    object AnimationComplete : AnimationEvent()
}
