/*
 * Wraps a SimpleExoPlayer behind the Walkman interface and turns its callbacks into RxJava streams
 * that callers observe for buffering, errors, seeks, video size, completion, stalls, bitrate,
 * playback status, track changes and ID3-derived metadata. A caller first sets a data source,
 * which builds a progressive MP4 media source, then calls prepare. prepare attaches the player
 * listener, wires the internal subscriptions, hands the media source to the player and waits for
 * the first READY state or an error; it retries once when the failure came from the external
 * subtitle URI. After that, the audio and text track lists are rebuilt from the track selector's
 * mapped track info, with an Off entry always at index 0 of the text list, and every selection is
 * applied by writing overrides into the selector's parameters. start sets playWhenReady and
 * releases the delayed metadata stream through playerStartedSubject, while release disposes
 * subscriptions, removes the listener and releases the player.
 */
package com.evtetec.datg.walkman.exoplayer.players

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.View
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.WalkmanException
import com.evtetec.datg.walkman.exoplayer.ReactiveAdaptiveMediaSourceEventListener
import com.evtetec.datg.walkman.exoplayer.ReactivePlayerListener
import com.evtetec.datg.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.Id3FrameSourceFactory
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.OverrideId3FrameSourceFactory
import com.evtetec.datg.walkman.exoplayer.model.Track
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.BufferedInfo
import com.evtetec.datg.walkman.model.CaptionStyle
import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.model.OffTextTrack
import com.evtetec.datg.walkman.model.PlaybackStatus
import com.evtetec.datg.walkman.model.PrivFrameInfo
import com.evtetec.datg.walkman.model.StallingEvent
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.datg.walkman.util.BitrateUnit
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.metadata.Metadata as ExoMetadata
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Open so subclasses can override handleSeekTo, translateCurrentPlayerPosition and
 * filterTextTracks. The id3FrameSource given here feeds the info, PRIV-frame and metadata streams
 * and receives every ID3 frame decoded from player metadata. By default it is also wrapped in an
 * OverrideId3FrameSourceFactory.
 */
