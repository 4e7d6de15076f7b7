/*
 * A seek bar that widens its track through a series of drawable frames while the user drags, fades
 * the thumb out and back in, and runs a colour animation when the drag ends. Touch events reach
 * the platform through the private interceptor, which is installed in init. It applies the current
 * frame, forwards events to the listener given to setOnSeekBarChangeListener, and pushes the
 * dragged value to the time indicator listener. Two countdown timers step the shared
 * nextSeekBarFrame and restoreDrawable fields. The currentlyTracking and currentlyAnimating flags
 * gate the progress setters so that outside updates do not fight a drag or a running colour
 * animation.
 */
package com.evtetec.media.controls.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.evtetec.media.R
import kotlin.math.roundToInt

/**
 * Visual Seekbar
 */
class ExpandableTravelSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var masterListener: SeekBar.OnSeekBarChangeListener? = null
    /**
     * Receives every event the interceptor forwards; each call to setOnSeekBarChangeListener
     * replaces it.
     */
    private var localAndCastListener: SeekBar.OnSeekBarChangeListener? = null

    private var timeIndicatorListener: TimeIndicatorListener? = null

    /**
     * Last progress value seen by the interceptor, sent on to the time indicators.
     */
    private var currentSeekProgress: Int = 0

    /**
     * Callback for the time labels; updateTimeIndicatorsForCast passes the same dragged progress
     * value to both methods.
     */
    interface TimeIndicatorListener {
        fun updateCurrent(currentTimeMs: Int)
        fun updateTotal(currentTimeMs: Int)
    }

    fun setTimeIndicatorListener(timeIndicatorListener: TimeIndicatorListener?) {
        this.timeIndicatorListener = timeIndicatorListener
    }

    //Util Function to Update Time indicators based on chromecast on Seek
    private fun updateTimeIndicatorsForCast() {
        // Both methods get the same number, so dragging to 42 calls updateCurrent(42) and then
        // updateTotal(42).
        timeIndicatorListener?.updateCurrent(currentSeekProgress)
        timeIndicatorListener?.updateTotal(currentSeekProgress)
    }

    /**
     * The listener is never handed to the platform. The interceptor stays registered and forwards
     * to localAndCastListener, so calling this keeps the drag animations. The first call also
     * fills masterListener, and later calls leave it unchanged unless it is still null.
     */
    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        if (masterListener == null) { // We only want this value set once on initialization of the control
            masterListener = listener
        }

        localAndCastListener = listener
    }

    /**
     * Calls the superclass directly, skipping the animation gate in setProgress.
     */
    private fun forceSetProgress(progress: Int) {
        super.setProgress(progress)
    }

    /**
     * Updates are dropped while a colour animator runs, and this includes the interceptor's own
     * call, so the bar keeps its value until the animation ends.
     */
    override fun setProgress(progress: Int) {
        if (!currentlyAnimating) {
            forceSetProgress(progress)
        }

    }

    private fun forceSetSecondaryProgress(secondaryProgress: Int) {
        super.setSecondaryProgress(secondaryProgress)
    }

    /**
     * Dropped while dragging and while a colour animation runs, so the buffered amount cannot
     * change the bar mid-gesture.
     */
    override fun setSecondaryProgress(secondaryProgress: Int) {
        if (!currentlyTracking && !currentlyAnimating) {
            forceSetSecondaryProgress(secondaryProgress)
        }
    }

    /**
     * Converts a percentage of max into progress units. With max 600 and a value of 25, 25 / 100 *
     * 600 = 150.0, which rounds to 150. The result goes through setSecondaryProgress, so the same
     * gates apply.
     */
    fun setSecondaryProgressPercentage(secondaryProgressPercentageValue: Int) {
        val currentMaxSeekProgressInSeconds = max.toDouble()

        val newProgress = secondaryProgressPercentageValue.toDouble() / 100 * currentMaxSeekProgressInSeconds
        val secondaryProgress = newProgress.roundToInt()

        secondaryProgress.also { setSecondaryProgress(it) }
    }

    /**
     * Replaces the interceptor with a listener that snaps user moves back to the value held at
     * touch start. While it is installed, no events reach localAndCastListener, no expand or fade
     * animations run, and the time indicators are not updated.
     */
    fun disableSeekBar() {
        super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // store the current progress value for later use
            var currentProgress = 0

            override fun onProgressChanged(seekBar: SeekBar?, seekProgress: Int, fromUser: Boolean) {
                // set the previous progress once changes are detected from the user, effectively preventing them
                if (fromUser) {
                    // Goes through this class's setProgress, so the snap-back is skipped while a
                    // colour animator runs.
                    setProgress(currentProgress)
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // store the current progress value
                currentProgress = seekBar.progress

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    /**
     * Reinstalls the interceptor, undoing disableSeekBar.
     */
    fun enableSeekBar() {
        super.setOnSeekBarChangeListener(interceptor)
    }

    // A listener that animates the bar while the user is tracking and forwards all events to the set listener
    private val interceptor = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, seekProgress: Int, fromUser: Boolean) {
            if (currentlyTracking) {
                // The timers advance restoreDrawable. During a drag the new frame reaches the
                // screen here, on each progress change, or through resetDrawables.
                progressDrawable = restoreDrawable
            }
            localAndCastListener?.onProgressChanged(seekBar, seekProgress, fromUser)
            // Stored before updateTimeIndicatorsForCast reads it on the next lines.
            currentSeekProgress = seekProgress
            setProgress(seekProgress)
            updateTimeIndicatorsForCast()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // On a ValueAnimator, cancel also fires onAnimationEnd, which clears
            // currentlyAnimating and resets the drawables. This lets the setSecondaryProgress(0)
            // below get past the gate.
            cancelAnimations()
            scrubBallAnimOut.start()
            animateSeekBar(true)
            // Must run before currentlyTracking becomes true, or setSecondaryProgress would ignore
            // it.
            setSecondaryProgress(0)
            currentlyTracking = true
            localAndCastListener?.onStartTrackingTouch(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            currentlyTracking = false
            scrubBallAnimIn.start()
            // Restores the forward drawable captured at construction; the expand timer may have
            // moved it to a later frame.
            forwardDrawable = seekBar0
            animateSeekBar(false)
            // Fades the secondary tint from travelColor to backgroundColor. Until it ends, the
            // progress setters ignore outside updates; then resetDrawables clears the tints and
            // the secondary progress.
            seekBackwardColorAnimator.start()
            localAndCastListener?.onStopTrackingTouch(seekBar)
        }
    }

    /**
     * Cancels only the animators that are running. Cancelling a colour animator runs its end
     * listener, so currentlyAnimating becomes false and the drawables are reset.
     */
    fun cancelAnimations() {
        if (seekForwardColorAnimator.isRunning) {
            seekForwardColorAnimator.cancel()
        }
        if (seekBackwardColorAnimator.isRunning) {
            seekBackwardColorAnimator.cancel()
        }
        if (scrubBallAnimIn.isRunning) {
            scrubBallAnimIn.cancel()
        }
        if (scrubBallAnimOut.isRunning) {
            scrubBallAnimOut.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Copied to a local so the nullable var can be smart-cast.
        val markers = adMarkers
        if (!markers.isNullOrEmpty()) {
            // A new Paint is created on every draw that has markers.
            drawAdMarkers(canvas, markers, this, progressColor to adMarkerColor, Paint())
        }
    }

    /**
     * Null and an empty list both skip marker drawing in onDraw.
     */
    private var adMarkers: List<Pair<Int, Boolean>>? = emptyList()
    /**
     * Next frame the expand timer will show, from 1 up to 6; the shrink timer walks it back down.
     */
    private var nextSeekBarFrame = 1

    fun setAdMarkers(adMarkers: List<Pair<Int, Boolean>>?) {
        // Only stores the list without invalidating, so the markers appear on the next redraw.
        this.adMarkers = adMarkers
    }

    private var currentlyTracking = false
    private var currentlyAnimating = false
    /**
     * Captured from the progress drawable the superclass set from attributes before this
     * initializer runs; the shrink timer returns to it.
     */
    private val seekBar0 = progressDrawable // Base Background-seekbar(de-selected)
    /**
     * requireNotNull throws IllegalArgumentException if the resource cannot be loaded, which fails
     * construction.
     */
    private val seekBar1: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_intermediate_1))
    private val seekBar2: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_intermediate_2))
    private val seekBar3: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_intermediate_3))
    private val seekBar4: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_intermediate_4))
    private val seekBar5: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_intermediate_5))
    private val seekBarForward1: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_forward_intermediate_1))
    private val seekBarForward2: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_forward_intermediate_2))
    private val seekBarForward3: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_forward_intermediate_3))
    private val seekBarForward4: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_forward_intermediate_4))
    private val seekBarForward5: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_forward_intermediate_5))
    private val seekBarForwardExpanded: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.seek_bar_forward_pressed))

    /**
     * Drawable the bar returns to after a drag or animation; the timers overwrite it frame by
     * frame.
     */
    private var restoreDrawable: Drawable = progressDrawable
    /**
     * Assigned in init from forwardProgressDrawable, then moved through the forward frames by the
     * expand timer.
     */
    private var forwardDrawable: Drawable

    private val progressColor = ContextCompat.getColor(context, R.color.media_player_progress_bar_color)
    private val travelColor = ContextCompat.getColor(context, R.color.media_player_progress_bar_secondary_color)
    private val backgroundColor = ContextCompat.getColor(context, R.color.media_player_progress_bar_background)
    private val adMarkerColor = ContextCompat.getColor(context, R.color.media_player_progress_bar_ad_marker_color)
    /**
     * The forward animator tints the progress, and the backward animator tints the secondary
     * progress.
     */
    private val seekForwardColorAnimator = createSeekColorAnimator()
    private val seekBackwardColorAnimator = createSeekColorAnimator(false)
    /**
     * The thumb fades out from 255 to 0 and back in from 0 to 255 over ANIM_FADE_DURATION.
     */
    private val scrubBallAnimOut = createScrubBallControlAnimator(255, 0)
    private val scrubBallAnimIn = createScrubBallControlAnimator(0, 255)
    private val progressPressedDrawable: Drawable
    private val seekBarForward0: Drawable

    /**
     * Runs for 300 ms from travelColor to progressColor when forward, or to backgroundColor
     * otherwise. It sets currentlyAnimating for its whole run and calls resetDrawables when it
     * finishes or is cancelled.
     */
    private fun createSeekColorAnimator(forward: Boolean = true): ValueAnimator =
        ValueAnimator.ofArgb(
            travelColor,
            if (forward) progressColor else backgroundColor,
        ).setDuration(300)
            .apply {
                addUpdateListener {
                    (it.animatedValue as? Int)?.let {
                        if (forward) {
                            progressTintList = it.colorOf
                        } else {
                            secondaryProgressTintList = it.colorOf
                        }
                        // The tint change alone may not repaint the drawable, so it is invalidated
                        // on each frame.
                        progressDrawable.invalidateSelf()
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        currentlyAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        currentlyAnimating = false
                        resetDrawables()
                    }
                })
            }

    /**
     * Wraps a colour int in a single-colour ColorStateList for the tint properties.
     */
    private val Int.colorOf
        get() = ColorStateList.valueOf(this)

    /**
     * Clears both tints, shows restoreDrawable and zeroes the secondary progress through the
     * forced setter, so the tracking and animating gates cannot block it.
     */
    private fun resetDrawables() {
        progressTintList = null
        secondaryProgressTintList = null
        progressDrawable = restoreDrawable
        forceSetSecondaryProgress(0)
    }

    // Scrubball ObjectAnimators configuration:

    private fun createScrubBallControlAnimator(alphaStart: Int, alphaEnd: Int) =
        ObjectAnimator.ofInt(
            thumb.mutate(),
            "alpha",
            alphaStart,
            alphaEnd,
        ).setDuration(
            ANIM_FADE_DURATION,
        )

    // state indicator animations start:

    private fun animateSeekBar(expanding: Boolean) {
        if (expanding) {
            shrinkTimer.cancel()
            expandTimer.start()
        } else {
            expandTimer.cancel()
            shrinkTimer.start()
        }
    }

    /**
     * Interval equals duration, so it ticks about once and then onFinish shows seekBar0.
     * onFinish resets nextSeekBarFrame to 1, so the next expansion starts from the first frame.
     */
    private val shrinkTimer = object : CountDownTimer(SEEK_BAR_ANIM_DURATION, SEEK_BAR_ANIM_DURATION) {
        override fun onTick(millisUntilFinished: Long) {
            when (nextSeekBarFrame) {
                6 -> {
                    restoreDrawable = seekBar5
                    progressDrawable = restoreDrawable
                    nextSeekBarFrame = 5
                }
                5 -> {
                    restoreDrawable = seekBar4
                    progressDrawable = restoreDrawable
                    nextSeekBarFrame = 4
                }
                4 -> {
                    restoreDrawable = seekBar3
                    progressDrawable = restoreDrawable
                    nextSeekBarFrame = 3
                }
                3 -> {
                    restoreDrawable = seekBar2
                    progressDrawable = restoreDrawable
                    nextSeekBarFrame = 2
                }
                2 -> {
                    restoreDrawable = seekBar1
                    progressDrawable = restoreDrawable
                    nextSeekBarFrame = 1
                }
                else -> {
                    restoreDrawable = seekBar0
                    progressDrawable = restoreDrawable
                }
            }
        }

        override fun onFinish() {
            restoreDrawable = seekBar0
            progressDrawable = restoreDrawable
            nextSeekBarFrame = 1
        }
    }

    /**
     * With 75 ms and 15 ms, up to five ticks step frames 1 to 5 and leave nextSeekBarFrame at 6,
     * and onFinish then selects the expanded drawables. If fewer ticks fire, nextSeekBarFrame
     * stops lower, and a later shrink starts from that frame. Only restoreDrawable and
     * forwardDrawable change here, so the bar shows a new frame only on the next progress change
     * through the interceptor.
     */
    private val expandTimer = object : CountDownTimer(SEEK_BAR_ANIM_DURATION, SEEK_BAR_ANIM_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            when (nextSeekBarFrame) {
                1 -> {
                    restoreDrawable = seekBar1
                    forwardDrawable = seekBarForward1
                    nextSeekBarFrame = 2
                }
                2 -> {
                    restoreDrawable = seekBar2
                    forwardDrawable = seekBarForward2
                    nextSeekBarFrame = 3
                }
                3 -> {
                    restoreDrawable = seekBar3
                    forwardDrawable = seekBarForward3
                    nextSeekBarFrame = 4
                }
                4 -> {
                    restoreDrawable = seekBar4
                    forwardDrawable = seekBarForward4
                    nextSeekBarFrame = 5
                }
                5 -> {
                    restoreDrawable = seekBar5
                    forwardDrawable = seekBarForward5
                    nextSeekBarFrame = 6
                }
                else -> {
                    restoreDrawable = progressPressedDrawable
                    forwardDrawable = seekBarForwardExpanded
                }
            }
        }

        override fun onFinish() {
            restoreDrawable = progressPressedDrawable
            forwardDrawable = seekBarForwardExpanded
        }
    }

    /**
     * Both attributes are mandatory. A layout without either one makes requireNotNull throw, and
     * the view cannot be inflated.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableTravelSeekBar,
        )
        progressPressedDrawable = requireNotNull(typedArray.getDrawable(R.styleable.ExpandableTravelSeekBar_expandedProgressDrawable))
        seekBarForward0 = requireNotNull(typedArray.getDrawable(R.styleable.ExpandableTravelSeekBar_forwardProgressDrawable))
        forwardDrawable = seekBarForward0
        typedArray.recycle()
        // Registered through super because this class's override only stores listeners.
        super.setOnSeekBarChangeListener(interceptor)
    }
}

/**
 * Duration 75 and interval 15 give the expand timer up to five frame steps. The shrink timer uses
 * 75 for both values, giving a single step before onFinish.
 */
private const val SEEK_BAR_ANIM_DURATION = 75L
private const val SEEK_BAR_ANIM_INTERVAL = 15L
private const val ALPHA_START = 0
private const val ALPHA_END = 255
private const val ANIM_FADE_DURATION = 300L
private const val SEEK_BAR_FRAME_1 = 1
private const val SEEK_BAR_FRAME_2 = 2
private const val SEEK_BAR_FRAME_3 = 3
private const val SEEK_BAR_FRAME_4 = 4
private const val SEEK_BAR_FRAME_5 = 5
private const val SEEK_BAR_FRAME_6 = 6
private const val MEDIA_CONTROLS_ANIMATION_DURATION = 300L
private const val ONE_HUNDRED = 100
