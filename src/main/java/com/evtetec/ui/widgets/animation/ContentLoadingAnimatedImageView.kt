package com.evtetec.ui.widgets.animation

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ContentLoadingAnimatedImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AnimatedImageView(context, attrs, defStyleAttr) {

    private var postedHide = false
    private var postedShow = false
    private var dismissed = false
    /**
     * -1 means the view is not currently shown.
     */
    private var startTime = -1L

    private val delayedHide = Runnable {
        postedHide = false
        startTime = -1L
        visibility = View.GONE
    }

    private val delayedShow = Runnable {
        postedShow = false
        // A hide() during the show delay stops the view from ever appearing.
        if (!dismissed) {
            // Marks when the view actually became visible, which the minimum shown time counts
            // from.
            startTime = System.currentTimeMillis()
            visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending show and hide runnables are dropped once the view leaves the window.
        removeCallbacks()
    }

    private fun removeCallbacks() {
        removeCallbacks(delayedHide)
        removeCallbacks(delayedShow)
        postedHide = false
        postedShow = false
    }

    /**
     * Hide the progress view if it is visible. The progress view will not be
     * hidden until it has been shown for at least a minimum show time. If the
     * progress view was not yet visible, cancels showing the progress view.
     */
    @Synchronized
    fun hide() {

        dismissed = true
        removeCallbacks(delayedShow)
        postedShow = false
        // For example, a view shown 200 ms ago gets its hide posted for 300 ms later.
        val diff = System.currentTimeMillis() - startTime
        if (diff >= MinimumShownTime || startTime == -1L) {
            // The progress spinner has been shown long enough
            // OR was not shown yet. If it wasn't shown yet,
            // it will just never be shown.
            visibility = View.GONE
        } else {
            // The progress spinner is shown, but not long enough,
            // so put a delayed message in to hide it when its been
            // shown long enough.
            if (!postedHide) {
                postDelayed(delayedHide, MinimumShownTime - diff)
                // Keeps a single pending hide however often hide() is called.
                postedHide = true
            }
        }
    }

    /**
     * Show the progress view after waiting for a minimum delay. If
     * during that time, hide() is called, the view is never made visible.
     */
    @Synchronized
    fun show() {
        // Reset the start time.
        startTime = -1L
        dismissed = false
        removeCallbacks(delayedHide)
        postedHide = false
        if (!postedShow) {
            // show() followed by hide() within 500 ms never makes the view visible.
            postDelayed(delayedShow, MinimumShowDelay)
            postedShow = true
        }
    }

    companion object {

        private const val MinimumShowDelay = 500L
        private const val MinimumShownTime = 500L
    }
}
