/*
 * Wraps a Walkman player behind the MediaPlayer interface and relays its state to a list of player
 * plugins, an optional ads manager and an optional track manager. The constructor builds shared Rx
 * streams for errors, buffering, stalling, completion and content changes, creates the data
 * source, and starts tracking playback status. Calling prepare() prepares Walkman with the track
 * manager's selections and, on success, subscribes plugins to position, stalling, error,
 * completion, quality, ID3 and ad events. Positions given to or returned from callers are content
 * positions, converted to and from Walkman's absolute positions through the ads manager when one
 * is present. All subscriptions go into one CompositeDisposable that release() clears after
 * shutting everything down.
 */
package com.evtetec.dtci.media.player.base

import android.view.SurfaceHolder
import android.view.View
import android.view.accessibility.CaptioningManager
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.CaptionStyle
import com.evtetec.datg.walkman.model.OffTextTrack
import com.evtetec.datg.walkman.util.BitrateUnit
import com.evtetec.dtci.media.player.Bitrate
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.ads.AdsManager
import com.evtetec.dtci.media.player.base.caption.toWalkmanCaptionStyle
import com.evtetec.dtci.media.player.base.error.toMediaException
import com.evtetec.dtci.media.player.base.event.toPlaybackStatus
import com.evtetec.dtci.media.player.base.event.toPluginEvent
import com.evtetec.dtci.media.player.base.event.toStallingEvent
import com.evtetec.dtci.media.player.base.model.PlayerConfigurationInfo
import com.evtetec.dtci.media.player.base.model.toAdBreakData
import com.evtetec.dtci.media.player.base.model.toAdData
import com.evtetec.dtci.media.player.base.model.toPlayerMetadata
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.dtci.media.player.event.StallingEvent
import com.evtetec.dtci.media.player.model.ControlConfiguration
import com.evtetec.dtci.media.player.model.Metadata
import com.evtetec.dtci.media.player.model.PlayerUiConfiguration
import com.evtetec.dtci.media.player.tracks.TrackManager
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import com.evtetec.media.plugin.PlayerPlugin
import com.evtetec.media.plugin.model.BufferedData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The ads manager and track manager are optional; every call to them is null-safe, and without an
 * ads manager positions pass through unchanged.
 */
