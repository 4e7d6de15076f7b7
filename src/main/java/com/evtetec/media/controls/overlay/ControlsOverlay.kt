/*
 * Builds the player control objects from whichever views the composite supplies, binds them to a
 * MediaPlayer, and decides which of them are visible at any moment. bindPlayer, playerException
 * and playbackEnded each start a visibility subscription. It merges taps on the parent view with
 * every control's event stream and folds them through scan into a ControlVisibilityEvent, using
 * nextControlVisibilityEvent. switchMap then turns each event into ControlVisibilityState
 * emissions, some of them delayed by timers, and showHideControls applies each state on the main
 * thread. The persistControls flag is shared between the starting event chosen in
 * subscribeVisibilityEvents and the reducer, and decides whether shown controls stay up or
 * auto-hide.
 */
package com.evtetec.media.controls.overlay

import androidx.annotation.VisibleForTesting
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.gone
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrHide
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.log.DevLog
import com.evtetec.media.controls.ActiveVideoControlComposite
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.ControlVisibilityEvent
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.media.controls.PlayerView
import com.evtetec.media.controls.player.PlayerBookmarkState
import com.evtetec.media.controls.player.PlayerControlConfiguration
import com.evtetec.media.controls.player.PlayerDisplayState
import com.evtetec.media.controls.shared.AdMarkerControl
import com.evtetec.media.controls.shared.AnalyticsControl
import com.evtetec.media.controls.shared.BookmarkControl
import com.evtetec.media.controls.shared.CaptionControl
import com.evtetec.media.controls.shared.CastControl
import com.evtetec.media.controls.shared.ErrorControl
import com.evtetec.media.controls.shared.ExitControl
import com.evtetec.media.controls.shared.FastForwardRewindControl
import com.evtetec.media.controls.shared.LoadingControl
import com.evtetec.media.controls.shared.NextEpisodeControl
import com.evtetec.media.controls.shared.PresentationControl
import com.evtetec.media.controls.shared.ReplayControl
import com.evtetec.media.controls.shared.SettingsControl
import com.evtetec.media.controls.shared.ShareControl
import com.evtetec.media.controls.shared.SnowmanControl
import com.evtetec.media.controls.shared.video.VideoPlayPauseControl
import com.evtetec.media.controls.shared.video.VideoSeekBarControl
import com.evtetec.ui.widgets.unison.loadImage
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/** Duration after which to auto-hide the inline controls */
private const val INLINE_PLAYER_HIDE_CONTROLS_SECONDS = 5L

/**
 * Duration after which to auto-hide the inline controls if the player state is currently in STATE_BUFFERING.
 */
private const val INLINE_PLAYER_BUFFERING_HIDE_CONTROLS_MILLISECONDS = 500L

/**
 * This class is responsible for:
 * - Holding all the Controls references
 * - Binding Controls to player
 * - Determining Controls visibility
 *
 * @param activeVideoControlComposite A view composite which has ActiveControl related items
 * @param playerControlConfiguration player configurations
 */
