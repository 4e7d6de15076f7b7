/*
 * Wraps a SimpleExoPlayer behind the Walkman interface and republishes its callbacks as RxJava
 * streams. A media source is chosen either from setDataSource or, when downloadId is not -1, from
 * a stored download. prepare() then attaches the player listener and the internal subscriptions,
 * prepares the source, and completes when the first STATE_READY arrives. After that, the track
 * lists, playback status, stalls, bitrate and ID3 metadata are all derived from the player
 * listener, the media source listener and the DefaultTrackSelector. The player is built on the
 * main looper, so seeks, preparation and listener registration are moved to the main thread.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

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
import com.evtetec.dtci.media.player.creation.exoplayer.groot.Track
import com.valroto.foxfast.universal.dmdcdownloads.DMDCDownloadUtil
import com.valroto.foxfast.universal.dmdcdownloads.DownloadAgent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.MimeTypes
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Pair

/**
 * An implementation of [Walkman] that acts as a wrapper for a [SimpleExoPlayer].
 * This player also serves as the base class for other ExoPlayer implementations.
 */

open class BaseExoPlayer(
        protected val context: Context,
        protected var id3FrameSource: Id3FrameSource,
        protected val id3FrameSourceFactory: Id3FrameSourceFactory = OverrideId3FrameSourceFactory(id3FrameSource),
        protected val downloadId: Long,
        protected val primary: Boolean
) : Walkman {

    companion object {
        private const val TAG = "BaseExoPlayer"
        /**
         * translateError only inspects the predicate's retry count against this limit, and RxJava
         * counts retries from 1, so only the first failing preparation is retried.
         */
        private const val MAX_MEDIA_SOURCE_PREPARATION_RETRIES = 1

        /**
         * Maps ExoPlayer failures onto WalkmanException by type. Source errors become
         * ErrorCode.IO, renderer errors RENDERER_ERROR, unexpected errors DEFAULT, and
         * UnsupportedDrmException DRM. Any other ExoPlaybackException type, and any other
         * exception, gets the "Media Error Unknown" message with DEFAULT. The two integers are
         * passed to WalkmanException as written.
         */
        internal fun translateError(exception: Exception): WalkmanException {
            return when (exception) {
                is ExoPlaybackException -> {
                    when (exception.type) {
                        ExoPlaybackException.TYPE_SOURCE ->
                            WalkmanException(
                                    "Source error",
                                    exception,
                                    -1004,
                                    -1,
                                    Component.WALKMAN,
                                    Element.PLAYBACK,
                                    ErrorCode.IO)
                        ExoPlaybackException.TYPE_RENDERER ->
                            WalkmanException(
                                    "Renderer error",
                                    exception,
                                    1,
                                    -1,
                                    Component.WALKMAN,
                                    Element.PLAYBACK,
                                    ErrorCode.RENDERER_ERROR)
                        ExoPlaybackException.TYPE_UNEXPECTED ->
                            WalkmanException(
                                    "Unexpected error",
                                    exception,
                                    1,
                                    -1,
                                    Component.WALKMAN,
                                    Element.PLAYBACK,
                                    ErrorCode.DEFAULT)
                        else ->
                            WalkmanException(
                                    "Media Error Unknown",
                                    exception,
                                    -1,
                                    1,
                                    Component.WALKMAN,
                                    Element.PLAYBACK,
                                    ErrorCode.DEFAULT)
                    }
                }
                is UnsupportedDrmException ->
                    WalkmanException(
                            "DRM Error",
                            exception,
                            -1,
                            1,
                            Component.WALKMAN,
                            Element.PLAYBACK,
                            ErrorCode.DRM)
                else ->
                    WalkmanException(
                            "Media Error Unknown",
                            exception,
                            -1,
                            1,
                            Component.WALKMAN,
                            Element.PLAYBACK,
                            ErrorCode.DEFAULT)
            }
        }

        /**
         * The index for the [Track] that represents turning captions off.
         * @see [selectTextTrack]
         */
        const val offTrackPosition = 0
    }

    /**
     * Tracks the last requested looping state so that setLooping only writes repeatMode when the
     * value actually flips.
     */
    private var isLooping = false
    private var playWhenReady = false
    private var surfaceHolder: SurfaceHolder? = null
    private var captionStyle: CaptionStyle? = null
    private var captionsEnabled: Boolean = false
    /**
     * Set by the first start(); until then a holder from setDisplay is only stored, not attached
     * to the player.
     */
    protected var isStarted = false
    /**
     * Set on STATE_BUFFERING and cleared on STATE_READY, so that a stall ENDED event follows only
     * a buffering phase.
     */
    private var buffering = false

    /**
     * Filled by prepare() and updated by selectTextTrack; isPreferredLanguage compares text tracks
     * against these.
     */
    private var preferredTextLanguage: String? = null
    private var preferredTextMimeType: String? = null
    private var preferredAudioLanguage: String? = null

    /**
     * Must be assigned by setDataSource before prepare() when downloadId is -1, otherwise
     * prepareMediaSource reads an uninitialised lateinit.
     */
    protected lateinit var mediaSource: MediaSource
    protected var dataSource: String? = null
    /**
     * Kept so that shouldRetryMediaSourcePreparation can rebuild the source without its external
     * subtitle.
     */
    protected var dataSourceInfo: DataSourceInfo? = null
    /**
     * Player position captured at the first STATE_READY.
     */
    protected var initialPlayheadOffset: Long = 0L
    /**
     * Updated every 100 ms by setUpPositionUpdate through translateCurrentPlayerPosition, and read
     * by getCurrentPosition.
     */
    protected var currentPlayerPosition: Long = 0L
    /**
     * Set once preparation succeeds, from player.duration narrowed to Int.
     */
    private var playerDuration: Int = 0
    private var subtitleView: SubtitleView? = null
    /**
     * Read when the first replayed metadata item reaches the filter in
     * setUpId3FrameSourceDisposables; while true that first item is dropped.
     */
    internal var skipFirstMetadata = false

    /**
     * Handles on the chains that forward Id3FrameSource streams into the subjects below; they are
     * replaced together whenever those chains are rebuilt.
     */
    private var infoDisposable: Disposable? = null
    private var privFrameInfoDisposable: Disposable? = null
    private var metadataDisposable: Disposable? = null
    private var metadataConnectionDisposable: Disposable? = null

    /**
     * Emits this player on the first STATE_READY; prepareMediaSource waits on its first value.
     */
    private val prepareSubject = PublishSubject.create<Walkman>()
    private val bufferingSubject = PublishSubject.create<Int>()
    private val errorSubject = PublishSubject.create<WalkmanException>()
    private val seekSubject = PublishSubject.create<Walkman>()
    /**
     * A BehaviorSubject, so a new subscriber immediately receives the latest status, such as READY
     * or PLAYING.
     */
    private val playbackStatusSubject = BehaviorSubject.create<PlaybackStatus>()
    /**
     * hide() keeps callers from casting back to the subject, and share() gives all subscribers one
     * upstream subscription.
     */
    private val bufferingObservable = bufferingSubject.hide().share()
    private val errorObservable = errorSubject.hide().share()
    private val seekObservable = seekSubject.hide().share()

    // Text and audio track changes are de-duplicated before they are emitted.
    private val textTrackSubject = PublishSubject.create<Int>()
    private val audioTrackSubject = PublishSubject.create<Int>()
    private val textTrackChangedObservable =
        textTrackSubject.hide().distinctUntilChanged().share()
    private val audioTrackChangedObservable =
        audioTrackSubject.hide().distinctUntilChanged().share()

    private val availableTextTrackSubject = PublishSubject.create<List<TextTrack>>()
    private val availableAudioTrackSubject = PublishSubject.create<List<AudioTrack>>()
    private val availableTextTrackObservable = availableTextTrackSubject.hide().distinctUntilChanged().share()
    private val availableAudioTrackObservable = availableAudioTrackSubject.hide().distinctUntilChanged().share()

    /**
     * Also a BehaviorSubject, so the last known video size is replayed to late subscribers.
     */
    private val videoSizeSubject = BehaviorSubject.create<Pair<Int, Int>>()
    private val completionSubject = PublishSubject.create<Walkman>()
    private val stallingSubject = PublishSubject.create<StallingEvent>()
    /**
     * Emitted on every start(); the metadata chain delays its subscription until the first of
     * these emissions.
     */
    private val playerStartedSubject = PublishSubject.create<Unit>()
    private val bitrateInBpsSubject = PublishSubject.create<Long>()

    private val videoSizeObservable = videoSizeSubject.hide().share()
    private val completionObservable = completionSubject.hide().share()
    private val stallingObservable = stallingSubject.hide().share()
    /**
     * Consecutive equal estimates are dropped, so a new bitrate is only emitted when the estimate
     * moves.
     */
    private val bitrateInBpsObservable = bitrateInBpsSubject.hide().distinctUntilChanged().share()
    private val playbackStatusObservable = playbackStatusSubject.hide().share()

    private val metadataConnectibleSubject = PublishSubject.create<Metadata>()
    private val infoSubject = PublishSubject.create<Pair<String, String>>()
    private val privFrameInfoSubject = PublishSubject.create<PrivFrameInfo>()
    /**
     * Exposed through metadataObservable() and also used internally to clear captions.
     */
    private val metadataConnectible = metadataConnectibleSubject.hide().share()
    private var infoObservable = infoSubject.hide().share()
    private var privFrameInfoObservable = privFrameInfoSubject.hide().share()

    /**
     * Decodes ID3 data carried inside EventMessage metadata entries.
     */
    private val id3Decoder = Id3Decoder()

    /**
     * The same meter is given to the player, and to the data source factory as its
     * TransferListener, so downloads feed the bitrate estimate read by getStreamQuality and the
     * bitrate stream.
     */
    private val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
    private val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
    /**
     * Adaptive selection for video, while the text and audio choices are made by overrides built
     * in createParameters and prepareDefaultTextTrack.
     */
    private val trackSelector = DefaultTrackSelector(context, videoTrackSelectionFactory)
    /**
     * Holds the previous playback state; the state subscription compares against it before
     * overwriting it, so repeated STATE_ENDED values do not emit completion again.
     */
    private var currentPlaybackState = Player.STATE_IDLE

    /**
     * Delivers media source events on the main thread.
     */
    protected val handler: Handler = Handler(context.mainLooper)

    /**
     * Builds the HTTP or local data sources for progressive MP4 playback, with the default Rocket
     * user agent.
     */
    protected val dataSourceFactory = DefaultDataSourceFactory(
            context,
            Rocket.getDefaultUserAgent(),
            bandwidthMeter as TransferListener
    )

    /**
     * Kotlin runs initialisers in declaration order, so this block sits after the subjects and
     * skipFirstMetadata that the metadata chain reads, and the chains exist before any player
     * callback can arrive.
     */
    init {
        setUpId3FrameSourceDisposables()
    }

    /**
     * Built with the main looper, so calls on the player are expected on that thread; this is why
     * runOnUi and the main-thread scheduler appear below.
     */
    protected var player: SimpleExoPlayer = SimpleExoPlayer
            .Builder(context, DefaultRenderersFactory(context))
            .setLooper(Looper.getMainLooper())
            .setBandwidthMeter(bandwidthMeter)
            .setTrackSelector(trackSelector)
            .build()

    /**
     * Passes cues to the subtitle view only while captions are enabled; otherwise it passes an
     * empty list, which clears what is currently shown.
     */
    private val onCueCallback: (List<Cue>) -> Unit = { cueList: List<Cue> ->
        val cues = if (captionsEnabled) {
            cueList
        } else {
            emptyList()
        }
        subtitleView?.onCues(cues)
    }
    /**
     * Called for each metadata batch; only entries that end up as Id3Frame reach id3FrameSource,
     * in order, and other entry types are discarded.
     */
    private val onMetadataCallback = { metadata: com.google.android.exoplayer2.metadata.Metadata ->
        // EventMessage entries carry ID3 data that has to be decoded first
        val entries = (0 until metadata.length()).mapNotNull {
            var entry: com.google.android.exoplayer2.metadata.Metadata.Entry? = metadata[it]
            if (entry is EventMessage) {
                // Only the first decoded frame is kept; if decode returns null, the entry becomes
                // null and mapNotNull drops it.
                entry = id3Decoder.decode(entry.messageData, entry.messageData.size)?.get(0)
            }
            entry
        }

        entries.filterIsInstance<Id3Frame>()
                .forEach { id3FrameSource.handle(it) }
    }
    /**
     * Single source of player events: cues, metadata, state, errors, tracks, seeks and video size
     * all come from this listener.
     */
    private val playerListener = ReactivePlayerListener(onCueCallback, onMetadataCallback)

    protected val adaptiveMediaSourceEventListener = ReactiveAdaptiveMediaSourceEventListener()

    private val compositeSubscription = CompositeDisposable()

    /**
     * Each list pairs a selector position with its model; list indices are the track positions
     * used by the public select and get methods.
     */
    private var audioTracks = emptyList<Pair<Track, AudioTrack>>()
    private var textTracks = emptyList<Pair<Track, TextTrack>>()

    private var keepScreenOn = true
    /**
     * Guards against adding playerListener twice across repeated prepare() calls; cleanUpListeners
     * resets it.
     */
    private var listenersAreSet = AtomicBoolean(false)
    /**
     * Makes prepareSubscriptions run once until disposeSubscriptions clears it, so subscriptions
     * are never duplicated.
     */
    private var subscriptionsArePrepared = AtomicBoolean(false)

    /**
     * Each old disposable is disposed before its replacement is created, so calling this again
     * never leaves two chains forwarding into the same subject.
     */
    protected fun setUpId3FrameSourceDisposables() {
        infoDisposable?.dispose()
        // Because forwardToSubject passes onError and onComplete through, a source that ends
        // terminates the subject, and later values sent into that subject are ignored.
        infoDisposable = id3FrameSource.infoObservable
            .hide()
            .subscribeOn(Schedulers.io())
            .forwardToSubject(infoSubject)

        privFrameInfoDisposable?.dispose()
        privFrameInfoDisposable = id3FrameSource.privFrameInfoObservable
            .hide()
            .subscribeOn(Schedulers.io())
            .forwardToSubject(privFrameInfoSubject)

        /*
            This chain takes the raw Metadata observable, shares it with multiple
            subscribers, and caches the most recent value. It then publishes a new
            observable, which is the result of calling "[filter]" on the first item.
            That item is then combined with the rest of the items of the observable.
            The resulting observable is subscribed to once the player has started.
         */
        metadataDisposable?.dispose()
        metadataConnectionDisposable?.dispose()
        // replay(1) followed by connect() starts caching at once, so the latest metadata is
        // already held when the player starts and the delayed subscription finally attaches.
        metadataDisposable = id3FrameSource.metadataObservable
            .hide()
            .replay(1)
            .apply { metadataConnectionDisposable = connect() }
            .replay(
                {
                    // Only the very first item passes through the skipFirstMetadata filter; every
                    // later item comes from skip(1) unchanged.
                    val first = it.take(1)
                    first.filter {
                        !skipFirstMetadata
                    }.mergeWith(it.skip(1))
                },
                1
            )
            .delaySubscription(playerStartedSubject)
            .share()
            .subscribeOn(Schedulers.io())
            .forwardToSubject(metadataConnectibleSubject)
    }

    // Forward all Id3FrameSource observables into the given subject.
    private fun <T : Any> Observable<T>.forwardToSubject(subject: PublishSubject<T>): Disposable =
        this.subscribe(
            { subject.onNext(it) },
            { subject.onError(it) },
            { subject.onComplete() }
        )

    /**
     * Open so that subclasses can map the raw player position before it is stored; the base
     * version stores it as is.
     */
    protected open fun translateCurrentPlayerPosition(currentPosition: Long) {
        currentPlayerPosition = currentPosition
    }

    /**
     * playWhenReady is set on the player and mirrored locally so that isPlaying and the screen-on
     * logic agree with it.
     */
    override fun start() {
        player.playWhenReady = true
        playWhenReady = true
        if (!isStarted) {
            isStarted = true
            // Attaches the surface only on the first start; later holders are attached directly by
            // setDisplay.
            player.setVideoSurfaceHolder(surfaceHolder)
        }
        // Releases the metadata chain, which waits for this signal in its delaySubscription.
        playerStartedSubject.onNext(Unit)
    }

    override fun pause() {
        player.playWhenReady = false
        playWhenReady = false
    }

    override fun stop() {
        player.stop()
    }

    /**
     * Subscriptions and the listener are removed before the player is released, so no callback
     * runs against a released player; the holder reference is dropped last.
     */
    override fun release() {
        disposeSubscriptions()
        cleanUpListeners()
        player.release()
        surfaceHolder = null
    }

    override fun reset() {
        // no op... our current implementation has no mechanism for this
    }

    /**
     * Runs on the main thread, and seekSubject fires right after the seek is requested, not once
     * it has been processed.
     */
    override fun seekTo(millis: Int, shouldSeekToExactPosition: Boolean) = runOnUi {
        handleSeekTo(millis, shouldSeekToExactPosition)
        seekSubject.onNext(this)
    }

    protected open fun handleSeekTo(millis: Int, shouldSeekToExactPosition: Boolean) {
        player.seekTo(millis.toLong())
    }

    /**
     * Completes after the player listener reports the next processed seek, and emits this player.
     */
    override fun seekToSingle(millis: Int): Single<Walkman> {
        return Single.fromCallable {
            seekTo(millis)
        }.flatMap {
            // first(Unit) also lets the Single succeed if the seek stream completes without
            // emitting.
            playerListener.seekProcessedObservable().first(Unit)
        }.map<Walkman> { this }
    }

    /**
     * Converts the stored millisecond position; for example 1500 ms asked for in SECONDS gives 1.
     */
    override fun getCurrentPosition(timeUnit: TimeUnit): Int {
        return timeUnit.convert(currentPlayerPosition, TimeUnit.MILLISECONDS).toInt()
    }

    override fun getDuration() = playerDuration

    /**
     * Reports the buffered position, the total buffered duration and the buffered percentage
     * straight from the player.
     */
    override fun getBufferedInfo(): BufferedInfo {
        return BufferedInfo(
            player.bufferedPosition,
            player.totalBufferedDuration,
            player.bufferedPercentage
        )
    }

    /**
     * Returns 0 while no video format is known, and getVideoWidth does the same.
     */
    override fun getVideoHeight() = player.videoFormat?.height ?: 0

    override fun getVideoWidth() = player.videoFormat?.width ?: 0

    /**
     * Maps true to REPEAT_MODE_ALL and false to REPEAT_MODE_OFF.
     */
    override fun setLooping(looping: Boolean) {
        when {
            looping && !isLooping -> player.repeatMode = Player.REPEAT_MODE_ALL
            !looping && isLooping -> player.repeatMode = Player.REPEAT_MODE_OFF
        }
        isLooping = looping
    }

    override fun isLooping() = isLooping

    /**
     * Playing requires both the intent to play and a READY or BUFFERING state, so a paused but
     * ready player reports false.
     */
    override fun isPlaying(): Boolean {
        return playWhenReady && (currentPlaybackState == Player.STATE_READY || currentPlaybackState == Player.STATE_BUFFERING)
    }

    /**
     * Screen-on is applied only while playWhenReady is also true; see updateSurfaceScreenOn.
     */
    override fun setScreenOnWhilePlaying(screenOn: Boolean) {
        keepScreenOn = screenOn
        updateSurfaceScreenOn()
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        player.videoScalingMode = scalingMode
    }

    /**
     * The player has a single volume, so the two channels are averaged; left 1.0 and right 0.0
     * give 0.5.
     */
    override fun setVolume(left: Float, right: Float) {
        player.volume = (left + right) / 2
    }

    /**
     * Returns -1 while the meter still reports its default initial estimate; otherwise the
     * estimate is converted from Bps to Kbps with BitrateUnit.
     */
    override fun getStreamQuality(): Int =
        bandwidthMeter.bitrateEstimate
            .takeIf { it != DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE }
            ?.let {
                BitrateUnit.Bps
                    .convert(
                        it,
                        BitrateUnit.Kbps
                    )
                    .toInt()
            }
            ?: -1

    /**
     * Only logs the requested cap; no track selection constraint is set here.
     */
    override fun setStreamQuality(maxKbps: Int) {
        Groot.info("setStreamQuality $maxKbps")
    }

    /**
     * Since prepareTextTracks always inserts OffTextTrack, captions exist only when some other
     * entry is present.
     */
    override fun hasCaptions(): Boolean = getTextTracks().any { it !is OffTextTrack }

    /**
     * Stores the language and mime preferences first, because selectTextTrack and
     * isPreferredLanguage read them later.
     */
    override fun prepare(
        preferredAudioLanguage: String?,
        preferredTextLanguage: String?,
        preferredTextMimeType: String?
    ): Single<Walkman> {
        this.preferredTextLanguage = preferredTextLanguage
        this.preferredTextMimeType = preferredTextMimeType
        this.preferredAudioLanguage = preferredAudioLanguage

        // Listeners and subscriptions must be in place before preparation, since prepareSubject is
        // only fed by the STATE_READY subscription.
        return Completable.fromAction {
            setupPlayerListeners()
            prepareSubscriptions()
        }.andThen(
            prepareMediaSource()
        ).doOnError {
            // On failure the listener and subscriptions are undone; disposeSubscriptions also
            // disposes the ID3 chains, so they are rebuilt to keep later streams working.
            cleanUpListeners()
            disposeSubscriptions()
            setUpId3FrameSourceDisposables()
        }.map<Walkman> {
            // Runs after STATE_READY, when currentMappedTrackInfo is filled: first the audio
            // language preference is set, then the best text track, and finally both track lists
            // are built.
            selectDefaultAudioTrack(preferredAudioLanguage)
            prepareDefaultTextTrack(
                preferredTextLanguage,
                preferredTextMimeType
            )
            audioTracks = prepareAudioTracks()
            textTracks = prepareTextTracks()
            this
        }
    }

    /**
     * Produces the first STATE_READY result or the first error, whichever comes first, and retries
     * through shouldRetryMediaSourcePreparation.
     */
    private fun prepareMediaSource(): Single<Any> {
        val prepare = Single.fromCallable {
            // A downloadId of -1 means streaming from the mediaSource set earlier; any other value
            // plays a stored download.
            if (downloadId != -1L) {
                val download = DownloadAgent.getDownload(context, downloadId)
                val drmKeySet = download?.request?.keySetId
                // Builds an HLS item with Widevine and the stored key set; if the download or its
                // request is missing, the !! throws and the Single fails.
                val item = download?.request?.toMediaItem()!!.buildUpon().setMimeType("application/x-mpegURL").setDrmUuid(C.WIDEVINE_UUID).setDrmKeySetId(drmKeySet).build()
                // The two branches differ only in the flag passed to
                // DMDCDownloadUtil.getDataSourceFactory.
                if (primary) {
                    val primaryHlsMediaSource = HlsMediaSource.Factory(DMDCDownloadUtil.getDataSourceFactory(context, true)).createMediaSource(item)
                    player.setMediaSource(primaryHlsMediaSource)
                } else {
                    val ramaHlsMediaSource = HlsMediaSource.Factory(DMDCDownloadUtil.getDataSourceFactory(context, false)).createMediaSource(item)
                    player.setMediaSource(ramaHlsMediaSource)
                }
            } else {
                player.setMediaSource(mediaSource)
            }
            player.prepare()
        }.flatMap {
            prepareSubject
                .firstOrError()
        }
        // Any WalkmanException published while waiting is logged and passed to
        // PrepareMediaSourceError before it can end the merge.
        val error = errorSubject
            .doOnNext { Groot.error(TAG, "Media source preparation error: ${it.message}") }
            .doOnNext(PrepareMediaSourceError).firstOrError()
        // Subscribes on the main thread because the player lives on the main looper; on success
        // the duration is recorded.
        return Single.merge<Any>(prepare, error)
            .firstOrError()
            .retry { retries, exception -> shouldRetryMediaSourcePreparation(retries, exception) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { playerDuration = player.duration.toInt() }
    }

    /**
     * Retries media source preparation when the external subtitle source fails to load,
     * by recreating the data source without the external subtitle.
     */
    private fun shouldRetryMediaSourcePreparation(
        retries: Int,
        exception: Throwable
    ): Boolean {
        // Retries only when the failure is an HTTP data source error whose URI equals the external
        // subtitle path. The source is then rebuilt from a copy without that subtitle, and the
        // retry prepares it again.
        if (exception is ExoPlaybackException && retries <= MAX_MEDIA_SOURCE_PREPARATION_RETRIES) {
            if (exception.cause is HttpDataSource.HttpDataSourceException) {
                val cause = exception.cause as HttpDataSource.HttpDataSourceException
                val dataSourceInfo = dataSourceInfo
                if (dataSourceInfo != null) {
                    val externalSubtitle = dataSourceInfo.externalSubtitle
                    if (externalSubtitle != null &&
                            externalSubtitle.path == cause.dataSpec.uri.toString()) {
                        createDataSource(dataSourceInfo.copy(externalSubtitle = null))
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The holder is always stored, but attached only after start(); screen-on is updated for the
     * new holder.
     */
    override fun setDisplay(holder: SurfaceHolder?) {
        surfaceHolder = holder
        if (isStarted) player.setVideoSurfaceHolder(holder)
        updateSurfaceScreenOn()
    }

    override fun toggleDisplayUsage(enabled: Boolean) {
        if (!enabled) {
            player.clearVideoSurfaceHolder(surfaceHolder) // lets ExoPlayer know it cannot use it
            player.setVideoSurfaceHolder(null)
        } else {
            player.setVideoSurfaceHolder(surfaceHolder)
        }
    }

    /**
     * Wraps the path as a progressive MP4 media source; the event listener is attached on handler
     * so load and format events reach adaptiveMediaSourceEventListener.
     */
    override fun setDataSource(path: String, propertyMap: Map<Any, Any>?) {
        dataSource = path
        mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
          .createMediaSource(MediaItem.Builder().setUri(path).setMimeType(MimeTypes.APPLICATION_MP4).build())
        with(mediaSource) {
            addEventListener(handler, adaptiveMediaSourceEventListener)
        }
    }

    /**
     * Stores the info first, so the retry logic can later compare its external subtitle path.
     */
    override fun createDataSource(dataSourceInfo: DataSourceInfo) {
        this.dataSourceInfo = dataSourceInfo
        setDataSource(dataSourceInfo.assetPath, dataSourceInfo.propertyMap)
    }

    /**
     * getAndSet ensures only one caller adds the listener; the addition is moved to the main
     * thread when needed.
     */
    private fun setupPlayerListeners() {
        if (!listenersAreSet.getAndSet(true)) {
            runOnUi {
                player.addListener(playerListener)
            }
        }
    }

    /**
     * Removes the listener only if it was added, then clears the flag so that a later prepare()
     * adds it again.
     */
    private fun cleanUpListeners() {
        if (listenersAreSet.get()) {
            player.removeListener(playerListener)
            listenersAreSet.set(false)
        }
    }

    /**
     * Any view other than a SubtitleView is logged and ignored. For a SubtitleView, the stored
     * enabled state and style are applied again, falling back to the user default style when none
     * was set.
     */
    override fun setCaptionLayout(layout: View?) {
        if (layout is SubtitleView) {
            subtitleView = layout
            setCaptionsEnabled(captionsEnabled)

            val captionStyle = captionStyle
            if (captionStyle != null) {
                setCaptionStyle(captionStyle)
            } else {
                subtitleView?.setUserDefaultStyle()
            }
        } else {
            Groot.error(TAG, "Caption Layout must be a SubtitleView")
        }
    }

    /**
     * The style is stored, so that setCaptionLayout can apply it to a view attached later.
     */
    override fun setCaptionStyle(style: CaptionStyle) {
        captionStyle = style
        val edgeType = when (style.edgeType) {
            CaptionStyle.EdgeType.NONE -> CaptionStyleCompat.EDGE_TYPE_NONE
            CaptionStyle.EdgeType.UNIFORM -> CaptionStyleCompat.EDGE_TYPE_OUTLINE
            CaptionStyle.EdgeType.DROP_SHADOW -> CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW
            CaptionStyle.EdgeType.RAISED -> CaptionStyleCompat.EDGE_TYPE_RAISED
            CaptionStyle.EdgeType.DEPRESSED -> CaptionStyleCompat.EDGE_TYPE_DEPRESSED
        }
        val captionStyleCompat = CaptionStyleCompat(
            style.textColor,
            style.backgroundColor,
            style.windowColor,
            CaptionStyleCompat.DEFAULT.edgeColor,
            edgeType,
            style.typeface
        )
        subtitleView?.setStyle(captionStyleCompat)
        // Scales the percentage size by 0.0533: a textSize of 100 gives 0.0533, and 50 gives
        // 0.02665.
        subtitleView?.setFractionalTextSize(style.textSize / 100f * 0.0533f)
    }

    /**
     * Shows a single cue with the given text; null text leaves the view unchanged.
     */
    override fun setCaptionPreviewText(row: Int, column: Int, text: String?) {
        if (text != null) {
            val cue = Cue.Builder().setText(text).build()
            subtitleView?.setCues(listOf(cue))
        }
    }

    /**
     * When enabling, the first real track matching the preferred language and mime type is chosen;
     * when disabling, OffTextTrack at index 0 is chosen. If nothing matches, the first real track
     * is used, and before prepare, with no tracks at all, only the flag changes.
     */
    override fun setCaptionsEnabled(enabled: Boolean) {
        val captionIndex =
            textTracks.indexOfFirstOrNull { (_, textTrack) ->
                val areEqual = if (enabled) {
                    textTrack !is OffTextTrack && isPreferredLanguage(textTrack)
                } else textTrack is OffTextTrack
                areEqual
            }
                ?: textTracks.indexOfFirstOrNull { (_, textTrack) ->
                    textTrack !is OffTextTrack
                }

        if (captionIndex != null) {
            selectTextTrack(captionIndex)
        }
        // Set after the selection; onCueCallback reads this flag on every cue batch.
        captionsEnabled = enabled
    }

    override fun bufferingUpdateObservable() = bufferingObservable
    override fun errorObservable() = errorObservable
    override fun infoObservable() = infoObservable
    override fun privFrameInfoObservable() = privFrameInfoObservable
    override fun seekObservable() = seekObservable
    override fun videoSizeChangedObservable() = videoSizeObservable
    override fun completionObservable() = completionObservable
    override fun metadataObservable() = metadataConnectible
    override fun stallingObservable() = stallingObservable

    /**
     * Track positions in these lists match the indices used by the select and position methods.
     */
    override fun getAudioTracks(): List<AudioTrack> = audioTracks.map { it.second }
    override fun getTextTracks(): List<TextTrack> = textTracks.map { it.second }

    /**
     * Positions outside the list are ignored; otherwise the renderer is enabled and overridden to
     * that track.
     */
    override fun selectAudioTrack(trackPosition: Int) {
        audioTracks.getOrNull(trackPosition)?.let { (track, _) ->
            track ?: return@let
            trackSelector.setParameters(createParameters(track))
        }
    }

    /**
     * Emits the audio position reported after the next tracks-changed event.
     */
    override fun selectAudioTrackSingle(trackPosition: Int): Single<Int> {
        return Single.fromCallable {
            selectAudioTrack(trackPosition)
        }.flatMap {
            playerListener.tracksChangedObservable().firstOrError()
        }.map<Int> { getCurrentAudioTrackPosition() }
    }

    /**
     * Choosing OffTextTrack disables the text renderers. Any other track becomes the new
     * preference and is applied only if it differs from the current position, which avoids a
     * needless parameter change.
     */
    override fun selectTextTrack(trackPosition: Int) {
        textTracks.getOrNull(trackPosition)?.let { (track, textTrack) ->
            if (textTrack is OffTextTrack) {
                disableTextTracks()
                return@let
            }

            preferredTextLanguage = textTrack.language
            preferredTextMimeType = textTrack.mimeType

            if (getCurrentTextTrackPosition() != trackPosition) {
                trackSelector.setParameters(createParameters(track))
            }
        }
    }

    /**
     * Like selectAudioTrackSingle, resolves after the next tracks-changed event with the new text
     * position.
     */
    override fun selectTextTrackSingle(trackPosition: Int): Single<Int> {
        return Single.fromCallable {
            selectTextTrack(trackPosition)
        }.flatMap {
            playerListener.tracksChangedObservable().firstOrError()
        }.map<Int> { getCurrentTextTrackPosition() }
    }

    override fun textTrackChangedObservable(): Observable<Int> {
      return textTrackChangedObservable
    }

    override fun audioTrackChangedObservable(): Observable<Int> {
      return audioTrackChangedObservable
    }

    /**
     * A null language leaves the selector parameters untouched.
     */
    private fun selectDefaultAudioTrack(audioLanguage: String?) {
        audioLanguage?.let {
            trackSelector.parameters = trackSelector.buildUponParameters()
                .setPreferredAudioLanguage(it)
                .build()
        }
    }

    override fun availableTextTracksChangedObservable(): Observable<List<TextTrack>> =
        availableTextTrackObservable

    override fun availableAudioTracksChangedObservable(): Observable<List<AudioTrack>> =
        availableAudioTrackObservable

    /**
     * Bps is returned as is; any other unit is converted per value and deduplicated again, since
     * distinct Bps values can convert to equal values.
     */
    override fun streamQualityObservable(unit: BitrateUnit): Observable<Long> =
        if (unit == BitrateUnit.Bps) {
            bitrateInBpsObservable
        } else {
            bitrateInBpsObservable
                .map { BitrateUnit.Bps.convert(it, unit) }
                .distinctUntilChanged()
        }

    override fun playbackStatusObservable(): Observable<PlaybackStatus> {
        return playbackStatusObservable
    }

    /**
     * Every subscription below is added to compositeSubscription, so disposeSubscriptions removes
     * all of them together.
     */
    private fun prepareSubscriptions() {
        if (!subscriptionsArePrepared.getAndSet(true)) {
            compositeSubscription.add(
                playerListener.videoSizeChangedObservable()
                    .subscribe({ videoSizeSubject.onNext(it) },
                            { Groot.error(TAG, "Video size change error: ${it.message}") })
            )
            compositeSubscription.add(
                playerListener.playerErrorObservable()
                    .subscribe(
                            { emitError(translateError(it)) },
                            { Groot.error(TAG, "Player error stream failed: ${it.message}") }
                    )
            )
            // On each track change the lists are rebuilt and republished; a position is emitted
            // only when it lies inside its list, which filters out the -1 returned when nothing
            // matches.
            compositeSubscription.add(
                playerListener.tracksChangedObservable()
                    .subscribe(
                            {
                                textTracks = prepareTextTracks()
                                audioTracks = prepareAudioTracks()

                                availableTextTrackSubject.onNext(getTextTracks())
                                availableAudioTrackSubject.onNext(getAudioTracks())

                                val textTrackPosition = getCurrentTextTrackPosition()
                                val audioTrackPosition = getCurrentAudioTrackPosition()
                                if (textTrackPosition in textTracks.indices) {
                                    textTrackSubject.onNext(textTrackPosition)
                                }
                                if (audioTrackPosition in audioTracks.indices) {
                                    audioTrackSubject.onNext(audioTrackPosition)
                                }
                            },
                            {
                                Groot.error(TAG, "Track change error: ${it.message}")
                            }
                    )
            )
            // Handles only the first STATE_READY: it records the offset, starts position polling,
            // completes preparation and reports READY.
            compositeSubscription.add(
                playerListener.playerStateChangedObservable()
                    .filter { it == Player.STATE_READY }
                    .take(1)
                    .subscribe(
                            {
                                initialPlayheadOffset = player.currentPosition
                                setUpPositionUpdate()
                                prepareSubject.onNext(this)
                                playbackStatusSubject.onNext(PlaybackStatus.READY)
                            },
                            {
                                Groot.error(TAG, "Player prepared error: ${it.message}")
                            }
                    )
            )

            // Mirrors playWhenReady from the player before the when block, because the BUFFERING
            // and READY branches depend on it.
            compositeSubscription.add(
                playerListener.playerStateChangedObservable()
                    .subscribe(
                            { playbackState ->
                                playWhenReady = player.playWhenReady
                                // IDLE reports UNKNOWN; BUFFERING raises a stall only while
                                // playing; READY closes any stall and reports PLAYING or PAUSED;
                                // ENDED emits completion once per entry into that state.
                                when (playbackState) {
                                    Player.STATE_IDLE -> playbackStatusSubject.onNext(
                                            PlaybackStatus.UNKNOWN
                                          )
                                    Player.STATE_BUFFERING -> {
                                      // STATE_BUFFERING can be emitted with playWhenReady = false as that's
                                      // how player initializes. No stall event is emitted then to prevent
                                      // a false one.
                                      buffering = true
                                      if (playWhenReady) {
                                          stallingSubject.onNext(StallingEvent.STARTED)
                                          playbackStatusSubject.onNext(PlaybackStatus.BUFFERING)
                                      }
                                    }
                                    Player.STATE_READY -> {
                                      if (buffering) {
                                          stallingSubject.onNext(StallingEvent.ENDED)
                                      }
                                      handlePlayerReadyChange(playWhenReady)
                                      buffering = false
                                    }
                                    Player.STATE_ENDED -> {
                                        // If we're already completed, let's not send the same event over and over
                                        if (currentPlaybackState != Player.STATE_ENDED)
                                            completionSubject.onNext(this)
                                    }
                                }
                                // Runs for every state, and currentPlaybackState is written last
                                // so that the ENDED check above still sees the previous state.
                                updateSurfaceScreenOn()
                                currentPlaybackState = playbackState
                            },
                            {
                                Groot.error(TAG, "Player state error: ${it.message}")
                            }
                    )
            )
            compositeSubscription.add(
                playerListener.playWhenReadyChangedObservable()
                    .subscribe(
                            {
                                val playWhenReady = it.first
                                // Play or pause is reported only in READY; while buffering, the
                                // status stays BUFFERING until the state stream reaches READY.
                                if (player.playbackState == Player.STATE_READY) {
                                    handlePlayerReadyChange(playWhenReady)
                                }
                            },
                            {
                                Groot.error(TAG, "Play when ready change error: ${it.message}")
                            }
                    )
            )
            // Each processed seek reports SEEKING, while seekSubject fires earlier, when the seek
            // is requested.
            compositeSubscription.add(
                playerListener.seekProcessedObservable()
                    .subscribe(
                            {
                                playbackStatusSubject.onNext(PlaybackStatus.SEEKING)
                            },
                            {
                                Groot.error(TAG, "Seek error: ${it.message}")
                            }
                    )
            )

            // Each completed load publishes the current buffered percentage to the buffering
            // stream.
            compositeSubscription.add(
                    adaptiveMediaSourceEventListener.loadCompletedObservable()
                            .subscribe(
                                    { bufferingSubject.onNext(player.bufferedPercentage) },
                                    { Groot.error(TAG, "Buffering error: ${it.message}") }
                            )
            )
            // Clears the subtitle view whenever captionClearingKey() changes between consecutive
            // metadata items; the clearing runs on the main thread.
            compositeSubscription.add(
                    metadataObservable()
                            .distinctUntilChanged { metadata ->
                                metadata.captionClearingKey()
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        subtitleView?.setCues(emptyList())
                                    },
                                    {
                                        Groot.error(TAG, "Caption clearing error: ${it.message}")
                                    }
                            )
            )

            // On each downstream format change, the meter's estimate is published unless it is
            // still the default initial value.
            compositeSubscription.add(
                    adaptiveMediaSourceEventListener.downstreamFormatChangedObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        bandwidthMeter.bitrateEstimate
                                                .takeIf {
                                                    it != DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE
                                                }?.let { bitrateInBpsSubject.onNext(it) }
                                    },
                                    {
                                        Groot.error(TAG, "Downstream format change error: ${it.message}")
                                    }
                            )
            )
        }
    }

    /**
     * Polls the player every 100 ms on the main thread; only changed positions are passed to
     * translateCurrentPlayerPosition.
     */
    private fun setUpPositionUpdate() {
        compositeSubscription.add(
            Observable
                .interval(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { player.currentPosition }
                .distinctUntilChanged()
                .subscribe {
                    translateCurrentPlayerPosition(it)
                }
        )
    }

    /**
     * Maps playWhenReady to PLAYING or PAUSED.
     */
    private fun handlePlayerReadyChange(playWhenReady: Boolean) {
        if (playWhenReady) {
            playbackStatusSubject.onNext(PlaybackStatus.PLAYING)
        } else {
            playbackStatusSubject.onNext(PlaybackStatus.PAUSED)
        }
    }

    /**
     * clear() keeps compositeSubscription usable for a later prepareSubscriptions, and resetting
     * the flag lets that happen.
     */
    private fun disposeSubscriptions() {
        compositeSubscription.clear()

        infoDisposable?.dispose()
        privFrameInfoDisposable?.dispose()
        metadataDisposable?.dispose()
        metadataConnectionDisposable?.dispose()
        subscriptionsArePrepared.set(false)
    }

    /**
     * Every error published here also sets the status to FAILED.
     */
    protected fun emitError(walkmanError: WalkmanException) {
        errorSubject.onNext(walkmanError)
        playbackStatusSubject.onNext(PlaybackStatus.FAILED)
    }

    /**
     * Scores every handled text track and overrides the text renderer to the highest one. With no
     * language given, the language of the selected audio track is used instead.
     */
    private fun prepareDefaultTextTrack(
        textLanguage: String? = null,
        textMimeType: String? = null
    ) {
        var selectedTrack: Track? = null
        var maxSupport = 0

        for ((track, format) in iterateTracks()) {
            val isNotDefault = format != null && (format.selectionFlags and C.SELECTION_FLAG_DEFAULT) == 0
            val isNotAutoselect = format != null && (format.selectionFlags and C.SELECTION_FLAG_AUTOSELECT) == 0
            // A null format has a null language, which can still match a null preferred language.
            val languageMatches = format?.language == (textLanguage ?: getDefaultAudioLanguage())
            val mimeTypeMatches = format?.sampleMimeType == textMimeType
            val isTextTrack = player.getRendererType(track.groupsIndex) == C.TRACK_TYPE_TEXT
            val isHandled = trackSelector.currentMappedTrackInfo
                ?.getTrackSupport(track.groupsIndex, track.groupIndex, track.trackIndex) == C.FORMAT_HANDLED

            // Score example: autoselect plus a language match gives 2 + 8 = 10, which beats
            // default, autoselect and mime type together at 2 + 2 + 4 = 8.
            if (isTextTrack && isHandled) {
                // Tracks are scored by their flags, then the preferred mime type and the
                // preferred language; the highest score wins.
                var support = if (!isNotAutoselect) 2 else 1
                if (!isNotDefault) {
                    support += 2
                }
                if (mimeTypeMatches) {
                    support += 4
                }
                if (languageMatches) {
                    support += 8
                }
                // The comparison is strict, so on a tie the earlier track wins; every score is at
                // least 1, so any handled text track beats the starting 0.
                if (support > maxSupport) {
                    selectedTrack = track
                    maxSupport = support
                }
            }
        }

        if (selectedTrack != null) {
          trackSelector.setParameters(trackSelector.buildUponParameters()
              .setSelectionOverride(
                  selectedTrack.groupsIndex,
                  trackSelector.currentMappedTrackInfo?.getTrackGroups(selectedTrack.groupsIndex) ?: TrackGroupArray.EMPTY,
                  DefaultTrackSelector.SelectionOverride(selectedTrack.groupIndex, selectedTrack.trackIndex)
              )
              .build())
        }

        // Asking for the OffTextTrack language still applies the override above and then disables
        // the text renderers.
        if (textLanguage == OffTextTrack.language) {
            disableTextTracks()
        }
    }

    /**
     * Returns 0, the OffTextTrack position, when no text selection exists; otherwise it returns
     * the last entry whose name and mime type match the selected format, or -1.
     */
    override fun getCurrentTextTrackPosition(): Int {
        val currentTextTrack = getCurrentTrackByRenderType(C.TRACK_TYPE_TEXT) ?: return 0
        return textTracks.indexOfLast {
            currentTextTrack.selectedFormat.id == it.second.name &&
                    it.second.mimeType == currentTextTrack.selectedFormat.sampleMimeType
        }
    }

    /**
     * Returns -1 when no audio selection exists, and otherwise matches the format id against name
     * in the same way as the text version.
     */
    override fun getCurrentAudioTrackPosition(): Int {
        val currentAudioTrack = getCurrentTrackByRenderType(C.TRACK_TYPE_AUDIO) ?: return -1
        return audioTracks.indexOfLast {
            currentAudioTrack.selectedFormat.id == it.second.name &&
                    it.second.mimeType == currentAudioTrack.selectedFormat.sampleMimeType
        }
    }

    /**
     * Uses the selection index as the renderer index and keeps the last selection of the given
     * type; the result is null if none exists or if it is not an ExoTrackSelection.
     */
    private fun getCurrentTrackByRenderType(trackType: Int): ExoTrackSelection? {
        return player.currentTrackSelections.all.filterIndexed { index, _ ->
            player.getRendererType(index) == trackType
        }.lastOrNull() as? ExoTrackSelection
    }

    /**
     * Returns the language of the first audio renderer selection that has one, or null.
     */
    private fun getDefaultAudioLanguage(): String? {
        val all = player.currentTrackSelections
        return (0 until all.length).asSequence().filter {
            player.getRendererType(it) == C.TRACK_TYPE_AUDIO
        }.mapNotNull {
            (all[it] as? ExoTrackSelection)?.selectedFormat?.language
        }.firstOrNull()
    }

    /**
     * Only handled audio formats become entries; the format id becomes the name that
     * getCurrentAudioTrackPosition matches against.
     */
    private fun prepareAudioTracks(): List<Pair<Track, AudioTrack>> {
        return filterTracks(C.TRACK_TYPE_AUDIO).map { (track, format) ->
            Groot.debug("Supported Audio Track", format.toString())
            Pair(track, AudioTrack(format?.id, format?.language, format?.sampleMimeType))
        }
    }

    /**
     * Handled text formats are built first and filtered by the subclass hook, and then
     * OffTextTrack is inserted, so it always sits at offTrackPosition and is never filtered out.
     */
    private fun prepareTextTracks(): List<Pair<Track, TextTrack>> {
        val textTracks = filterTracks(C.TRACK_TYPE_TEXT)
            .map { (track, format) ->
                Pair(track, TextTrack(format?.id, format?.language, format?.sampleMimeType))
            }

        return filterTextTracks(textTracks).toMutableList().apply {
            // Inserting at index 0 shifts every real track up by one, so the first real track is
            // at position 1.
            add(offTrackPosition, Pair(Track(), OffTextTrack))
        }
    }

    /**
     * Allows subclasses to filter the list of text tracks discovered from the media source.
     */
    internal open fun filterTextTracks(tracks: List<Pair<Track, TextTrack>>):
            List<Pair<Track, TextTrack>> {
        return tracks
    }

    /**
     * Clears overrides on, and disables, the renderer of each handled text track; if there are
     * none, nothing changes.
     */
    private fun disableTextTracks() = filterTracks(C.TRACK_TYPE_TEXT).map { (track) ->
        trackSelector.setParameters(trackSelector.buildUponParameters()
            .clearSelectionOverrides(track.groupsIndex)
            .setRendererDisabled(track.groupsIndex, true)
            .build())
    }

    /**
     * Re-enables the track's renderer, which disableTextTracks may have turned off, and overrides
     * it to the single group and track; it uses an empty group array while no mapped info exists.
     */
    private fun createParameters(track: Track): DefaultTrackSelector.Parameters {
        return trackSelector.buildUponParameters()
            .setRendererDisabled(track.groupsIndex, false)
            .setSelectionOverride(
                track.groupsIndex,
                trackSelector.currentMappedTrackInfo?.getTrackGroups(track.groupsIndex)
                    ?: TrackGroupArray.EMPTY,
                DefaultTrackSelector.SelectionOverride(track.groupIndex, track.trackIndex)
            )
            .build()
    }

    /**
     * Keeps only tracks on renderers of the given type whose support is FORMAT_HANDLED; missing
     * mapped info counts as unsupported, so the result is empty before preparation.
     */
    private fun filterTracks(rendererTrack: Int) = iterateTracks().filter { (track, _) ->
        player.getRendererType(track.groupsIndex) == rendererTrack &&
                (trackSelector.currentMappedTrackInfo
                    ?.getTrackSupport(track.groupsIndex, track.groupIndex, track.trackIndex)
                    ?: C.FORMAT_UNSUPPORTED_TYPE) == C.FORMAT_HANDLED
    }

    /**
     * Flattens renderers, groups and formats into one list. For example, a renderer 1 with one
     * group of three formats gives the entries (1,0,0), (1,0,1) and (1,0,2). The result is empty
     * before preparation.
     */
    private fun iterateTracks(): List<Pair<Track, Format?>> {
        return (0 until (trackSelector.currentMappedTrackInfo?.rendererCount ?: 0))
            .map { Pair(Track(it), trackSelector.currentMappedTrackInfo?.getTrackGroups(it)) }
            .flatMap { (track, groups) ->
                (0 until (groups?.length ?: 0)).map { index ->
                    Pair(track.copy(groupIndex = index), groups?.get(index))
                }
            }
            .flatMap { (track, group) ->
                (0 until (group?.length ?: 0)).map { index ->
                    Pair(track.copy(trackIndex = index), group?.getFormat(index))
                }
            }
    }

    /**
     * Keeps the screen on only when it was requested and playback is intended.
     */
    private fun updateSurfaceScreenOn() {
        surfaceHolder?.setKeepScreenOn(keepScreenOn && playWhenReady)
    }

    /**
     * Runs the work at once on the main thread, and otherwise posts it to the main looper, so
     * callers off the main thread return before the work has run.
     */
    private fun runOnUi(work: () -> Unit) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) work() else Handler(
            Looper.getMainLooper()
        ).post(work)
    }

    /**
     * A preferred language equal to the OffTextTrack language never matches, and both the language
     * and the mime type must equal the stored preferences.
     */
    fun isPreferredLanguage(textTrack: TextTrack) =
        preferredTextLanguage != OffTextTrack.language &&
                preferredTextLanguage == textTrack.language &&
                preferredTextMimeType == textTrack.mimeType

    /**
     * Turns indexOfFirst's -1 into null, so the callers can chain fallbacks with the elvis
     * operator.
     */
    private fun <T> Iterable<T>.indexOfFirstOrNull(predicate: (T) -> Boolean) =
            indexOfFirst(predicate).takeIf { it >= 0 }
}