@Suppress("UNCHECKED_CAST")
open class BaseExoPlayer(
    protected val context: Context,
    protected var id3FrameSource: Id3FrameSource,
    protected val id3FrameSourceFactory: Id3FrameSourceFactory = OverrideId3FrameSourceFactory(id3FrameSource)
) : Walkman {

    //<editor-fold desc="Id3FrameSource subscriptions">

    protected fun setUpId3FrameSourceDisposables() {
        // Each old subscription is disposed before the new one is made, so repeat calls (from
        // init, and from prepareSubscriptions after a release or a failed prepare) never leave two
        // subscriptions feeding the same subject.
        infoDisposable?.dispose()
        // The source is subscribed on the io scheduler and forwarded into a long-lived subject, so
        // observers of infoObservable keep their subscription even when this chain is rebuilt.
        infoDisposable = id3FrameSource.infoObservable
                .hide()
                .subscribeOn(Schedulers.io())
                .forwardToSubject(infoSubject)

        privFrameInfoDisposable?.dispose()
        privFrameInfoDisposable = id3FrameSource.privFrameInfoObservable
                .hide()
                .subscribeOn(Schedulers.io())
                .forwardToSubject(privFrameInfoSubject)

        // The metadata chain holds two handles: the connection of the replay(1) connectable and
        // the downstream subscription. Both must be disposed to stop it.
        metadataDisposable?.dispose()
        metadataConnectionDisposable?.dispose()
        // replay(1) is connected at once, so the source is subscribed now and its latest item is
        // cached before playback. Nothing reaches the subject until playerStartedSubject emits on
        // start(), because delaySubscription holds back the subscription until then. At that
        // moment the selector reads skipFirstMetadata. Example: A then B arrive before start; the
        // subscriber then gets B followed by live items, or only live items if skipFirstMetadata
        // is true. If nothing was cached, skip(1) drops the first live item instead.
        metadataDisposable = id3FrameSource
                .metadataObservable
                .hide()
                .replay(1)
            .apply { metadataConnectionDisposable = connect() }
            // Optionally drops the replayed metadata item
            .replay({ if (skipFirstMetadata) it.skip(1) else it }, 1)
            .delaySubscription(playerStartedSubject)
            .share()
            .subscribeOn(Schedulers.io())
            .forwardToSubject(metadataConnectibleSubject)
    }

    /**
     * Terminal events are forwarded too, so an error or completion from the source terminates the
     * subject for all its observers, and a terminated PublishSubject ignores any later values.
     */
    private fun <T : Any> Observable<T>.forwardToSubject(subject: PublishSubject<T>): Disposable {
        return this.subscribe({ value ->
            subject.onNext(value)
        }, { error ->
            subject.onError(error)
        }, {
            subject.onComplete()
        })
    }

    //</editor-fold>

    //<editor-fold desc="Private instance variables">

    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Mirrors the repeat mode last set, so setLooping only touches the player when the value
     * actually changes.
     */
    private var isLooping: Boolean = false
    /**
     * Local copy of the play intent, written by start and pause and refreshed from the player on
     * every state change; isPlaying and the screen-on flag read it.
     */
    private var playWhenReady: Boolean = false
    /**
     * Handles for the ID3 forwarding chains built in setUpId3FrameSourceDisposables;
     * prepareSubscriptions uses a disposed or null infoDisposable as the sign that all of them
     * need rebuilding.
     */
    private var infoDisposable: Disposable? = null
    private var privFrameInfoDisposable: Disposable? = null
    private var metadataDisposable: Disposable? = null
    private var metadataConnectionDisposable: Disposable? = null
    /**
     * Set only by setCaptionLayout when given a SubtitleView; while null, cues, previews and
     * styles are silently dropped.
     */
    private var subtitleView: SubtitleView? = null
    /**
     * Preferred text language and MIME type are set by prepare and overwritten by selectTextTrack;
     * isPreferredLanguage compares tracks against both.
     */
    private var preferredTextLanguage: String? = null
    private var preferredTextMimeType: String? = null
    private var preferredAudioLanguage: String? = null
    /**
     * Gates onCueCallback: while false, every cue list is replaced by an empty one, which clears
     * the view.
     */
    private var captionsEnabled: Boolean = false
    /**
     * Remembered so that a caption layout set later still receives the style chosen earlier.
     */
    private var captionStyle: CaptionStyle? = null

    //</editor-fold>

    //<editor-fold desc="Protected instance variables">

    protected val handler = Handler(context.mainLooper)
    /**
     * Captured from player.currentPosition when the player first reaches READY after
     * prepareSubscriptions.
     */
    protected var initialPlayheadOffset: Long = 0L
    /**
     * Refreshed by the 100 ms position poll through translateCurrentPlayerPosition;
     * getCurrentPosition treats it as milliseconds.
     */
    protected var currentPlayerPosition: Long = 0L

    /**
     * Read when the delayed metadata subscription starts, that is, on the first start() after
     * setUpId3FrameSourceDisposables ran, not when it is assigned.
     */
    internal var skipFirstMetadata: Boolean = false

    /**
     * Must be set through setDataSource or createDataSource before prepare; otherwise the access
     * inside prepareMediaSource's callable throws and the prepare Single fails.
     */
    protected lateinit var mediaSource: MediaSource
    /**
     * Kept so a failed preparation can rebuild the source without its external subtitle.
     */
    protected var dataSourceInfo: DataSourceInfo? = null

    /**
     * Attached to each new media source in setDataSource; its load-completed and downstream-format
     * events drive the buffering and bitrate streams.
     */
    protected val adaptiveMediaSourceEventListener = ReactiveAdaptiveMediaSourceEventListener()
    protected var dataSource: String? = null

    /**
     * The surface holder is attached to the player only after the first start; setDisplay before
     * then just stores the holder.
     */
    protected var isStarted: Boolean = false

    //</editor-fold>

    //<editor-fold desc="Observables">

    private val prepareSubject = PublishSubject.create<Walkman>()

    /**
     * Each subject stays private and is exposed only through hide().share(), so observers cannot
     * push values into it and all of them share one upstream subscription.
     */
    private val bufferingSubject = PublishSubject.create<Int>()
    private val errorSubject = PublishSubject.create<WalkmanException>()
    private val seekSubject = PublishSubject.create<Walkman>()
    /**
     * A BehaviorSubject, so a new observer of playbackStatusObservable immediately gets the latest
     * status.
     */
    private val playbackStatusSubject = BehaviorSubject.create<PlaybackStatus>()
    private val bufferingObservable = bufferingSubject.hide().share()
    private val errorObservable = errorSubject.hide().share()
    private val seekObservable = seekSubject.hide().share()
    private val textTrackSubject = PublishSubject.create<Int>()
    private val audioTrackSubject = PublishSubject.create<Int>()
    /**
     * distinctUntilChanged drops repeats: positions 2, 2, 3 reach observers as 2, 3.
     */
    private val textTrackChangedObservable = textTrackSubject.hide().distinctUntilChanged().share()
    private val audioTrackChangedObservable = audioTrackSubject.hide().distinctUntilChanged().share()
    private val availableTextTrackSubject = PublishSubject.create<List<TextTrack>>()
    private val availableAudioTrackSubject = PublishSubject.create<List<AudioTrack>>()

    /**
     * A rebuilt list equal to the previous one is not re-emitted, so a tracks-changed event that
     * leaves the lists unchanged stays silent.
     */
    private val availableTextTrackObservable =
        availableTextTrackSubject.hide().distinctUntilChanged().share()
    private val availableAudioTrackObservable =
        availableAudioTrackSubject.hide().distinctUntilChanged().share()

    /**
     * A BehaviorSubject, so late observers still get the last video size.
     */
    private val videoSizeSubject = BehaviorSubject.create<Pair<Int, Int>>()
    private val completionSubject = PublishSubject.create<Walkman>()
    private val stallingSubject = PublishSubject.create<StallingEvent>()
    /**
     * Gate for the metadata chain's delaySubscription; start() emits on it.
     */
    private val playerStartedSubject = PublishSubject.create<Unit>()
    private val bitrateInBpsSubject = PublishSubject.create<Long>()
    private val videoSizeObservable = videoSizeSubject.hide().share()
    private val completionObservable = completionSubject.hide().share()
    private val stallingObservable = stallingSubject.hide().share()
    private val bitrateInBpsObservable = bitrateInBpsSubject.hide().distinctUntilChanged().share()
    private val playbackStatusObservable = playbackStatusSubject.hide().share()
    /**
     * Target of the replayed, start-delayed metadata chain; exposed as metadataObservable.
     */
    private val metadataConnectibleSubject = PublishSubject.create<Metadata>()
    private val infoSubject = PublishSubject.create<Pair<String, String>>()
    private val privFrameInfoSubject = PublishSubject.create<PrivFrameInfo>()
    private val metadataConnectible = metadataConnectibleSubject.hide().share()
    private val infoObservable = infoSubject.hide().share()
    private val privFrameInfoObservable = privFrameInfoSubject.hide().share()

    //</editor-fold>

    //<editor-fold desc="Injected instance variables">

    protected var player: SimpleExoPlayer
    /**
     * Decodes the payload of EventMessage entries into ID3 frames in onMetadataCallback.
     */
    private val id3Decoder = Id3Decoder()
    /**
     * One app-wide meter shared by the player, the data source factory and the bitrate reads in
     * getStreamQuality and the downstream-format subscription.
     */
    private val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)

    private val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
    /**
     * Every track choice in this class goes through this selector's parameters: preferred audio
     * language, per-renderer overrides and renderer disabling.
     */
    private val trackSelector = DefaultTrackSelector(
        context,
        videoTrackSelectionFactory
    )
    /**
     * Last state handled by the state subscriber; isPlaying reads it, and the ENDED branch
     * compares against it to emit completion only once.
     */
    private var currentPlaybackState = Player.STATE_IDLE

    /**
     * The bandwidth meter is passed as the transfer listener, so downloads through this factory
     * feed the same bitrate estimate read elsewhere.
     */
    protected val dataSourceFactory: DefaultDataSourceFactory = DefaultDataSourceFactory(context, Rocket.getDefaultUserAgent(), bandwidthMeter)

    //</editor-fold>

    //<editor-fold desc="Private convienence variables">

    private var playerDuration = 0
    /**
     * Combined with playWhenReady in updateSurfaceScreenOn, so the screen stays on only while
     * playback is wanted.
     */
    private var keepScreenOn: Boolean = true

    /**
     * getAndSet makes the listener attach once; cleanUpListeners resets the flag so a later
     * prepare can attach again.
     */
    private val listenersAreSet = AtomicBoolean(false)
    private val subscriptionsArePrepared = AtomicBoolean(false)

    /**
     * Set on BUFFERING and cleared on READY, so READY emits StallingEvent.ENDED only after a
     * buffering phase.
     */
    private var buffering = false

    //</editor-fold>

    //<editor-fold desc="Construction">

    init {

        // The ID3 streams are subscribed at construction, so metadata is cached before prepare and
        // start.
        setUpId3FrameSourceDisposables()

        // The player is bound to the main looper, so its calls and listener callbacks belong on
        // the main thread; runOnUi and the main-thread subscribeOn in prepareMediaSource follow
        // from this.
        player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setLooper(Looper.getMainLooper())
            .setBandwidthMeter(bandwidthMeter)
            .setTrackSelector(trackSelector)
            .build()
    }

    //</editor-fold>

    //<editor-fold desc="Player Configuration">

    override fun start() {
        player.playWhenReady = true
        playWhenReady = true
        // The surface is attached only on the first start; later changes go through setDisplay,
        // which attaches directly once started.
        if (!isStarted) {
            isStarted = true
            player.setVideoSurfaceHolder(surfaceHolder)
        }

        // Emitted on every start; only the first emission after setUpId3FrameSourceDisposables
        // matters to the delayed metadata subscription.
        playerStartedSubject.onNext(Unit)
    }

    override fun pause() {
        player.playWhenReady = false
        playWhenReady = false
    }

    override fun stop() {
        player.stop()
    }

    override fun reset() {
        // Do nothing!
    }

    /**
     * Subscriptions and the listener are detached before player.release(), so none of the handlers
     * here run against a released player.
     */
    override fun release() {
        disposeSubscriptions()
        cleanUpListeners()

        player.release()

        surfaceHolder = null
    }

    //</editor-fold>

    //<editor-fold desc="Player State">

    override fun seekTo(millis: Int, shouldSeekToExactPosition: Boolean) {
        // Seeking runs on the main thread because the player is bound to the main looper;
        // seekSubject fires right after the seek request, not when the seek completes.
        runOnUi {
            handleSeekTo(millis, shouldSeekToExactPosition)
            seekSubject.onNext(this)
        }
    }

    /**
     * The base version ignores shouldSeekToExactPosition and seeks to millis as given.
     */
    protected open fun handleSeekTo(millis: Int, shouldSeekToExactPosition: Boolean) {
        player.seekTo(millis.toLong())
    }

    /**
     * Resolves with this player on the first seek-processed event after the seek call; first(Unit)
     * yields Unit if that stream completes empty.
     */
    override fun seekToSingle(millis: Int): Single<Walkman> {
        return Single.fromCallable {
            seekTo(millis, false)
        }.flatMap {
            playerListener.seekProcessedObservable().first(Unit)
        }.map { this }
    }

    override fun getCurrentPosition(timeUnit: TimeUnit): Int {
        // The stored value is in milliseconds and convert truncates, e.g. 90500 ms in SECONDS
        // gives 90.
        return timeUnit.convert(currentPlayerPosition, TimeUnit.MILLISECONDS).toInt()
    }

    override fun getDuration(): Int {
        // Set from player.duration when preparation succeeds; 0 before that.
        return playerDuration
    }

    override fun getBufferedInfo(): BufferedInfo {
        return BufferedInfo(
            player.bufferedPosition,
            player.totalBufferedDuration,
            player.bufferedPercentage
        )
    }

    override fun getVideoHeight(): Int {
        // 0 while no video format is known, for example before preparation or for audio-only
        // media; getVideoWidth behaves the same way.
        return player.videoFormat?.height ?: 0
    }

    override fun getVideoWidth(): Int {
        return player.videoFormat?.width ?: 0
    }

    override fun setLooping(looping: Boolean) {
        // Only a change is written to the player: true with REPEAT_MODE_ALL repeats the whole
        // timeline, false turns repeat off.
        if (looping && !isLooping) {
            player.repeatMode = Player.REPEAT_MODE_ALL
        } else if (!looping && isLooping) {
            player.repeatMode = Player.REPEAT_MODE_OFF
        }

        isLooping = looping
    }

    override fun isLooping(): Boolean {
        return isLooping
    }

    override fun isPlaying(): Boolean {
        // Counts buffering as playing while playback is wanted, so a stall during play still
        // reports true.
        return playWhenReady && (currentPlaybackState == Player.STATE_READY || currentPlaybackState == Player.STATE_BUFFERING)
    }

    override fun setScreenOnWhilePlaying(screenOn: Boolean) {
        keepScreenOn = screenOn
        updateSurfaceScreenOn()
    }

    override fun setVideoScalingMode(mode: Int) {
        player.videoScalingMode = mode
    }

    override fun setVolume(left: Float, right: Float) {
        // The player has one volume, so the two channels are averaged: left 1.0 and right 0.0 give
        // 0.5.
        val volume = (left + right) / 2f
        player.volume = volume
    }

    //</editor-fold>

    //<editor-fold desc="Stream Quality">

    override fun getStreamQuality(): Int {
        // An estimate of exactly 1000000 yields -1; any other estimate is converted from bits per
        // second to kilobits per second.
        return bandwidthMeter.bitrateEstimate.takeUnless { it == 1000000L }?.let {
            BitrateUnit.Bps.convert(it, BitrateUnit.Kbps).toInt()
        } ?: -1
    }

    override fun setStreamQuality(maxKbps: Int) {
        Groot.info("setStreamQuality $maxKbps")
    }

    //</editor-fold>

    //<editor-fold desc="Prepare">

    override fun prepare(
        preferredAudioLanguage: String?,
        preferredTextLanguage: String?,
        preferredTextMimeType: String?
    ): Single<Walkman> {
        // Stored before preparing so isPreferredLanguage and setCaptionsEnabled can use them
        // later.
        this.preferredTextLanguage = preferredTextLanguage
        this.preferredTextMimeType = preferredTextMimeType
        this.preferredAudioLanguage = preferredAudioLanguage

        // Listeners and subscriptions must exist before the media source is prepared, or the READY
        // event that prepareSubject needs would be missed. On error both are torn down and their
        // flags reset, so another prepare can start fresh.
        return Completable
            .fromAction {
                setupPlayerListeners()
                prepareSubscriptions()
            }.andThen(prepareMediaSource())
            .doOnError {
                cleanUpListeners()
                disposeSubscriptions()
            }.map {
                // Track work runs only after preparation, because mapped track info exists only
                // then; text defaults fall back to the selected audio language when no text
                // language is given.
                selectDefaultAudioTrack(preferredAudioLanguage)
                prepareDefaultTextTrack(preferredTextLanguage, preferredTextMimeType)
                // The lists are rebuilt after the default selections are written, and their
                // indices are what callers pass to selectAudioTrack and selectTextTrack.
                audioTracks = prepareAudioTracks()
                textTracks = prepareTextTracks()
                this
            }
    }

    //</editor-fold>

    //<editor-fold desc="MediaSource, Player and Listeners">


    private fun prepareMediaSource(): Single<Any> {
        // Runs on the main thread through subscribeOn; since player events are posted to that same
        // looper, the flatMap subscribes to prepareSubject before the READY event can be
        // delivered.
        val preparedSingle = Single.fromCallable {
            player.setMediaSource(mediaSource)
            player.prepare()
        }.flatMap {
            prepareSubject.firstOrError()
        }

        // The WalkmanException arrives as an onNext value, so it finishes this Single
        // successfully. Only an exception thrown from PrepareMediaSourceErrorHandler turns it into
        // an error that retry and doOnError see.
        val errorSingle = errorSubject.doOnNext {
            Groot.error(TAG, "Media source preparation error: ${it.message}")
        }.doOnNext(PrepareMediaSourceErrorHandler).firstOrError()

        // Whichever of preparation or error emits first ends the preparation
        return Single.merge(preparedSingle, errorSingle).firstOrError()
            .retry { retryCount, e -> shouldRetryMediaSourcePreparation(retryCount, e) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Duration in milliseconds, narrowed to Int for getDuration.
                playerDuration = player.duration.toInt()
            }
    }

    /**
     * RxJava counts retries from 1, so with a limit of 1 there is at most one retry. It happens
     * only when an ExoPlaybackException wraps an HTTP data source failure whose URI string equals
     * the external subtitle path. The source is then rebuilt with externalSubtitle set to null,
     * and the resubscribed preparation passes the new mediaSource to the player.
     */
    private fun shouldRetryMediaSourcePreparation(retryCount: Int, e: Throwable): Boolean {
        if (e is ExoPlaybackException && retryCount <= MAX_MEDIA_SOURCE_PREPARATION_RETRIES) {
            (e.cause as? HttpDataSource.HttpDataSourceException)?.let { dataSourceException ->
                dataSourceInfo?.let { dataSourceInfo ->
                    val subtitlePath = dataSourceInfo.externalSubtitle?.path
                    val exceptionDataValue = dataSourceException.dataSpec.uri.toString()

                    if (subtitlePath == exceptionDataValue) {
                        // retry to create data source, but without external subtitle parameters
                        createDataSource(dataSourceInfo.copy(externalSubtitle = null))
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        // The holder is always stored for start and toggleDisplayUsage, but it is handed to the
        // player only once playback has started.
        surfaceHolder = holder
        if (isStarted) player.setVideoSurfaceHolder(holder)
        updateSurfaceScreenOn()
    }

    override fun toggleDisplayUsage(toggled: Boolean) {
        // false detaches the stored holder from the player but keeps it, so true can reattach the
        // same holder.
        if (!toggled) {
            player.clearVideoSurfaceHolder(surfaceHolder)
            player.setVideoSurfaceHolder(null)
        } else {
            player.setVideoSurfaceHolder(surfaceHolder)
        }
    }

    override fun setDataSource(path: String, propertyMap: Map<Any, Any>?) {
        // Always builds a progressive source typed as MP4, whatever the path; nothing is prepared
        // until prepare is called.
        dataSource = path
        val mediaSource =
            ProgressiveMediaSource
                .Factory(dataSourceFactory)
                .createMediaSource(
                    MediaItem.Builder()
                        .setUri(path)
                        .setMimeType(MimeTypes.APPLICATION_MP4)
                        .build()
                )
        // Events are delivered through handler on the main looper to the listener that feeds
        // buffering and bitrate updates.
        mediaSource.addEventListener(handler, adaptiveMediaSourceEventListener)
        this.mediaSource = mediaSource
    }

    override fun createDataSource(dataSourceInfo: DataSourceInfo) {
        // Stored for the subtitle retry in shouldRetryMediaSourcePreparation before the media
        // source is built from assetPath.
        this.dataSourceInfo = dataSourceInfo
        setDataSource(dataSourceInfo.assetPath, dataSourceInfo.propertyMap)
    }

    /**
     * Adds the player listener on the UI thread.
     */
    private fun setupPlayerListeners() {
        // Only the first caller after a cleanup attaches the listener; off the main thread the
        // attach is posted, so it may happen after this returns.
        if (!listenersAreSet.getAndSet(true)) {
            runOnUi {
                player.addListener(playerListener)
            }
        }
    }

    private fun cleanUpListeners() {
        // Removal runs on the calling thread, and the flag is reset so setupPlayerListeners can
        // attach again.
        if (listenersAreSet.get()) {
            player.removeListener(playerListener)
            listenersAreSet.set(false)
        }
    }

    /**
     * Disabled captions pass an empty list, which clears any cue already shown.
     */
    private val onCueCallback: (List<Cue>) -> Unit = { cueList ->
        val cues = if (captionsEnabled) cueList else emptyList()

        subtitleView?.onCues(cues)
    }

    /**
     * EventMessage payloads are decoded as ID3 and only the first decoded frame is kept; other
     * entries pass through unchanged, and anything that is not an Id3Frame is dropped. Example:
     * [EventMessage with two frames, a PRIV frame] hands the first decoded frame and the PRIV
     * frame to id3FrameSource.
     */
    private val onMetadataCallback: (ExoMetadata) -> Unit = { metadata ->

        (0 until metadata.length()).mapNotNull { index ->
            when (val entry = metadata[index]) {
                is EventMessage -> {
                    id3Decoder.decode(entry.messageData, entry.messageData.size)?.get(0)
                }
                else -> entry
            }
        }.filterIsInstance<Id3Frame>().forEach {
            id3FrameSource.handle(it)
        }
    }

    /**
     * The Exo Player Listener. Refer to this for player events.
     */
    private val playerListener = ReactivePlayerListener(onCueCallback, onMetadataCallback)

    //</editor-fold>

    //<editor-fold desc="Caption">

    /**
     * Sets the view that will render the captions. The view must be a [SubtitleView].
     */
    override fun setCaptionLayout(layout: View?) {
        // Reapplying captionsEnabled reselects the matching text track for the new view; a
        // remembered style wins, otherwise the system's user caption style is used.
        if (layout is SubtitleView) {
            subtitleView = layout

            setCaptionsEnabled(captionsEnabled)

            captionStyle
                ?.run { setCaptionStyle(this) }
                ?: subtitleView?.setUserDefaultStyle()
        } else {
            Groot.error("BaseExoPlayer", "Caption Layout must be a SubtitleView")
        }
    }
    /**
     * Sets the caption styling. The individual style per render is mapped directly.
     *
     * Edge color uses the default [CaptionStyleCompat] edge color; uniform edges are rendered as an outline.
     *
     * Text Size - the style's percentage of the default fractional text size
     */
    override fun setCaptionStyle(style: CaptionStyle) {
        captionStyle = style

        // UNIFORM maps to an outline, and the edge color is always the library default.
        val edgeType = when(style.edgeType) {
            CaptionStyle.EdgeType.NONE -> CaptionStyleCompat.EDGE_TYPE_NONE
            CaptionStyle.EdgeType.UNIFORM -> CaptionStyleCompat.EDGE_TYPE_OUTLINE
            CaptionStyle.EdgeType.DROP_SHADOW -> CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW
            CaptionStyle.EdgeType.RAISED -> CaptionStyleCompat.EDGE_TYPE_RAISED
            CaptionStyle.EdgeType.DEPRESSED -> CaptionStyleCompat.EDGE_TYPE_DEPRESSED
        }

        // This local CaptionStyleCompat shadows the field, which keeps the caller's CaptionStyle.
        val captionStyle = CaptionStyleCompat(
            style.textColor,
            style.backgroundColor,
            style.windowColor,
            CaptionStyleCompat.DEFAULT.edgeColor,
            edgeType,
            style.typeface
        )

        subtitleView?.setStyle(captionStyle)

        // textSize is a percentage of the default fraction: 150 gives 1.5 ×
        // DEFAULT_TEXT_SIZE_FRACTION.
        val newTextSize = style.textSize / 100f * SubtitleView.DEFAULT_TEXT_SIZE_FRACTION
        subtitleView?.setFractionalTextSize(newTextSize)
    }

    override fun setCaptionPreviewText(row: Int, column: Int, text: String?) {
        // row and column are not used; null text leaves the view as it is, and the next cue update
        // replaces the preview.
        text?.let {
            val cue = Cue.Builder().setText(it).build()
            subtitleView?.setCues(listOf(cue))
        }
    }

    override fun setCaptionsEnabled(enabled: Boolean) {
        // Enabling picks the first track matching the preferred language and MIME type; disabling
        // picks the Off entry.
        val predicate: (Pair<Track, TextTrack>) -> Boolean = { (_, textTrack) ->
            if (enabled) {
                textTrack.isPreferredLanguage()
            } else {
                textTrack == OffTextTrack
            }
        }

        // Falls back to the Off entry, which is index 0 once tracks are prepared. Before prepare
        // the list is empty, so nothing is selected but the flag is still stored. Example:
        // enabling with no track in the preferred language selects Off.
        val selectedIndex = textTracks.indexOfFirstOrNull(predicate)
            ?: textTracks.indexOfFirstOrNull { (_, textTrack) -> textTrack == OffTextTrack }

        selectedIndex?.let {
            selectTextTrack(it)
        }

        captionsEnabled = enabled
    }

    /**
     * True when at least one track other than Off is listed.
     */
    override fun hasCaptions(): Boolean = getTextTracks().any { it !is OffTextTrack }

    /**
     * Never true when the preference is the Off language. Language and MIME type must both match
     * exactly, so a null MIME preference matches only tracks whose MIME type is null.
     */
    private fun TextTrack.isPreferredLanguage(): Boolean =
        preferredTextLanguage != OffTextTrack.language
                && preferredTextLanguage == language
                && preferredTextMimeType == mimeType


    //</editor-fold>

    override fun bufferingUpdateObservable() = bufferingObservable
    override fun errorObservable() = errorObservable
    override fun infoObservable() = infoObservable
    override fun privFrameInfoObservable() = privFrameInfoObservable
    override fun seekObservable() = seekObservable
    override fun videoSizeChangedObservable() = videoSizeObservable
    override fun completionObservable() = completionObservable
    override fun metadataObservable() = metadataConnectible
    override fun stallingObservable(): Observable<StallingEvent> = stallingObservable

    //<editor-fold desc="Track Selection and Tracking">

    private var audioTracks: List<Pair<Track, AudioTrack>> = emptyList()
    /**
     * Index 0 always holds the Off entry added in prepareTextTracks.
     */
    private var textTracks: List<Pair<Track, TextTrack>> = emptyList()

    override fun getAudioTracks() = audioTracks.map { it.second }

    override fun getTextTracks() = textTracks.map { it.second }

    override fun selectAudioTrack(index: Int) {
        // An out-of-range index is ignored; otherwise the track's renderer is enabled and
        // overridden to that single track.
        audioTracks.getOrNull(index)?.let { (track, _) ->
            track?.let {
                trackSelector.setParameters(it.createParameters())
            }
        }
    }

    override fun selectAudioTrackSingle(index: Int): Single<Int> {
        return Single.fromCallable {
            selectAudioTrack(index)
        }.flatMap {
            // Waits for the next tracks-changed event, then reports the position read from the
            // player's current selection.
            playerListener.tracksChangedObservable().firstOrError()
        }.map {
            getCurrentAudioTrackPosition()
        }
    }

    override fun selectTextTrack(index: Int) {
        // Selecting Off disables every text renderer. Any other track becomes the new preference,
        // and parameters are written only when it is not already the current selection;
        // createParameters also re-enables a renderer that Off disabled.
        textTracks.getOrNull(index)?.let { (track, textTrack) ->
            if (textTrack !is OffTextTrack) {
                preferredTextLanguage = textTrack.language
                preferredTextMimeType = textTrack.mimeType
                if (getCurrentTextTrackPosition() != index) {
                    trackSelector.setParameters(track.createParameters())
                }
            } else {
                disableTextTracks()
            }
        }
    }

    override fun selectTextTrackSingle(index: Int): Single<Int> {
        return Single.fromCallable {
            selectTextTrack(index)
        }.flatMap {
            playerListener.tracksChangedObservable().firstOrError()
        }.map {
            getCurrentTextTrackPosition()
        }
    }

    override fun textTrackChangedObservable() = textTrackChangedObservable

    override fun audioTrackChangedObservable() = audioTrackChangedObservable

    private fun selectDefaultAudioTrack(language: String?) {
        // A null language leaves the selector's parameters untouched.
        language?.let {
            trackSelector.setParameters(trackSelector
                .buildUponParameters()
                .setPreferredAudioLanguage(language)
                .build()
            )
        }
    }

    // Returns the text track with respect to [textTracks]
    override fun getCurrentTextTrackPosition(): Int {
        // Scans from the end and matches the selected format's id against name plus the MIME type;
        // after previous(), nextIndex() is the index of the matched element. Example: with three
        // tracks and a match at index 2 the result is 2. With no text selection the result is 0,
        // the Off entry; with a selection but no match it is -1.
        return getCurrentTrackByRenderType(C.TRACK_TYPE_TEXT)?.let { selectedTrack ->
            textTracks.listIterator(textTracks.size).run {
                var textTrackIndex = -1
                while (hasPrevious()) {
                    val (_, textTrack) = previous()
                    if (selectedTrack.selectedFormat.id == textTrack.name &&
                        textTrack.mimeType == selectedTrack.selectedFormat.sampleMimeType
                    ) {
                        textTrackIndex = nextIndex()
                        break
                    }
                }
                textTrackIndex
            }
        } ?: 0
    }

    // Returns the audio track with respect to [audioTracks]
    override fun getCurrentAudioTrackPosition(): Int {
        // Same scan as for text tracks, except that no audio selection gives -1 instead of 0.
        return getCurrentTrackByRenderType(C.TRACK_TYPE_AUDIO)?.let { selectedTrack ->
            audioTracks.listIterator(audioTracks.size).run {
                var audioTrackIndex = -1
                while (hasPrevious()) {
                    val (_, audioTrack) = previous()
                    if (selectedTrack.selectedFormat.id == audioTrack.name &&
                        audioTrack.mimeType == selectedTrack.selectedFormat.sampleMimeType
                    ) {
                        audioTrackIndex = nextIndex()
                        break
                    }
                }
                audioTrackIndex
            }
        } ?: -1
    }

    private fun getCurrentTrackByRenderType(renderType: Int): ExoTrackSelection? {
        // Selections are indexed by renderer, so the filter keeps only renderers of the requested
        // type and the last of them decides. If that renderer has no selection, the result is
        // null.
        return player.currentTrackSelections.all
            .filterIndexed { index, _ ->
                player.getRendererType(index) == renderType
            }.lastOrNull() as? ExoTrackSelection
    }

    private fun getDefaultAudioLanguage(): String? {
        // Takes the first audio renderer whose selected format declares a language; null when none
        // does.
        val currentAudioTrackIndex = player.currentTrackSelections.run {
            (0 until length)
                .filter {
                    player.getRendererType(it) == C.TRACK_TYPE_AUDIO
                            && (get(it) as? ExoTrackSelection)?.selectedFormat?.language != null
                }.firstOrNull()
        }

        return currentAudioTrackIndex?.let { trackIndex ->
            (player.currentTrackSelections[trackIndex] as? ExoTrackSelection)
                ?.selectedFormat
                ?.language
        }
    }

    private fun prepareAudioTracks(): List<Pair<Track, AudioTrack>> {
        return filterTracks(C.TRACK_TYPE_AUDIO).map { (track, audioTrack) ->
            Groot.debug("Supported Audio Track", audioTrack.toString())
            // Format fields are nullable because iterateTracks yields a null format when a group
            // lookup fails.
            track to AudioTrack(audioTrack?.id, audioTrack?.language, audioTrack?.sampleMimeType)
        }
    }

    private fun prepareTextTracks(): List<Pair<Track, TextTrack>> {
        // filterTextTracks runs before Off is prepended, so an override can never remove Off or
        // move it from index 0 (offTrackPosition).
        val tracks = filterTracks(C.TRACK_TYPE_TEXT).map { (track, textTrack) ->
            track to TextTrack(textTrack?.id, textTrack?.language, textTrack?.sampleMimeType)
        }.let(::filterTextTracks).toMutableList()
        tracks.add(0, Track() to OffTextTrack)

        return tracks
    }

    /**
     * Override this method to conditionally filter the returned text tracks
     */
    internal open fun filterTextTracks(
        tracks: List<Pair<Track, TextTrack>>
    ): List<Pair<Track, TextTrack>> = tracks

    private fun prepareDefaultTextTrack(
        preferredTextLanguage: String? = null,
        preferredTextMimeType: String? = null
    ) {
        // Scores each supported text track and keeps the highest; maxBy keeps the first of equal
        // scores. A null format counts as both default and autoselect.
        val trackToSelect: Track? = iterateTracks()
            .asSequence()
            .mapNotNull { (track, format) ->
                val isDefault = format == null || format.selectionFlags and C.SELECTION_FLAG_DEFAULT != 0
                val isAutoSelect = format == null || format.selectionFlags and C.SELECTION_FLAG_AUTOSELECT != 0
                // With no preferred text language, the track language is compared to the selected
                // audio language instead.
                val languageMatches =
                    format?.language == (preferredTextLanguage ?: getDefaultAudioLanguage())

                val mimeTypeMatches = format?.sampleMimeType == preferredTextMimeType

                val isTextRenderer = player.getRendererType(track.groupsIndex) == C.TRACK_TYPE_TEXT
                val isTrackSupported = trackSelector.currentMappedTrackInfo
                    ?.getTrackSupport(
                        track.groupsIndex,
                        track.groupIndex,
                        track.trackIndex
                    ) == RendererCapabilities.FORMAT_HANDLED


                if (isTextRenderer && isTrackSupported) {
                    // Any language match outranks every combination without one: autoselect 2 +
                    // default 2 + MIME 4 = 8, while the smallest score with a language match is 1
                    // + 8 = 9.
                    var score = if (isAutoSelect) 2 else 1
                    if (isDefault) score += 2
                    if (mimeTypeMatches) score += 4
                    if (languageMatches) score += 8

                    track to score
                } else {
                    null
                }
            }.maxBy { (_, score) ->
                score
            }?.first

        // Writes an override only if some supported text track exists; otherwise the selector
        // keeps its own choice.
        trackToSelect?.let { track ->
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setSelectionOverride(
                    track.groupsIndex,
                    trackSelector.currentMappedTrackInfo?.getTrackGroups(track.groupsIndex) ?: TrackGroupArray.EMPTY,
                    DefaultTrackSelector.SelectionOverride(
                        track.groupIndex,
                        track.trackIndex
                    )
                ).build()
            )
        }

        // An Off-language preference disables text rendering even after an override was written
        // above.
        if (preferredTextLanguage == OffTextTrack.language) {
            disableTextTracks()
        }
    }

    /**
     * Runs once per supported text track, so a renderer with several tracks is cleared and
     * disabled repeatedly to the same result; map is used only for these side effects.
     */
    private fun disableTextTracks() = filterTracks(C.TRACK_TYPE_TEXT).map { (track, _) ->
        trackSelector.setParameters(
            trackSelector.buildUponParameters().clearSelectionOverrides(track.groupsIndex)
                .setRendererDisabled(track.groupsIndex, true)
                .build()
        )
    }

    /**
     * Creates TrackSelection Parameters for the provided track
     *
     */
    private fun Track.createParameters(): DefaultTrackSelector.Parameters {
        // Enables the renderer and overrides it to one track. If mapped info is missing, the
        // override is keyed to an empty group array.
        return trackSelector.buildUponParameters()
            .setRendererDisabled(groupsIndex, false)
            .setSelectionOverride(
                groupsIndex,
                trackSelector.currentMappedTrackInfo?.getTrackGroups(groupsIndex) ?: TrackGroupArray.EMPTY,
                DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
            ).build()
    }

    private fun filterTracks(
        renderType: Int
    ) = iterateTracks().filter { (track, _) ->
        // All track groups are considered to be of the same track type..
        val rendererType = player.getRendererType(track.groupsIndex) == renderType

        // Only tracks the renderer fully handles (FORMAT_HANDLED) are listed; every other support
        // level is left out.
        val isSupported = trackSelector.currentMappedTrackInfo?.getTrackSupport(
            track.groupsIndex,
            track.groupIndex,
            track.trackIndex
        ) == RendererCapabilities.FORMAT_HANDLED

        rendererType && isSupported
    }

    /**
     * Flattens renderer, group and track into one Track per format, with groupsIndex holding the
     * renderer index. Example: a renderer with one group of 3 formats and one with two groups of 1
     * give 5 entries. Before preparation there is no mapped info, so the list is empty.
     */
    private fun iterateTracks() = (0 until (trackSelector.currentMappedTrackInfo?.rendererCount ?: 0))
        .map { index -> Track(index) to trackSelector.currentMappedTrackInfo?.getTrackGroups(index) }
        .flatMap { (track, trackGroups) ->
            (0 until (trackGroups?.length ?: 0)).map { index -> track.copy(groupIndex = index) to trackGroups?.get(index) }
        }.flatMap { (track, trackGroup) ->
            (0 until (trackGroup?.length ?: 0)).map { index -> track.copy(trackIndex = index) to trackGroup?.getFormat(index) }
        }

    override fun availableTextTracksChangedObservable() = availableTextTrackObservable

    override fun availableAudioTracksChangedObservable() = availableAudioTrackObservable

    //</editor-fold>

    //<editor-fold desc="Helpers">

    private fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
        // Turns the -1 of indexOfFirst into null so callers can chain a fallback with ?:.
        val result = indexOfFirst(predicate)

        return if (result < 0) null else result
    }

    private fun updateSurfaceScreenOn() {
        // Re-run on every state change and display or flag update, so the screen stays on only
        // while playback is wanted.
        surfaceHolder?.setKeepScreenOn(keepScreenOn && playWhenReady)
    }

    private fun runOnUi(work: () -> Unit) {
        // Runs the work inline on the main thread, otherwise posts it; posted work runs after the
        // caller returns.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            work()
        } else {
            Handler(Looper.getMainLooper()).post(work)
        }
    }

    //</editor-fold>

    //<editor-fold desc="Stream Quality">

    override fun streamQualityObservable(unit: BitrateUnit): Observable<Long> =
        when(unit) {
            // Bps returns the raw stream. Other units are converted and deduplicated again, since
            // a coarser unit can turn neighbouring values into equal ones.
            BitrateUnit.Bps -> bitrateInBpsObservable
            else -> bitrateInBpsObservable
                .map { BitrateUnit.Bps.convert(it, unit) }
                .distinctUntilChanged()
        }

    //</editor-fold>

    //<editor-fold desc="Observable setup">

    override fun playbackStatusObservable(): Observable<PlaybackStatus> = playbackStatusObservable

    /**
     * Cleared rather than disposed in disposeSubscriptions, so a later prepareSubscriptions can
     * add to it again.
     */
    private val compositeSubscription = CompositeDisposable()

    private fun prepareSubscriptions() {
        // Runs once until disposeSubscriptions resets the flag; ID3 forwarding is rebuilt if a
        // release or a failed prepare disposed it.
        if (!subscriptionsArePrepared.getAndSet(true)) {
            if (infoDisposable?.isDisposed != false) {
                setUpId3FrameSourceDisposables()
            }
            compositeSubscription.add(
                playerListener.videoSizeChangedObservable().subscribe(
                    Consumer { pair ->
                        videoSizeSubject.onNext(pair)
                    },
                    Consumer<Throwable> { Groot.error(TAG, "Video size changed error: ${it.message}") }
                )
            )

            // Each player error is translated and goes out both on errorObservable and as a FAILED
            // status.
            compositeSubscription.add(
                playerListener.playerErrorObservable().subscribe(Consumer<ExoPlaybackException> { error ->
                        emitError(translateError(error))
                    },
                    Consumer<Throwable> { Groot.error(TAG, "Player error: ${it.message}") }
                )
            )

            compositeSubscription.add(
                playerListener.tracksChangedObservable().subscribe(
                    Consumer {
                        // Both lists are rebuilt and republished; the equality filters on the
                        // available-track streams suppress unchanged lists.
                        textTracks = prepareTextTracks()
                        audioTracks = prepareAudioTracks()
                        availableTextTrackSubject.onNext(textTracks.map { it.second })
                        availableAudioTrackSubject.onNext(audioTracks.map { it.second })

                        val textTrackIndex = getCurrentTextTrackPosition()
                        val audioTrackIndex = getCurrentAudioTrackPosition()

                        // Positions outside the list, such as -1 when the selected format matches
                        // no entry, are not published.
                        if (textTrackIndex in textTracks.indices) {
                            textTrackSubject.onNext(textTrackIndex)
                        }

                        if (audioTrackIndex in audioTracks.indices) {
                            audioTrackSubject.onNext(audioTrackIndex)
                        }
                    },
                    Consumer<Throwable> { Groot.error(TAG, "Track changed error: ${it.message}") }
                )
            )

            // Only the first READY after this setup counts: it records the start offset, starts
            // position polling, completes prepareMediaSource and publishes READY.
            compositeSubscription.add(
                playerListener.playerStateChangedObservable()
                    .filter { it == Player.STATE_READY }
                    .take(1)
                    .subscribe(
                        Consumer {
                            initialPlayheadOffset = player.currentPosition
                            setUpPositionUpdate()

                            prepareSubject.onNext(this)
                            playbackStatusSubject.onNext(PlaybackStatus.READY)
                        },
                        Consumer<Throwable> { Groot.error(TAG, "Player prepared error: ${it.message}") }
                    )
            )

            compositeSubscription.add(
                playerListener.playerStateChangedObservable()
                    .subscribe(
                        Consumer {
                            // Synced from the player so isPlaying and the screen-on flag follow
                            // changes made outside start and pause.
                            playWhenReady = player.playWhenReady
                            when (it) {
                                Player.STATE_READY -> {
                                    // A stall end is emitted only after a BUFFERING state was
                                    // seen.
                                    if (buffering) {
                                        stallingSubject.onNext(StallingEvent.ENDED)
                                    }
                                    handlePlayerReadyChange(playWhenReady)

                                    buffering = false
                                }
                                Player.STATE_BUFFERING -> {
                                    buffering = true

                                    // Stall start and BUFFERING status are emitted only while
                                    // playback is wanted, so buffering during a pause stays
                                    // silent.
                                    if (playWhenReady) {
                                        stallingSubject.onNext(StallingEvent.STARTED)
                                        playbackStatusSubject.onNext(PlaybackStatus.BUFFERING)
                                    }
                                }
                                Player.STATE_IDLE -> {
                                    playbackStatusSubject.onNext(PlaybackStatus.UNKNOWN)
                                }
                                Player.STATE_ENDED -> {
                                    // Compared with the previous state, so repeated ENDED
                                    // callbacks emit completion once.
                                    if (currentPlaybackState != Player.STATE_ENDED) {
                                        completionSubject.onNext(this)
                                    }
                                }
                            }

                            updateSurfaceScreenOn()
                            // Updated last so the ENDED check above still sees the previous state.
                            currentPlaybackState = it
                        },
                        Consumer<Throwable> { Groot.error(TAG, "Player state changed error: ${it.message}") }
                    )
            )

            // Pausing or resuming while READY fires no state change, so PLAYING and PAUSED are
            // published from here.
            compositeSubscription.add(
                playerListener.playWhenReadyChangedObservable()
                    .subscribe(
                        Consumer { (playWhenReady) ->
                            if (player.playbackState == Player.STATE_READY) {
                                handlePlayerReadyChange(playWhenReady)
                            }
                        },
                        Consumer<Throwable> { Groot.error(TAG, "Play when ready changed error: ${it.message}") }
                    )
            )

            // SEEKING is published once a seek has been processed, not when it is requested.
            compositeSubscription.add(
                playerListener.seekProcessedObservable()
                    .subscribe(
                        { playbackStatusSubject.onNext(PlaybackStatus.SEEKING) },
                        { Groot.error(TAG, "Seek error: ${it.message}") }
                    )
            )

            compositeSubscription.add(
                adaptiveMediaSourceEventListener.loadCompletedObservable()
                    .subscribe(
                        {
                            // Each completed load reports the player's current buffered
                            // percentage.
                            bufferingSubject.onNext(player.bufferedPercentage)
                        },
                        { Groot.error(TAG, "Buffering error: ${it.message}") }
                    )
            )

            // Each distinct metadata item clears the shown captions on the main thread.
            compositeSubscription.add(
                metadataObservable()
                    .distinctUntilChanged { metadata: Metadata -> metadata }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { subtitleView?.setCues(emptyList()) },
                        { Groot.error(TAG, "Caption clearing error: ${it.message}") }
                    )
            )

            compositeSubscription.add(
                adaptiveMediaSourceEventListener.downstreamFormatChangedObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The same exact 1000000 estimate excluded in getStreamQuality is
                            // skipped here; other estimates reach bitrate observers on each
                            // downstream format change.
                            bandwidthMeter.bitrateEstimate
                                .takeUnless { it == 1000000L }
                                ?.run { bitrateInBpsSubject.onNext(this) }
                        },
                        { Groot.error(TAG, "Downstream format changed error: ${it.message}") }
                    )
            )
        }
    }

    /**
     * Polls every 100 ms on the main thread and forwards only changed positions, so a paused
     * player produces no updates. The poll lives in compositeSubscription, so disposeSubscriptions
     * stops it.
     */
    private fun setUpPositionUpdate() {
        compositeSubscription.add(
            Observable.interval(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map {
                    player.currentPosition
                }
                .distinctUntilChanged()
                .subscribe { position: Long ->
                    translateCurrentPlayerPosition(position)
                })
    }

    private fun handlePlayerReadyChange(playWhenReady: Boolean) {
        // PLAYING or PAUSED follows the play intent; callers invoke this only while the player is
        // READY.
        if(playWhenReady) playbackStatusSubject.onNext(PlaybackStatus.PLAYING)
        else playbackStatusSubject.onNext(PlaybackStatus.PAUSED)
    }

    protected open fun translateCurrentPlayerPosition(position: Long) {
        // The base version stores the raw player position; overrides decide what
        // getCurrentPosition reports.
        currentPlayerPosition = position
    }

    private fun disposeSubscriptions() {
        // clear() leaves the container reusable, and the flag reset lets the next prepare rebuild
        // every subscription, including ID3 forwarding.
        compositeSubscription.clear()
        infoDisposable?.dispose()
        privFrameInfoDisposable?.dispose()
        metadataDisposable?.dispose()
        metadataConnectionDisposable?.dispose()
        subscriptionsArePrepared.set(false)
    }

    protected fun emitError(walkmanError: WalkmanException) {
        // The error goes out before the FAILED status, so error observers see it first.
        errorSubject.onNext(walkmanError)
        playbackStatusSubject.onNext(PlaybackStatus.FAILED)
    }

    //</editor-fold>

    companion object {
        private const val TAG = "BaseExoPlayer"
        private const val MAX_MEDIA_SOURCE_PREPARATION_RETRIES = 1
        /**
         * Position of the Off entry, which prepareTextTracks always inserts at index 0.
         */
        const val offTrackPosition = 0

        /**
         * Every result uses WALKMAN and PLAYBACK. Source errors map to IO, renderer errors to
         * RENDERER_ERROR, unsupported DRM to DRM, and all other exceptions and playback error
         * types to DEFAULT.
         */
        internal fun translateError(exception: Exception): WalkmanException {
            return when (exception) {
                is ExoPlaybackException -> {
                    val message = "Media Error Unknown"
                    when (exception.type) {
                        ExoPlaybackException.TYPE_SOURCE -> WalkmanException(
                            "Source error",
                            exception,
                            -1004,
                            -1,
                            Component.WALKMAN,
                            Element.PLAYBACK,
                            ErrorCode.IO
                        )
                        ExoPlaybackException.TYPE_RENDERER -> WalkmanException(
                            "Renderer error",
                            exception,
                            1,
                            -1,
                            Component.WALKMAN,
                            Element.PLAYBACK,
                            ErrorCode.RENDERER_ERROR
                        )
                        ExoPlaybackException.TYPE_UNEXPECTED -> WalkmanException(
                            "Unexpected error",
                            exception,
                            1,
                            -1,
                            Component.WALKMAN,
                            Element.PLAYBACK,
                            ErrorCode.DEFAULT
                        )
                        else -> WalkmanException(
                            message,
                            exception,
                            -1,
                            1,
                            Component.WALKMAN,
                            Element.PLAYBACK,
                            ErrorCode.DEFAULT
                        )
                    }
                }
                is UnsupportedDrmException -> WalkmanException(
                    "DRM Error",
                    exception,
                    -1,
                    1,
                    Component.WALKMAN,
                    Element.PLAYBACK,
                    ErrorCode.DRM
                )
                else -> {
                    WalkmanException(
                        "Media Error Unknown",
                        exception,
                        -1,
                        1,
                        Component.WALKMAN,
                        Element.PLAYBACK,
                        ErrorCode.DEFAULT
                    )
                }
            }
        }
    }
}