internal class BaseMediaPlayer(playerConfigurationInfo: PlayerConfigurationInfo,
                               private val walkman: Walkman,
                               private val playerPlugins: List<PlayerPlugin> = emptyList(),
                               override val adsManager: AdsManager? = null,
                               override val trackManager: TrackManager? = null,
                               programChangeMonitor: ProgramChangeMonitor? = null,
                               override val playerUiConfiguration : PlayerUiConfiguration
): MediaPlayer {

    companion object {
        private const val TAG = "BaseMediaPlayer"
    }

    /**
     * Holds every subscription made in init, prepare() and the event helpers, so release() can
     * drop them all at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Lets this class inject its own failures, such as failed program data checks, into the merged
     * error stream.
     */
    private val errorSubject = PublishSubject.create<MediaException>()
    private val errorObservable: Observable<MediaException>
    private val bufferingObservable: Observable<Int>
    private val stallingObservable: Observable<StallingEvent>
    private val completionObservable: Observable<Walkman>
    private val controlConfig: ControlConfiguration
    private val contentChangedObservable: Observable<Metadata>
    private var currentAssetId: String? = null
    /**
     * Last mute state reported to plugins, so they are told only when it flips.
     */
    private var muted = false

    /**
     * Converts Walkman's absolute duration to a content duration through the ads manager; with no
     * ads manager, 5000 stays 5000.
     */
    override val duration: Int get() = calculateContentPosition(walkman.getDuration())

    override val playing: Boolean get() = walkman.isPlaying()

    /**
     * Pausing is never allowed in LINEAR mode; otherwise it is allowed when there is no ads
     * manager, no ad is playing, or the ads manager permits pausing the current ad.
     */
    override val canPause: Boolean get() {
        return controlConfig != ControlConfiguration.LINEAR
                && (adsManager == null || !adsManager.inAd || adsManager.canPause)
    }

    init {
        // Merges Walkman errors, internally raised errors and every plugin's non-null error
        // stream, then shares the result so all subscribers use one upstream subscription.
        errorObservable = Observable.merge<MediaException>(
                arrayListOf(
                        walkman.errorObservable().map { it.toMediaException() },
                        errorSubject.hide())
                        .apply {
                            addAll(playerPlugins
                                    .mapNotNull { it.errorObservable() }
                            )
                        }
        ).share()
        bufferingObservable = walkman.bufferingUpdateObservable().share()
        stallingObservable = walkman.stallingObservable().map { it.toStallingEvent() }.share()
        completionObservable = walkman.completionObservable().share()
        walkman.createDataSource(playerConfigurationInfo.dataSourceInfo)
        controlConfig = playerConfigurationInfo.controlConfiguration
        // Emits only when a non-ad asset with a new ID appears, recording that ID before skip(1),
        // which drops the first content asset. For example, assets A, ad, A, B yield A (recorded
        // then skipped), ad and repeated A filtered out, and B emitted.
        contentChangedObservable = walkman.metadataObservable()
            .map { it.toPlayerMetadata() }
            .distinctUntilChanged()
            .filter { metadata ->
                val assetInfo = metadata.assetInfo
                assetInfo != null && !assetInfo.isAd && assetInfo.assetId != currentAssetId
            }
            .doOnNext{ currentAssetId = it.assetId }
            .skip(1)
            .share()

        // Initialized before the playback status subscription below, and before prepare()
        // subscribes to ad events.
        adsManager?.initialize()

        // On each content change after the first, queries program data on the io scheduler and
        // passes the resulting pair to every plugin; failures go into errorSubject so they reach
        // the merged error stream.
        programChangeMonitor?.let {
            val contentChangedDono = contentChangedObservable
                .flatMap { programChangeMonitor.checkProgramData().toObservable() }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { sessionIdPair ->
                        sessionIdPair.run {
                            logMessage("Successful checkProgramData request: $first")
                            playerPlugins.forEach {
                                it.metadataUpdate(first, second, false)
                            }
                        }
                    },
                    { errorSubject.onNext(it.toMediaException()) }
                )
            disposables.add(contentChangedDono)
        }

        // Track the current playback status, logging any errors
        disposables.add(
            playbackStatusObservable().subscribe(
                {
                    currentPlaybackStatus = it
                },
                {
                    logMessage("Error reading playback status", it)
                }
            )
        )
    }

    /**
     * Written only by the init subscription to playbackStatusObservable(); callers can read it but
     * not set it.
     */
    override var currentPlaybackStatus: PlaybackStatus = PlaybackStatus.UNKNOWN
        private set

    /**
     * Converts the content position to absolute, then lets the ads manager handle the start
     * position when there is one, otherwise seeks Walkman directly.
     */
    override fun startPosition(millis: Int) {
        val absolutePosition = calculateAbsolutePosition(millis)
        adsManager?.startPosition(absolutePosition) ?: walkman.seekTo(absolutePosition)
    }

    override fun start() {
        adsManager?.start()
        walkman.start()
        // Plugins are told after Walkman starts, using the converted content position.
        playerPlugins.forEach { it.start(currentPosition())}
    }

    override fun pause() {
        // Pause needs full controls as well as canPause; otherwise the call is silently ignored
        // and plugins are not notified.
        if (isControlEnabled() && canPause) {
            walkman.pause()
            playerPlugins.forEach { it.pause(currentPosition()) }
        }
    }

    override fun stop() {
        walkman.stop()
        playerPlugins.forEach { it.stop(currentPosition()) }
    }

    /**
     * Plugins are released first so currentPosition() still reads a live Walkman, then the
     * managers and Walkman are released, and finally subscriptions are cleared.
     */
    override fun release() {
        playerPlugins.forEach { it.release(currentPosition()) }
        adsManager?.release()
        trackManager?.release()
        walkman.release()
        disposables.clear()
    }

    /**
     * Ignored unless all controls are enabled and no ad is playing; the seek asks Walkman for an
     * exact position.
     */
    override fun seekTo(millis: Int) {
        if (isControlEnabled()
                && adsManager?.inAd != true) {
            walkman.seekTo(calculateAbsolutePosition(millis), shouldSeekToExactPosition = true)
        }
    }

    /**
     * Unlike seekTo(), plugins hear seekStarted with the requested content position on subscribe
     * and seekCompleted with the actual position read afterwards, and the ads manager may perform
     * the seek.
     */
    override fun seekToCompletable(millis: Int): Completable {
        return if (isControlEnabled()
            && adsManager?.inAd != true) {
            val absolutePosition = calculateAbsolutePosition(millis)

            (adsManager?.seekToSingle(absolutePosition, this) ?: walkman.seekToSingle(absolutePosition))
                .ignoreElement()
                .doOnSubscribe { seekStarted(millis) }
                .doOnComplete { seekCompleted(currentPosition()) }
        } else {
            // Complete but do nothing, to ensure safe usage
            Completable.complete()
        }
    }

    override fun seekStarted(millis: Int) {
        playerPlugins.forEach { it.seekTo(millis) }
    }

    override fun seekCompleted(millis: Int) {
        playerPlugins.forEach { it.seekCompleted(millis) }
    }

    /**
     * True when at least one text track is not the off track; an empty track list gives false.
     */
    override fun hasCaptions(): Boolean {
        return walkman.getTextTracks().any {
            it !is OffTextTrack
        }
    }

    override fun setCaptionsEnabled(enabled: Boolean) {
        walkman.setCaptionsEnabled(enabled)
        playerPlugins.forEach { it.captionsStateUpdated(enabled) }
    }

    /**
     * A null system style falls back to a default Walkman CaptionStyle, and textSize applies only
     * when a style is given.
     */
    override fun setCaptionStyle(style: CaptioningManager.CaptionStyle?, textSize: Int) {
        walkman.setCaptionStyle(
            style?.toWalkmanCaptionStyle(textSize) ?: CaptionStyle()
        )
    }

    /**
     * Plugins are notified only on a transition: both channels above zero unmutes, both at or
     * below zero mutes. For example, (0, 0) from unmuted reports true once, a second (0, 0)
     * reports nothing, and (0.5, 0) leaves the state unchanged.
     */
    override fun setVolume(left: Float, right: Float) {
        walkman.setVolume(left, right)
        when {
            left > 0 && right > 0 && muted -> {
                    muted = false
                    playerPlugins.forEach { it.muteStateUpdated(muted) }
                }
            left <= 0 && right <= 0 && !muted -> {
                muted = true
                playerPlugins.forEach { it.muteStateUpdated(muted) }
            }
        }
    }

    override fun currentPosition(timeUnit: TimeUnit): Int {
        return calculateContentPosition(walkman.getCurrentPosition(timeUnit))
    }

    /**
     * The track manager is initialized first so its selected audio, subtitle and mime type are
     * available to Walkman's prepare; event subscriptions are created only after preparation
     * succeeds.
     */
    override fun prepare(): Single<MediaPlayer> {
        trackManager?.initialize()
        return walkman.prepare(trackManager?.selectedAudio,
                               trackManager?.selectedSubtitle,
                               trackManager?.selectedMimeType)
                .doOnSuccess {
                    playerPlugins.forEach { it.prepare(currentPosition()) }
                    createEventDisposables()
                    createAdEventsDisposables()
                }
                .map { this }
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        walkman.setDisplay(holder)
    }

    override fun setCaptionLayout(layout: View) {
        walkman.setCaptionLayout(layout)
    }

    override fun focusChanged(inFocus: Boolean) {
        playerPlugins.forEach{ it.focusChanged(inFocus) }
    }

    override fun bufferingUpdateObservable() = bufferingObservable

    override fun stallingObservable() = stallingObservable

    /**
     * Polls the position on a fixed interval and drops repeats, so a paused player stops emitting
     * until the position moves.
     */
    override fun positionUpdatedObservable(updateFrequency: Long,
                                           timeUnit: TimeUnit) : Observable<Int> {
        return Observable.interval(updateFrequency, timeUnit)
                .map { currentPosition() }
                .distinctUntilChanged()
    }

    /**
     * Keeps only errors whose severity is included by the requested level.
     */
    override fun errorObservable(severity: Severity) =
            errorObservable.filter { severity.includes(it.severity) }

    override fun completionObservable() = completionObservable.map<MediaPlayer> { this }

    /**
     * Each call builds a new unshared stream that adds ENDED whenever Walkman reports completion.
     */
    override fun playbackStatusObservable() : Observable<PlaybackStatus> {
        val statusObservable = walkman.playbackStatusObservable().map { it.toPlaybackStatus() }
        return Observable.merge(statusObservable, walkman.completionObservable().map { PlaybackStatus.ENDED })
    }

    /**
     * Maps the public bitrate unit to Walkman's unit one to one; the when is exhaustive over the
     * four Bitrate values.
     */
    override fun streamQualityObservable(bitrate: Bitrate): Observable<Long> {
        return walkman.streamQualityObservable(
            when (bitrate) {
                Bitrate.BPS -> BitrateUnit.Bps
                Bitrate.KBPS -> BitrateUnit.Kbps
                Bitrate.MBPS -> BitrateUnit.Mbps
                Bitrate.GBPS -> BitrateUnit.Gbps
            }
        )
    }

    override fun contentChangedObservable() = contentChangedObservable

    /**
     * Each handler fans one event out to every plugin, reading the current content position at
     * delivery time.
     */
    private fun createEventDisposables() {
        val positionDono = positionUpdatedObservable(10000L)
                .handleEvent({ position ->
                    playerPlugins.forEach { it.positionUpdated(position) }
                }, "position update")

        val stallingDono = stallingObservable()
                .handleEvent({
                    playerPlugins.forEach { plugin ->
                        plugin.stallingUpdated(currentPosition(), it.toPluginEvent(), BufferedData(currentPosition(), 0, 0))
                        }
                    }, "stalling update")

        // Errors of FAILURE severity are reported to plugins first and then stop playback.
        val errorDono = errorObservable(Severity.WARNING)
                .handleEvent({
                    playerPlugins.forEach { plugin ->
                        plugin.error(it, it.reason.title, it.message.orEmpty())
                    }
                    if (it.severity == Severity.FAILURE) {
                        stop()
                    }
                }, "error observable")

        val completedDono = completionObservable()
                .handleEvent({
                    playerPlugins.forEach { it.completed(currentPosition()) }
                }, "content completion")

        val qualityDono = streamQualityObservable()
            .handleEvent({ quality ->
                playerPlugins.forEach { it.streamQualityUpdated(quality) }
            }, "stream quality update")

        val privFrameDono = walkman.privFrameInfoObservable()
            .handleEvent({
                playerPlugins.forEach { plugin ->
                    plugin.id3Tag(it.owner to it.data)
                }
                         },
                         "priv frame info update")

        disposables.addAll(positionDono,
                           stallingDono,
                           errorDono,
                           completedDono,
                           qualityDono,
                           privFrameDono)
    }

    private fun createAdEventsDisposables() {
        adsManager?.let {ads ->
            val adBreakStartedDono = ads.adBreakStartedObservable()
                .handleEvent({ adBreak ->
                    playerPlugins.forEach { it.startAdBreak(currentPosition(), adBreak.toAdBreakData()) }
                },"ad break started")

            val adBreakCompletedDono = ads.adBreakCompletedObservable()
                .handleEvent({ adBreak ->
                    playerPlugins.forEach { it.completeAdBreak(currentPosition(), adBreak.toAdBreakData())}
                }, "ad break completed")

            val adStartedDono = ads.adStartedObservable()
                .handleEvent({ adInfo ->
                    playerPlugins.forEach { it.startAd(adInfo.toAdData()) }
                }, "ad started")

            val adCompletedDono = ads.adCompletedObservable()
                .handleEvent({ adInfo ->
                    playerPlugins.forEach { it.completeAd(adInfo.toAdData())}
                }, "ad completed")

            // Repeated progress values are dropped, and plugins receive only the second element of
            // each progress pair.
            val adPositionDono = ads.adProgressObservable()
                .distinctUntilChanged()
                .handleEvent({
                    playerPlugins.forEach { plugin -> plugin.adPositionUpdated(it.second) }
                    }, "ad progress")

            with(disposables) {
                addAll(adBreakStartedDono,
                       adBreakCompletedDono,
                       adStartedDono,
                       adCompletedDono,
                       adPositionDono)
            }
        }
    }

    /**
     * Content position to absolute position, or unchanged with no ads manager.
     */
    private fun calculateAbsolutePosition(position: Int): Int {
        return adsManager?.convertContentPositionToAbsolutePosition(position) ?: position
    }

    /**
     * Absolute position to content position, or unchanged with no ads manager.
     */
    private fun calculateContentPosition(position: Int): Int {
        return adsManager?.convertAbsolutePositionToContentPosition(position) ?: position
    }

    /**
     * Subscribes with the given action and passes any stream error to logMessage with the source
     * name, so a failing stream does not reach the default Rx error handler.
     */
    private fun <T> Observable<T>.handleEvent(action: (T) -> Unit, errorSource: String) =
            subscribe(
                    { action(it) },
                    {
                        logMessage("Error on $errorSource", it)
                    })

    /**
     * Only ALL counts as enabled; any other configuration blocks pause and seeking.
     */
    private fun isControlEnabled() = controlConfig == ControlConfiguration.ALL

    private fun logMessage(message: String, error: Throwable? = null) {
    }

}
