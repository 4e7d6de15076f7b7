/*
 * Infers whether the Walkman stream is showing an ad or program content. It reads heartbeat and
 * transition JSON carried in priv frames, and uses playback status and stalling events to drive
 * fallback timers. All Walkman callbacks and timer ticks are observed on one single-thread
 * scheduler, and they update the shared fields currentContent, lastHeartbeatTime and
 * isTrackingStarted. Each change of currentContent is published as a (previous, new) pair, and the
 * ad break and ad start/complete observables filter that stream. initialize() subscribes to
 * Walkman; release() disposes those subscriptions and the timers and resets the state.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.PlaybackStatus
import com.evtetec.datg.walkman.model.PrivFrameInfo
import com.evtetec.datg.walkman.model.StallingEvent
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.ads.AdBreak
import com.evtetec.dtci.media.player.ads.AdInfo
import com.evtetec.dtci.media.player.ads.AdsManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class EspnHeartbeatsAdsManager(private val walkman: Walkman) : AdsManager {

    /**
     * Holds the three Walkman subscriptions made in initialize() so that release() can dispose
     * them together.
     */
    private val walkmanDisposable = CompositeDisposable()

    /**
     * Walkman events and both timers run on this one thread, so the mutable fields below are read
     * and written from a single thread during normal operation.
     */
    private val eventScheduler = Schedulers.single()

    private val moshi: Moshi by lazy { Moshi.Builder().build() }
    private val transitionAdapter: JsonAdapter<Transition> by lazy { moshi.adapter(Transition::class.java) }
    @OptIn(ExperimentalStdlibApi::class)
    private val heartbeatAdapter: JsonAdapter<List<ContentInfo>> by lazy { moshi.adapter<List<ContentInfo>>() }

    /**
     * Stays null until the first heartbeat. heartbeatTimerExpired() measures the content timeout
     * from this value.
     */
    private var lastHeartbeatTime: Long? = null
    /**
     * Once true, playing() and paused() manage the regular heartbeat timer instead of the initial
     * one. Only release() sets it back to false.
     */
    private var isTrackingStarted: Boolean = false

    // Emits (previous, new) whenever a non-null content different from the current one is set
    private var currentContent: ContentInfo? = null
        set(value) {
            // Assigning null skips the emission but still clears the field, so release() and a
            // heartbeat without a match reset content silently.
            value?.let {
                if (value != field) {
                    currentContentChangedSubject.onNext(field to value)
                }
            }
            field = value
        }

    /**
     * Stopping a timer disposes it but keeps the reference. Each start method stops its timer
     * first, so at most one of each kind is pending.
     */
    private var initialTimerDisposable: Disposable? = null
    private var heartbeatsTimerDisposable: Disposable? = null

    private val currentContentChangedSubject: PublishSubject<Pair<ContentInfo?, ContentInfo>> = PublishSubject.create()

    override val inAd: Boolean get() = currentContent?.isAd == true
    override val canPause: Boolean = false

    /**
     * Fires on entering an ad from no content or from non-ad content. A change from one ad to
     * another emits nothing here, though adStartedObservable still fires.
     */
    override fun adBreakStartedObservable(): Observable<AdBreak> = currentContentChangedSubject
        .filter { (oldValue, newValue) -> (oldValue == null || !oldValue.isAd) && newValue.isAd }
        .map { AdBreak() }

    /**
     * The first content ever set can never complete a break, because the previous value must be a
     * non-null ad.
     */
    override fun adBreakCompletedObservable(): Observable<AdBreak> = currentContentChangedSubject
        .filter { (oldValue, newValue) -> oldValue != null && oldValue.isAd && !newValue.isAd }
        .map { AdBreak() }

    override fun adBreakProgressObservable(): Observable<Pair<AdBreak, Int>> = Observable.empty()
    override fun adBreakUnlockedObservable(): Observable<AdBreak> = Observable.empty()

    /**
     * The setter only emits on a change, so the inequality always holds and every change into an
     * ad emits.
     */
    override fun adStartedObservable(): Observable<AdInfo> = currentContentChangedSubject
        .filter { (oldValue, newValue) -> newValue.isAd && newValue != oldValue }
        .map { (_, newValue) -> newValue.toAdInfo() }

    /**
     * A change from one ad to another emits a completion for the old ad here and a start for the
     * new one above.
     */
    override fun adCompletedObservable(): Observable<AdInfo> = currentContentChangedSubject
        .filter { (oldValue, newValue) -> oldValue != null && oldValue.isAd && newValue != oldValue }
        .map { (oldValue, _) -> oldValue!!.toAdInfo() }

    override fun adProgressObservable(): Observable<Pair<AdInfo, Int>> = Observable.empty()
    override fun adFirstQuartileObservable(): Observable<AdInfo> = Observable.empty()
    override fun adMidpointObservable(): Observable<AdInfo> = Observable.empty()
    override fun adThirdQuartileObservable(): Observable<AdInfo> = Observable.empty()

    override fun initialize() {
        observePrivFrameInfo()
        observePlaybackStatus()
        observeStallingEvents()
    }

    /**
     * Setting currentContent to null emits no pair, so subscribers see no completion on release.
     */
    override fun release() {
        walkmanDisposable.dispose()
        stopInitialHeartbeatTimer()
        stopHeartbeatTimer()
        currentContent = null
        lastHeartbeatTime = null
        isTrackingStarted = false
    }

    override fun startPosition(absolutePosition: Int) {
        walkman.seekTo(absolutePosition)
    }

    /**
     * The position conversions return -1 and retrieveAdMarkers returns null, whatever the input.
     */
    override fun convertContentPositionToAbsolutePosition(contentPosition: Int): Int = -1
    override fun convertAbsolutePositionToContentPosition(absolutePosition: Int, timeUnit: TimeUnit): Int = -1
    override fun currentPosition(timeUnit: TimeUnit): Int = -1
    override fun retrieveAdMarkers(contentDuration: Int): List<Pair<Int, Boolean>>? = null

    /**
     * Returns the given player at once without seeking.
     */
    override fun seekToSingle(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer> = Single.just(mediaPlayer)

    /**
     * Dispatches on the frame owner: heartbeat payloads are parsed as a list of ContentInfo, and
     * transition payloads as a single Transition. Frames from any other owner are ignored.
     */
    private fun observePrivFrameInfo() {
        walkman.privFrameInfoObservable()
            .observeOn(eventScheduler)
            .subscribe { metadata: PrivFrameInfo ->
                if (metadata.owner == "com.solrotix.authnet.heartbeat") {
                    // Payloads are decoded as UTF-8. A null or unparsable result is ignored.
                    runCatching { heartbeatAdapter.fromJson(metadata.data.decodeToString()) }.getOrNull()?.let { handleHeartbeat(it) }
                } else if (metadata.owner == "com.solrotix.authnet.transition") {
                    runCatching { transitionAdapter.fromJson(metadata.data.decodeToString()) }.getOrNull()?.let { handleTransition(it) }
                }
            }
            .also { walkmanDisposable.add(it) }
    }

    /**
     * Only PLAYING and PAUSED act. Other statuses are dropped.
     */
    private fun observePlaybackStatus() {
        walkman.playbackStatusObservable()
            .observeOn(eventScheduler)
            .subscribe { status: PlaybackStatus ->
                if (status == PlaybackStatus.PLAYING) playing()
                if (status == PlaybackStatus.PAUSED) paused()
            }
            .also { walkmanDisposable.add(it) }
    }

    private fun observeStallingEvents() {
        walkman.stallingObservable()
            .observeOn(eventScheduler)
            .subscribe { event: StallingEvent ->
                if (event == StallingEvent.STARTED) stallingStarted()
                if (event == StallingEvent.ENDED) stallingEnded()
            }
            .also { walkmanDisposable.add(it) }
    }

    /**
     * Every heartbeat refreshes lastHeartbeatTime, cancels the 15-second fallback and marks
     * tracking as started, before the content is decided.
     */
    private fun handleHeartbeat(contentInfo: List<ContentInfo>) {
        lastHeartbeatTime = now()
        stopInitialHeartbeatTimer()
        startTrackingIfNeeded()

        var newContent: ContentInfo? = null

        // Any slate or commercial in the heartbeat means an ad is playing
        if (contentInfo.any { content -> content.type == ContentType.SLATE || content.type == ContentType.COMMERCIAL }) {
            // Takes the first entry whose isAd is true. If none matches, currentContent becomes
            // null without an emission.
            newContent = contentInfo.find { contentValue -> contentValue.isAd }
            currentContent = newContent
            // Returning here skips startHeartbeatTimer(), so no new watchdog is armed while an ad
            // is reported. One armed earlier keeps running.
            return
        }

        // A heartbeat with no PROGRAM entry also clears currentContent to null. The watchdog is
        // then re-armed for 10 seconds.
        newContent = contentInfo.find { content -> content.type == ContentType.PROGRAM }
        currentContent = newContent
        startHeartbeatTimer()
    }

    /**
     * Moving to PROGRAM arms the watchdog. Leaving non-ad content for anything else stops both
     * timers. In every case transition.to becomes the current content.
     */
    private fun handleTransition(transition: Transition) {
        if (transition.to.type == ContentType.PROGRAM) {
            startTrackingIfNeeded()
            startHeartbeatTimer()
        } else if(currentContent != null && ! currentContent!!.isAd) {
            isTrackingStarted = true
            stopInitialHeartbeatTimer()
            stopHeartbeatTimer()
        }

        currentContent = transition.to
    }

    private fun playing() {
        if (isTrackingStarted) {
            startHeartbeatTimer()
        } else {
            startInitialHeartbeatTimer()
        }
    }

    private fun paused() {
        if (isTrackingStarted) {
            stopHeartbeatTimer()
        } else {
            stopInitialHeartbeatTimer()
        }
    }

    private fun stallingStarted() {
        paused()
    }

    /**
     * Resuming with tracking not started, or outside a program, restarts the 15-second fallback.
     * Otherwise lastHeartbeatTime is reset to now so the stall does not count toward the 20-second
     * timeout.
     */
    private fun stallingEnded() {
        if (!isTrackingStarted || currentContent?.type != ContentType.PROGRAM) {
            startInitialHeartbeatTimer()
        } else {
            lastHeartbeatTime = now()
            startHeartbeatTimer()
        }
    }

    /**
     * If nothing starts tracking within 15 seconds, tracking is marked as started and a bare
     * COMMERCIAL is assumed. When tracking is already started, the tick changes nothing.
     */
    private fun startInitialHeartbeatTimer() {
        stopInitialHeartbeatTimer()
        initialTimerDisposable = Observable.timer(TIMER_START_DELAY_DURATION_SECONDS, TimeUnit.SECONDS, eventScheduler)
            .subscribe {
                if (!isTrackingStarted) {
                    isTrackingStarted = true
                    currentContent = ContentInfo(type = ContentType.COMMERCIAL)
                }
            }

    }

    private fun stopInitialHeartbeatTimer() {
        initialTimerDisposable?.dispose()
    }

    private fun startHeartbeatTimer() {
        stopHeartbeatTimer()

        heartbeatsTimerDisposable = Observable.timer(TIMER_HEARTBEAT_DURATION_SECONDS, TimeUnit.SECONDS, eventScheduler)
            .subscribe { heartbeatTimerExpired() }
    }

    /**
     * Example: a heartbeat at t=0 arms the timer, which fires at 10 s (10000 is not above 20000,
     * so it re-arms) and at 20 s (not strictly above, so it re-arms again). At 30 s, 30000 exceeds
     * 20000, COMMERCIAL is set and the timer is not re-armed. While no heartbeat has been seen it
     * re-arms forever.
     */
    private fun heartbeatTimerExpired() {
        val lastHeartbeatTime = lastHeartbeatTime
        if (lastHeartbeatTime == null) {
            startHeartbeatTimer()
        } else if (now() - lastHeartbeatTime > TIMER_CONTENT_TIMEOUT_MILLISECONDS) {
            currentContent = ContentInfo(type = ContentType.COMMERCIAL)
        } else {
            startHeartbeatTimer()
        }
    }

    private fun stopHeartbeatTimer() {
        heartbeatsTimerDisposable?.dispose()
    }

    /**
     * The flag only ever goes from false to true here.
     */
    private fun startTrackingIfNeeded() {
        if (!isTrackingStarted) {
            isTrackingStarted = true
        }
    }

    /**
     * Wall-clock milliseconds, compared against TIMER_CONTENT_TIMEOUT_MILLISECONDS.
     */
    private fun now(): Long = System.currentTimeMillis()

    /**
     * The two timer lengths are in seconds, while the content timeout is in milliseconds to match
     * now().
     */
    companion object {
        private const val TIMER_START_DELAY_DURATION_SECONDS = 15L
        private const val TIMER_HEARTBEAT_DURATION_SECONDS = 10L
        private const val TIMER_CONTENT_TIMEOUT_MILLISECONDS = 20000L
    }
}
