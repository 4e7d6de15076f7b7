package com.evtetec.pinwheel.v2.visibilityevents

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private const val VISIBILITY_PERCENT_VISIBLE_THRESHOLD: Float = 0.05f
private const val VISIBILITY_PERCENT_HALF_VISIBLE: Float = 0.5f
private const val VISIBILITY_PERCENT_VISIBLE_FULL_THRESHOLD: Float = 0.999f

/**
 * A [RecyclerView.OnScrollListener] that generates [VisibilityEvent]s based on the visibility of
 * views within this [RecyclerView].
 *
 * Views that should be part of this process should register via the [VisibilityEventsGeneratorRegistry]
 * interface.
 *
 * [VisibilityEvent]s emitted from this [RecyclerView.OnScrollListener] are emitted on the main thread.
 *
 * @param computationScheduler a [Scheduler] on which view visibility is computed
 * @param mainThreadScheduler a [Scheduler] on which visibility events should be emitted
 */
class VisibilityEventsGeneratorRecyclerViewOnScrollListener(
        computationScheduler: Scheduler,
        mainThreadScheduler: Scheduler
) : RecyclerView.OnScrollListener(),
        VisibilityEventsGeneratorRegistry {

    /**
     * Reused for every view so a scroll pass allocates no Rect. Only the map step before observeOn
     * writes it, on the thread that calls onScrolled.
     */
    private val viewVisibleBounds = Rect()
    /**
     * Weak keys keep the registry from holding views alive. An entry disappears once its view is
     * garbage collected, even without unregistering.
     */
    private val registeredViews: MutableMap<View, RegisteredViewData> = WeakHashMap()
    private val onScrolledEventPublisher = PublishSubject.create<Unit>()

    // Relays the processed visibility events to observers of visibilityEvents()
    private val visibilityEventsPublisher = PublishSubject.create<VisibilityEvent>()

    init {
        onScrolledEventPublisher
                .map {
                    // Reads view heights on the thread that called onScrolled, before the hop to
                    // the computation scheduler. toList() gives the computation side a snapshot
                    // instead of the live WeakHashMap.
                    gatherPipelineViewData()
                }
                .observeOn(computationScheduler) // Move work off main thread

                .flatMapIterable { data -> data }
                .flatMap { pipelineViewData ->
                    val visiblePercent = viewVisiblePercent(pipelineViewData)

                    // Track whether the view's total visible height, expressed as a percentage, increased
                    // since the previous computation
                    val visibilityPercentageIncreased =
                            0f < visiblePercent - pipelineViewData.data.lastComputedVisiblePercent

                    // Save the current visibility percentage for the next computation
                    pipelineViewData.data.lastComputedVisiblePercent = visiblePercent

                    val visibilityEvent =
                            generateVisibilityEvent(pipelineViewData, visiblePercent, visibilityPercentageIncreased)

                    // Views whose state produced no event emit nothing downstream.
                    if (visibilityEvent == null) {
                        Observable.empty<Pair<WeakReference<VisibilityEventsCallback>, VisibilityEvent>>()
                    } else {
                        Observable.just(
                                Pair(pipelineViewData.data.callbackRef, visibilityEvent)
                        )
                    }
                }
                .observeOn(mainThreadScheduler)    // Move emission of event off the computation thread
                .doOnNext {
                    // Notify the registered callback, if it is still alive
                    val (callbackRef, visibilityEvent) = it
                    // The callback runs before the same event reaches visibilityEvents()
                    // subscribers.
                    callbackRef?.get()?.onVisibilityEvent(visibilityEvent)
                }
                .map { it.second }
                .subscribe(visibilityEventsPublisher)
    }

    private fun gatherPipelineViewData(): List<PipelineViewData> {
        return registeredViews
                .toList()
                .map {
                    PipelineViewData(
                            it.second,
                            it.first.height,
                            viewVisibleHeight(it.first)
                    )
                }
    }

    /**
     * @return the [View]'s currently visible height (returns 0 if the view is not attached to a window,
     * the view's height is 0, or no part of the view is visible)
     */
    private fun viewVisibleHeight(view: View): Int {
        // getGlobalVisibleRect is called only for attached views with nonzero height. It returns
        // false when the view is fully clipped, which yields 0.
        val visibleHeight = if (view.isAttachedToWindow && view.height != 0 &&
                view.getGlobalVisibleRect(viewVisibleBounds)) {
            viewVisibleBounds.height()
        } else {
            0
        }

        return visibleHeight
    }

    /**
     * @return a Float within the range [0..1] where 1 indicates the view is completely visible and 0
     * indicates the view is not visible at all
     */
    private fun viewVisiblePercent(pipelineViewData: PipelineViewData): Float {
        val viewHeight = pipelineViewData.height

        // Guards division by zero. A zero-height view counts as 0% visible. For example, height
        // 200 with 120 visible gives 0.6.
        return if (0f < viewHeight) {
            pipelineViewData.visibleHeight.toFloat() / viewHeight.toFloat()
        } else {
            0f
        }
    }

    private fun generateVisibilityEvent(
            pipelineViewData: PipelineViewData,
            visiblePercent: Float,
            visibilityPercentageIncreased: Boolean
    ): VisibilityEvent? {
        // Branch order matters. For example, 0.03 falls under the 5% branch and 0.3 under the
        // below-half branch. 0.9995 is checked against the full threshold before the half check,
        // so it reaches VISIBLE_FULL rather than VISIBLE_ABOVE_50_PERCENT. 0.7 is above half.
        return when {
            visiblePercent < VISIBILITY_PERCENT_VISIBLE_THRESHOLD ->
                onAboveVisibleThreshold(pipelineViewData.data, visibilityPercentageIncreased)

            visiblePercent < VISIBILITY_PERCENT_HALF_VISIBLE ->
                onBelowHalfVisible(pipelineViewData.data)

            VISIBILITY_PERCENT_VISIBLE_FULL_THRESHOLD < visiblePercent ->
                onAboveVisibleFullThreshold(pipelineViewData.data)

            VISIBILITY_PERCENT_HALF_VISIBLE <= visiblePercent ->
                onAboveHalfVisible(pipelineViewData.data)

            else -> null
        }
    }

    private fun onAboveVisibleThreshold(
            data: RegisteredViewData,
            visibilityPercentageIncreased: Boolean
    ): VisibilityEvent? {
        val visibilityEvent: VisibilityEvent?

        when {
            // Under 5% visible, direction decides the target state. A rise moves to
            // VISIBLE_BELOW_50_PERCENT and a fall or no change moves to INVISIBLE. Because of &&,
            // moveToState runs only in the branch whose flag matches.
            visibilityPercentageIncreased &&
                    data.moveToState(VisibilityState.VISIBLE_BELOW_50_PERCENT).isIncreasing -> {
                visibilityEvent = VisibilityEvent.BecameVisible(data.id)
            }

            !visibilityPercentageIncreased &&
                    data.moveToState(VisibilityState.INVISIBLE).isDecreasing -> {
                visibilityEvent = VisibilityEvent.BecameHidden(data.id)
            }

            else -> visibilityEvent = null
        }

        return visibilityEvent
    }

    private fun onBelowHalfVisible(data: RegisteredViewData): VisibilityEvent? {
        val visibilityEvent: VisibilityEvent?
        val stateTransition = data.moveToState(VisibilityState.VISIBLE_BELOW_50_PERCENT)

        when {
            // Entering from INVISIBLE reports BecameVisible. Dropping from a higher state reports
            // WentUnder50PercentVisible instead.
            stateTransition.isIncreasing and (VisibilityState.INVISIBLE == stateTransition.oldState) ->
                visibilityEvent = VisibilityEvent.BecameVisible(data.id)

            stateTransition.isDecreasing ->
                visibilityEvent = VisibilityEvent.WentUnder50PercentVisible(data.id)

            else -> visibilityEvent = null
        }

        return visibilityEvent
    }

    private fun onAboveHalfVisible(data: RegisteredViewData): VisibilityEvent? {
        val visibilityEvent: VisibilityEvent?
        val stateTransition = data.moveToState(VisibilityState.VISIBLE_ABOVE_50_PERCENT)

        if (stateTransition.isIncreasing) {
            visibilityEvent = VisibilityEvent.WentOver50PercentVisible(data.id)
        } else {
            visibilityEvent = null
        }

        return visibilityEvent
    }

    private fun onAboveVisibleFullThreshold(data: RegisteredViewData): VisibilityEvent? {
        val visibilityEvent: VisibilityEvent?

        val stateTransition = data.moveToState(VisibilityState.VISIBLE_FULL)

        // Reaching full from INVISIBLE or VISIBLE_BELOW_50_PERCENT still reports only
        // WentOver50PercentVisible. Coming from VISIBLE_ABOVE_50_PERCENT reports nothing, and
        // there is no separate full-visibility event.
        if (VisibilityState.VISIBLE_ABOVE_50_PERCENT.isGreaterThan(stateTransition.oldState)) {
            visibilityEvent = VisibilityEvent.WentOver50PercentVisible(data.id)
        } else {
            visibilityEvent = null
        }

        return visibilityEvent
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Every scroll callback recomputes all registered views. Registering alone emits nothing
        // until the next scroll.
        onScrolledEventPublisher.onNext(Unit)
    }

    /**
     * Register a [View] for view visibility tracking.
     *
     * @param view the [View] that should have its visibility events emitted
     * @param id the [Any] that should be associated with the emitted [VisibilityEvent]s for this [View]
     */
    override fun registerForVisibilityEvents(view: View, id: Any, callback: VisibilityEventsCallback?) {
        // Registering the same view again replaces its data, resetting it to INVISIBLE at 0%. Any
        // rise on the next computation then counts as an increase.
        registeredViews[view] = RegisteredViewData(
                id = id,
                callback = callback,
                state = VisibilityState.INVISIBLE,
                lastComputedVisiblePercent = 0f
        )
    }

    /**
     * Unregister a [View] to no longer emit visibility events.
     *
     * @param view the [View] to unregister/stop emitting visibility events for
     */
    override fun unregisterFromVisibilityEvents(view: View) {
        registeredViews.remove(view)
    }

    /**
     * @return [Observable]<[VisibilityEvent]> that emits visibility events for any registered [View]s.
     */
    fun visibilityEvents(): Observable<VisibilityEvent> {
        // hide() keeps callers from casting back to the subject and pushing events. Subscribers
        // receive only events emitted after they subscribe.
        return visibilityEventsPublisher.hide()
    }
}
