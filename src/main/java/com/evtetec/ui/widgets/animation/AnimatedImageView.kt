/*
 * An image view that loads an animated vector drawable named in its XML attributes and starts it
 * once attached to a window. Start, loop and completion events are published on an Rx stream. An
 * animation callback is registered on each attach and cleared on detach. When looping is enabled,
 * every end of the animation restarts it.
 */
package com.evtetec.ui.widgets.animation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.evtetec.common.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class AnimatedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr)  {

    /**
     * This is a PublishSubject, so subscribers only get events emitted after they subscribe.
     * toSerialized serializes concurrent onNext calls.
     */
    private val animationIntentSubject: Subject<AnimationEvent> = PublishSubject.create<AnimationEvent>().toSerialized()

    /**
     * The setter is private, so this value only comes from the loopAnimation XML attribute.
     */
    var loopAnimation: Boolean = false
        private set

    @DrawableRes
    var animatorResId = 0
        private set

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView)
        loopAnimation = typedArray.getBoolean(R.styleable.AnimatedImageView_loopAnimation, false)
        animatorResId = typedArray.getResourceId(R.styleable.AnimatedImageView_vectorDrawableAnimator, 0)
        setAnimatedVectorDrawable(animatorResId)
        typedArray.recycle()
    }

    private fun setAnimatedVectorDrawable(@DrawableRes resId: Int) {
        if (resId != 0) {
            // If create returns null, the current image is left as it is.
            AnimatedVectorDrawableCompat.create(context, resId)?.let { drawable ->
                setImageDrawable(drawable)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Nothing is registered or started unless the current drawable is an
        // AnimatedVectorDrawableCompat.
        val avd = drawable as? AnimatedVectorDrawableCompat
        avd?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable?) {
                super.onAnimationStart(drawable)
                animationIntentSubject.onNext(AnimationEvent.AnimationStarted)
            }

            override fun onAnimationEnd(drawable: Drawable?) {
                // The restart is posted to the view's message queue instead of being run inside
                // the end callback.
                post {
                    if (loopAnimation) {
                        avd.start()
                        animationIntentSubject.onNext(AnimationEvent.AnimationLooping)
                    } else {
                        animationIntentSubject.onNext(AnimationEvent.AnimationComplete)
                    }
                }
            }
        })
        // The animation starts after the callback is registered, so AnimationStarted is emitted.
        avd?.start()
    }

    /**
     * Callbacks are cleared here because each attach registers a new one. Otherwise repeated
     * attaches would stack callbacks and emit duplicate events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (drawable as? AnimatedVectorDrawableCompat)?.clearAnimationCallbacks()
    }

    /**
     * hide() stops subscribers from casting the result back to a Subject and emitting their own
     * events.
     */
    fun animationEvents(): Observable<AnimationEvent> = animationIntentSubject.hide()

}