internal class ControlsOverlay(
    private val activeVideoControlComposite: ActiveVideoControlComposite,
    playerControlConfiguration: PlayerControlConfiguration
) {
    /**
     * Holds the visibility subscription. clear() is used rather than dispose(), so the same
     * container can still accept the subscription made by a later bindPlayer, playbackEnded or
     * playerException.
     */
    private val controlsDisposable = CompositeDisposable()
    /**
     * Guards bindPlayer against binding a second time. It is set only after a successful bind and
     * reset by dispose and playerException.
     */
    private var playerBound = false
    /**
     * When true, controls that are shown stay shown instead of auto-hiding. Pause and an idle or
     * missing player set it; Play clears it. toggleControls and the StopSeeking branch read it.
     */
    private var persistControls = false
    /**
     * Holds the controls in the order init adds them, which is the order used by show, hide, bind
     * and event merging. A control exists only if its views were present when the overlay was
     * built.
     */
    val controls: List<PlayerView>
    /**
     * Holds every control except the ad indicator, so showControls and hideControls never reveal
     * the ad marker. The ad marker is driven only by toggleAdViews and hideControlsAdPlaying.
     */
    private val contentControls: List<PlayerView>
    /**
     * Holds the subset that stays visible during the AD_PLAYING state: ad marker, captions, exit,
     * play/pause and presentation.
     */
    private val adControls: List<PlayerView>
    private val loadingControls: List<LoadingControl>
    private val adMarkerControls: List<AdMarkerControl>

    /**
     * Each optional control is created only when every view it needs is non-null. Controls that
     * need several views are skipped entirely if any one of them is missing.
     */
    init {
        val tempList = mutableListOf<PlayerView>()
        if (activeVideoControlComposite.presentationImageView != null) {
            // requireNotNull gives the non-null type after the property is read a second time. It
            // throws IllegalArgumentException if that second read returns null.
            tempList.add(
                PresentationControl(
                    requireNotNull(activeVideoControlComposite.presentationImageView),
                    playerControlConfiguration.displayState == PlayerDisplayState.PRESENTATION
                )
            )
        }
        // AnalyticsControl needs no view, so it is always present. Its show and hide calls do
        // nothing.
        tempList.add(AnalyticsControl())
        if (activeVideoControlComposite.settingsView != null &&
            activeVideoControlComposite.settingsCloseView != null
        ) {
            tempList.add(
                SettingsControl(
                    requireNotNull(activeVideoControlComposite.settingsView),
                    requireNotNull(activeVideoControlComposite.settingsCloseView)
                )
            )
        }
        if (activeVideoControlComposite.snowmanView != null &&
            activeVideoControlComposite.snowmanCloseView != null
        ) {
            tempList.add(
                SnowmanControl(
                    requireNotNull(activeVideoControlComposite.snowmanView),
                    requireNotNull(activeVideoControlComposite.snowmanCloseView)
                )
            )
        }
        if (activeVideoControlComposite.nextEpisodeView != null &&
            activeVideoControlComposite.nextEpisodeCloseView != null
        ) {
            tempList.add(
                NextEpisodeControl(
                    requireNotNull(activeVideoControlComposite.nextEpisodeView),
                    requireNotNull(activeVideoControlComposite.nextEpisodeCloseView)
                )
            )
        }
        // CastControl is added without a null check, so it is present in every overlay.
        tempList.add(CastControl(activeVideoControlComposite.castButtonView))
        activeVideoControlComposite.captionView?.let {
            tempList.add(CaptionControl(it, playerControlConfiguration.closedCaptionsActivated))
        }
        activeVideoControlComposite.loadingView?.let {
            tempList.add(LoadingControl(it))
        }
        activeVideoControlComposite.errorIcon?.let {
            tempList.add(ErrorControl(it))
        }
        activeVideoControlComposite.exitControlView?.let {
            tempList.add(ExitControl(it))
        }
        if (activeVideoControlComposite.bookmarkContainer != null &&
            activeVideoControlComposite.bookmarkImageView != null &&
            activeVideoControlComposite.bookmarkLoading != null
        ) {
            tempList.add(
                BookmarkControl(
                    requireNotNull(activeVideoControlComposite.bookmarkContainer),
                    requireNotNull(activeVideoControlComposite.bookmarkImageView),
                    requireNotNull(activeVideoControlComposite.bookmarkLoading),
                    playerControlConfiguration.playerBookmarkState
                )
            )
        }
        activeVideoControlComposite.playPauseImageView?.let {
            tempList.add(VideoPlayPauseControl(it))
        }
        activeVideoControlComposite.adIndicatorView?.let {
            tempList.add(AdMarkerControl(it))
        }
        activeVideoControlComposite.replayIcon?.let {
            tempList.add(ReplayControl(it))
        }

        if (activeVideoControlComposite.fastForwardView != null &&
            activeVideoControlComposite.rewindView != null
        ) {
            tempList.add(
                FastForwardRewindControl(
                    requireNotNull(activeVideoControlComposite.fastForwardView),
                    requireNotNull(activeVideoControlComposite.rewindView),
                    playerControlConfiguration.skipAmountSeconds
                )
            )
        }

        // The seek bar control is built only when all five of its views exist. Without it,
        // hideControlsSeeking simply hides everything.
        if (activeVideoControlComposite.expandableTravelSeekBar != null &&
            activeVideoControlComposite.currentTimeTextView != null &&
            activeVideoControlComposite.remainingTimeTextView != null &&
            activeVideoControlComposite.liveIndicator != null &&
            activeVideoControlComposite.liveTextView != null
        ) {
            tempList.add(
                VideoSeekBarControl(
                    requireNotNull(activeVideoControlComposite.expandableTravelSeekBar),
                    requireNotNull(activeVideoControlComposite.currentTimeTextView),
                    requireNotNull(activeVideoControlComposite.remainingTimeTextView),
                    requireNotNull(activeVideoControlComposite.liveIndicator),
                    requireNotNull(activeVideoControlComposite.liveTextView)
                )
            )
        }

        activeVideoControlComposite.shareVideoView?.let {
            tempList.add(
                ShareControl(
                    it,
                    playerControlConfiguration.shareControlState
                )
            )
        }
        controls = tempList

        // filterNot keeps the original order, so the remaining controls are visited in
        // construction order.
        contentControls = controls.filterNot { it is AdMarkerControl }
        // A control may appear in both contentControls and adControls. For example, CaptionControl
        // is in both.
        adControls = controls.filter {
            it is AdMarkerControl ||
                it is CaptionControl ||
                it is ExitControl ||
                it is VideoPlayPauseControl ||
                it is PresentationControl
        }
        loadingControls = controls.filterIsInstance<LoadingControl>()
        adMarkerControls = controls.filterIsInstance<AdMarkerControl>()
    }

    /**
     * Shows every control, including the ad marker and the no-op analytics control. This differs
     * from showControls, which skips the ad marker.
     */
    fun show() {
        controls.forEach {
            it.show()
        }
    }

    fun hide() {
        controls.forEach {
            it.hide()
        }
    }

    /**
     * Only PlayerControlView instances have visible behaviour here. Other PlayerView types in the
     * list are not touched.
     */
    fun showControls() {
        contentControls.filterIsInstance<PlayerControlView>().forEach {
            it.show()
        }
    }

    fun hideControls() {
        contentControls.filterIsInstance<PlayerControlView>().forEach {
            it.hide()
        }
    }

    /**
     * Hides everything first and then shows the ad subset. Reversing the order would leave the ad
     * controls hidden.
     */
    fun hideControlsAdPlaying() {
        controls.filterIsInstance<PlayerControlView>().forEach {
            it.hide()
        }
        adControls.filterIsInstance<PlayerControlView>().forEach {
            it.show()
        }
    }

    /**
     * The seek bar is left in whatever state it is in, neither shown nor hidden, so the user can
     * keep dragging while everything else disappears.
     */
    fun hideControlsSeeking() {
        controls.filterIsInstance<PlayerControlView>()
            .filter {
                it !is VideoSeekBarControl
            }
            .forEach {
                it.hide()
            }
    }

    /**
     * mergeDelayError holds back an error from one control until the other streams finish, so one
     * failing control does not cut off the others' events.
     */
    fun controlEvents(): Observable<ControlEvent> {
        return Observable.mergeDelayError(
            controls.filterIsInstance<PlayerControlView>().map {
                it.getEvents()
            }
        )
    }

    /**
     * Resets the overlay to an unbound state. It disposes each control, stops the visibility
     * stream and clears playerBound so that a later bindPlayer takes effect.
     */
    fun dispose() {
        activeVideoControlComposite.errorContainerView?.hide()
        activeVideoControlComposite.controlsBackground?.hide()
        toggleLoadingViews(false)
        activeVideoControlComposite.exitControlView?.gone()
        activeVideoControlComposite.metadataContainerView?.hide()
        controls.forEach { it.dispose() }
        controlsDisposable.clear()
        playerBound = false
        activeVideoControlComposite.replayControlViewsContainer?.hide()
        toggleAdViews(false)
    }

    /**
     * Shows the loading controls and hides the error and thumbnail views before playback begins.
     */
    fun initializingPlayer() {
        activeVideoControlComposite.errorContainerView?.hide()
        activeVideoControlComposite.thumbnailContainer?.hide()
        toggleLoadingViews(true)
    }

    /**
     * Marks the player unbound and starts a visibility stream with no player. That stream begins
     * in SHOW_PERSIST, and with a null player it never sees an ad.
     */
    fun playerException(errorMessage: String, errorCode: String) {
        activeVideoControlComposite.errorContainerView?.show()
        toggleLoadingViews(false)
        activeVideoControlComposite.playbackControlViewsContainer?.hide()
        toggleAdViews(false)
        playerBound = false
        subscribeVisibilityEvents(null, true)
        // An empty error code hides its text view rather than showing a blank label. The message
        // below follows the same rule.
        if (errorCode.isNotEmpty()) {
            activeVideoControlComposite.errorCodeTextView?.text = errorCode
            activeVideoControlComposite.errorCodeTextView?.show()
        } else {
            activeVideoControlComposite.errorCodeTextView?.hide()
        }
        if (errorMessage.isNotEmpty()) {
            activeVideoControlComposite.errorMessageTextView?.text = errorMessage
            activeVideoControlComposite.errorMessageTextView?.show()
        } else {
            activeVideoControlComposite.errorMessageTextView?.hide()
        }
    }

    /**
     * Hides the loading view and shows the thumbnail area. An empty URL shows the fallback image
     * straight away.
     */
    fun authenticationException(thumbnailUrl: String) {
        activeVideoControlComposite.loadingView?.hide()
        activeVideoControlComposite.thumbnailContainer?.show()
        if (thumbnailUrl.isEmpty()) {
            activeVideoControlComposite.thumbnailFallBack?.show()
        } else {
            // The lambda passed to loadImage shows the fallback whenever loadImage invokes it.
            activeVideoControlComposite.thumbnailImage?.loadImage(thumbnailUrl) {
                activeVideoControlComposite.thumbnailFallBack?.show()
            }
        }
    }

    /**
     * updateTextOrGone is applied to the title and the tags separately, so each label is updated
     * or removed on its own.
     */
    fun setContentMetadata(title: String, tags: String) {
        activeVideoControlComposite.metadataTitleTextView?.updateTextOrGone(title)
        activeVideoControlComposite.metadataTagsTextView?.updateTextOrGone(tags)
    }

    fun adPlaying(isPlaying: Boolean) {
        toggleAdViews(isPlaying)
    }

    /**
     * Swaps the playback and transport views for the replay container. It stops the current
     * visibility stream before starting a new one with a null player, so the controls come up
     * persistently shown.
     */
    fun playbackEnded() {
        activeVideoControlComposite.playbackControlViewsContainer?.hide()
        activeVideoControlComposite.transportControlViewsContainer?.gone()
        activeVideoControlComposite.replayControlViewsContainer?.show()
        controlsDisposable.clear()
        subscribeVisibilityEvents(null, true)
    }

    /**
     * Only the first BookmarkControl is updated. If none was built, the call does nothing.
     */
    fun updateBookmark(playerBookmarkState: PlayerBookmarkState) {
        controls.filterIsInstance<BookmarkControl>().firstOrNull()?.let {
            it.setState(playerBookmarkState)
        }
    }

    fun bindPlayer(mediaPlayer: MediaPlayer?, showControlsInitially: Boolean) {
        // A null player is ignored, and so is a second bind until dispose or playerException
        // resets playerBound.
        if (mediaPlayer == null || playerBound) return

        // All controls are bound before the visibility subscription starts. playerBound is set
        // only after both steps have run.
        controls.forEach { it.bind(mediaPlayer) }
        activeVideoControlComposite.playbackControlViewsContainer?.show()
        activeVideoControlComposite.transportControlViewsContainer?.show()
        toggleLoadingViews(false)
        subscribeVisibilityEvents(mediaPlayer, showControlsInitially)
        playerBound = true
    }

    /**
     * Chooses the starting visibility event from the player's current state. It then subscribes,
     * and each emitted state is applied through showHideControls.
     */
    private fun subscribeVisibilityEvents(
        mediaPlayer: MediaPlayer?,
        showControlsInitially: Boolean
    ) {
        // A missing player or adsManager counts as not in an ad.
        val isInAd = mediaPlayer?.adsManager?.inAd ?: false

        // A null or non-playing player forces persistControls to true. So with no player the
        // result is SHOW_PERSIST, and a paused ad gives SHOW_PERSIST_AD. A playing player gives
        // SHOW_TEMPORARY(_AD) when showControlsInitially is true, and HIDE otherwise.
        val initialVisibilityEvent = if (mediaPlayer == null || !mediaPlayer.playing) {
            persistControls = true
            // If player is not playing yet, we will show controls until playback
            when {
                isInAd -> ControlVisibilityEvent.SHOW_PERSIST_AD
                else -> ControlVisibilityEvent.SHOW_PERSIST
            }
        } else {
            when {
                showControlsInitially && isInAd -> {
                    ControlVisibilityEvent.SHOW_TEMPORARY_AD
                }
                showControlsInitially -> {
                    ControlVisibilityEvent.SHOW_TEMPORARY
                }
                else -> {
                    ControlVisibilityEvent.HIDE
                }
            }
        }

        // Observable.timer emits on RxJava's computation scheduler, so observeOn moves every state
        // change to the Android main thread before views are touched. Errors are logged, and they
        // end this subscription.
        controlVisibilityEvents(mediaPlayer, initialVisibilityEvent)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { controlVisibilityState: ControlVisibilityState ->
                    showHideControls(controlVisibilityState)
                },
                { DevLog.error(it) }
            ).addTo(controlsDisposable)
    }

    /**
     * Shows or hides only the ad marker controls, independent of the current visibility state.
     */
    private fun toggleAdViews(show: Boolean) {
        adMarkerControls.forEach {
            if (show) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    /**
     * Returns [ControlVisibilityEvent] when Play event is emitted
     * @param isInAd indicates whether ad is currently playing
     * @param previous previous [ControlVisibilityEvent]
     * @param event next [ControlEvent]
     */
    @VisibleForTesting
    internal fun playVisibilityEvent(
        isInAd: Boolean,
        previous: ControlVisibilityEvent,
        event: ControlEvent.Play
    ): ControlVisibilityEvent {
        // For example, in an ad, after SHOW_PERSIST_AD, a Play that is not from the user gives
        // SHOW_TEMPORARY_AD. Outside an ad, the same case falls to the else branch and keeps
        // SHOW_PERSIST_AD. After HIDE, a non-user Play keeps HIDE, so automatic playback does not
        // reveal hidden controls.
        return when {
            isInAd && (event.fromUser || previous == ControlVisibilityEvent.SHOW_PERSIST ||
                previous == ControlVisibilityEvent.SHOW_PERSIST_AD) -> {
                ControlVisibilityEvent.SHOW_TEMPORARY_AD
            }  // show ad UI for 5 seconds and hide
            event.fromUser ||  previous == ControlVisibilityEvent.SHOW_PERSIST -> {
                ControlVisibilityEvent.SHOW_TEMPORARY
            } // show controls for 5 seconds and hide
            else -> {
                previous
            }
        }
    }

    /**
     * Indicates when the Control UI should toggle show/hide
     * @param isInAd indicates whether ad is currently playing
     * @param previous previous [ControlVisibilityEvent]
     */
    @VisibleForTesting
    internal fun toggleControls(
        isInAd: Boolean,
        previous: ControlVisibilityEvent
    ): ControlVisibilityEvent {
        // A tap after HIDE or HIDE_BUFFERING shows the controls: persistently if persistControls
        // is set, temporarily otherwise, and in the ad variant when in an ad. A tap hides any SHOW
        // state except SHOW_PERSIST_AD, which ignores taps, as does HIDE_SEEKING. For example,
        // HIDE, not in an ad, persistControls false gives SHOW_TEMPORARY.
        return when (previous) {
            ControlVisibilityEvent.HIDE,
            ControlVisibilityEvent.HIDE_BUFFERING -> {
                when {
                    isInAd && persistControls -> {
                        ControlVisibilityEvent.SHOW_PERSIST_AD
                    }
                    isInAd -> {
                        ControlVisibilityEvent.SHOW_TEMPORARY_AD
                    }
                    persistControls -> {
                        ControlVisibilityEvent.SHOW_PERSIST
                    }
                    else -> {
                        ControlVisibilityEvent.SHOW_TEMPORARY
                    }
                }
            }
            ControlVisibilityEvent.HIDE_SEEKING -> {
                ControlVisibilityEvent.HIDE_SEEKING
            }
            ControlVisibilityEvent.SHOW_PERSIST_AD -> {
                ControlVisibilityEvent.SHOW_PERSIST_AD
            }
            ControlVisibilityEvent.SHOW_TEMPORARY_AD,
            ControlVisibilityEvent.SHOW_PERSIST,
            ControlVisibilityEvent.SHOW_TEMPORARY -> {
                ControlVisibilityEvent.HIDE
            }
        }
    }

    /**
     * beginDelayedTransition is called before any view changes so that the visibility changes
     * below fade instead of switching instantly.
     */
    private fun showHideControls(controlVisibilityState: ControlVisibilityState) {
        activeVideoControlComposite.parentContainer?.let {
            TransitionManager.beginDelayedTransition(
                it,
                Fade()
            )
        }
        // The background and metadata appear only in SHOWING. They are hidden for HIDING, SEEKING
        // and AD_PLAYING.
        val shouldShow = controlVisibilityState == ControlVisibilityState.SHOWING
        activeVideoControlComposite.controlsBackground?.showOrHide(shouldShow)
        activeVideoControlComposite.metadataContainerView?.showOrHide(shouldShow)

        when (controlVisibilityState) {
            ControlVisibilityState.SHOWING -> showControls()
            ControlVisibilityState.HIDING -> hideControls()
            ControlVisibilityState.SEEKING -> hideControlsSeeking()
            ControlVisibilityState.AD_PLAYING -> hideControlsAdPlaying()
        }
    }

    /**
     * Builds the state stream that subscribeVisibilityEvents consumes. Its inputs are automatic
     * toggles from the subject, taps on the controls parent view, and every control's events.
     */
    private fun controlVisibilityEvents(
        mediaPlayer: MediaPlayer?,
        initialVisibilityEvent: ControlVisibilityEvent
    ): Observable<ControlVisibilityState> {
        // Receives the ToggleControls that showTemporary pushes when its timer ends. This feeds
        // the timeout back into the scan so the stored event becomes HIDE.
        val toggleControlsSubject = PublishSubject.create<ControlEvent.ToggleControls>()
        // Without a controlsParentView, taps contribute nothing and only control events move the
        // state.
        val toggleControlsEvents =
            activeVideoControlComposite.controlsParentView
                ?.let {
                    it.clicks()
                        .map { ControlEvent.ToggleControls }
                } ?: Observable.empty<ControlEvent.ToggleControls>()

        val controlEvents: Observable<ControlEvent> = Observable.mergeDelayError(
            controls.filterIsInstance<PlayerControlView>().map { playerView ->
                playerView.getEvents()
            }
        )
        // scan emits initialVisibilityEvent first, so the starting state applies at once.
        // switchMap cancels any pending timer whenever scan emits, even when it emits the same
        // event again. distinctUntilChanged then drops repeated states, for example a second
        // SHOWING after a temporary show restarts its 5 second timer.
        return Observable.merge(
            toggleControlsSubject,
            toggleControlsEvents,
            controlEvents
        ).scan(initialVisibilityEvent) { previous: ControlVisibilityEvent, event: ControlEvent ->
            val isInAd = mediaPlayer?.adsManager?.inAd == true
            // isInAd is read from the player at each event rather than captured once, so it tracks
            // ad breaks as they start and end.
            nextControlVisibilityEvent(isInAd, previous, event)
        }
            .switchMap { visibilityEvent ->
                mapControlVisibilityState(visibilityEvent, toggleControlsSubject)
            }.distinctUntilChanged()
    }

    /**
     * Drives only the LoadingControl instances built in init. Views without a control are not
     * affected.
     */
    private fun toggleLoadingViews(show: Boolean) {
        loadingControls.forEach {
            if (show) it.show() else it.hide()
        }
    }

    /**
     * Computes the next [ControlVisibilityEvent] based on the previous [ControlVisibilityEvent]
     * and the [ControlEvent] that was just received
     */
    private fun nextControlVisibilityEvent(
        isInAd: Boolean,
        previous: ControlVisibilityEvent,
        event: ControlEvent
    ): ControlVisibilityEvent {
        // Pure mapping except for two writes: Pause and Play update persistControls, which later
        // toggles and StopSeeking depend on. Events with no branch keep the previous event, which
        // switchMap then re-runs.
        return when {
            event == ControlEvent.ToggleControls -> {
                toggleControls(isInAd, previous)
            }
            event is ControlEvent.Pause -> {
                // Set before the branch is chosen, so a tap after the pause re-shows the controls
                // persistently.
                persistControls = true
                when {
                    // When an ad is paused, let's show ad UI and persist it forever
                    isInAd -> {
                        ControlVisibilityEvent.SHOW_PERSIST_AD
                    }
                    else -> {
                        ControlVisibilityEvent.SHOW_PERSIST
                    }
                }
            }
            event is ControlEvent.Play -> {
                // Cleared before playVisibilityEvent runs, so any later toggle or StopSeeking
                // result is temporary.
                persistControls = false
                playVisibilityEvent(isInAd, previous, event)
            }
            // Maps to a state that hides only after 500 ms. Any other scan emission within that
            // time cancels the timer through switchMap.
            event == ControlEvent.Buffering -> {
                ControlVisibilityEvent.HIDE_BUFFERING
            }
            event == ControlEvent.StartSeeking ||
                event == ControlEvent.Seeking -> {
                ControlVisibilityEvent.HIDE_SEEKING
            }
            // Ends seeking with the controls shown: persistently if paused, otherwise for 5
            // seconds. isInAd is not consulted here.
            event == ControlEvent.StopSeeking -> {
                when {
                    persistControls -> ControlVisibilityEvent.SHOW_PERSIST
                    else -> ControlVisibilityEvent.SHOW_TEMPORARY
                }
            }
            // AdPlayback comes from AdMarkerControl's ad-break start and completion streams.
            event is ControlEvent.AdPlayback -> {
                when {
                    event.adPlaying -> ControlVisibilityEvent.SHOW_TEMPORARY_AD
                    else -> ControlVisibilityEvent.HIDE
                }
            }
            else -> {
                previous
            }
        }
    }

    private fun mapControlVisibilityState(
        event: ControlVisibilityEvent,
        toggleControlsSubject: PublishSubject<ControlEvent.ToggleControls>
    ): Observable<ControlVisibilityState> {
        // Persistent and hide events map to a single immediate state. Temporary events map to a
        // show followed by a timed hide. HIDE_BUFFERING maps to a state delayed by 500 ms.
        return when (event) {
            ControlVisibilityEvent.SHOW_PERSIST -> {
                Observable.just(ControlVisibilityState.SHOWING)
            }
            ControlVisibilityEvent.SHOW_PERSIST_AD -> {
                Observable.just(ControlVisibilityState.AD_PLAYING)
            }
            ControlVisibilityEvent.SHOW_TEMPORARY_AD -> {
                showTemporary(toggleControlsSubject, ControlVisibilityState.AD_PLAYING)
            }
            ControlVisibilityEvent.SHOW_TEMPORARY -> {
                showTemporary(toggleControlsSubject, ControlVisibilityState.SHOWING)
            }
            ControlVisibilityEvent.HIDE -> {
                Observable.just(ControlVisibilityState.HIDING)
            }
            ControlVisibilityEvent.HIDE_SEEKING -> {
                Observable.just(ControlVisibilityState.SEEKING)
            }
            ControlVisibilityEvent.HIDE_BUFFERING -> {
                // Only hide the controls if buffering for more than 500ms
                Observable.timer(500, TimeUnit.MILLISECONDS).map {
                    // If buffering continues for 500 ms with no other event, the controls hide. A
                    // shorter stall leaves them as they were.
                    ControlVisibilityState.HIDING
                }
            }
        }
    }

    /**
     * Emits stateToShow immediately, then HIDING after 5 seconds. At that moment it pushes
     * ToggleControls, so the scan moves from SHOW_TEMPORARY(_AD) to HIDE. Without that push, the
     * stored event would stay a show and the next tap would hide controls that are already hidden.
     */
    private fun showTemporary(
        toggleControlsSubject: PublishSubject<ControlEvent.ToggleControls>,
        stateToShow: ControlVisibilityState
    ): Observable<ControlVisibilityState> {
        // after an arbitrary amount of time, hide the controls
        return Observable.timer(
            5,
            TimeUnit.SECONDS
        ).map {
            // HIDING is emitted even for SHOW_TEMPORARY_AD, so the ad UI also disappears after the
            // timeout.
            ControlVisibilityState.HIDING
        }.doOnNext {
            // Whenever we hide the control, let's send another toggle event to update the next state
            toggleControlsSubject.onNext(ControlEvent.ToggleControls)
        }.startWith(stateToShow)
    }
}
