/*
 * Turns each video-player action into an observable stream of results, and along the way drives
 * the current media player, audio focus, metering, bookmarks and telemetry. Initialize stores the
 * video id, container, type, params and origin in mutable fields that later actions such as
 * StartPlayback, Bookmark, LifecycleStop and PlayerException read, so it has to come first.
 * StartPlayback merges two streams: a metadata stream from the video repository, formatted by the
 * top-level helpers into tags, a thumbnail and a spanned metering message, and a player stream
 * that sets the saved or requested start position. Failures are turned into results rather than
 * ending streams: player errors release the player and audio focus, and a metadata 403 falls back
 * to the video in the error body.
 */
package com.evtetec.media.video.viewmodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.evtetec.helper.app.ColorHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.appendBoldColor
import com.evtetec.helper.app.appendSpace
import com.evtetec.helper.app.dateWithTimeZone
import com.evtetec.media.common.error.Reason
import com.evtetec.media.common.error.mediaExceptionCause
import com.evtetec.media.player.PlayerErrorType
import com.evtetec.media.video.R
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Thumbnail
import com.evtetec.model.media.Video

import java.text.ParseException
import com.evtetec.courier.Courier
import com.evtetec.dtci.media.player.pauseIfPlaying
import com.evtetec.extension.rx.toObservable
import com.evtetec.media.audio.AudioFocusManager
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.player.MediaPlayerRepository
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.media.video.telemetry.SaveVideoEvent
import com.evtetec.media.video.telemetry.UnSaveVideoEvent
import com.evtetec.media.video.telemetry.VideoViewedEditorialContent
import com.evtetec.model.core.ContentMetering
import com.evtetec.model.core.DefaultFeatureContext
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.repository.MeteringRepository
import com.evtetec.model.media.VideoRepository
import com.evtetec.mvi.MviResultFactory
import com.evtetec.telx.TelxSessionViewModel
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import retrofit2.HttpException

/**
 * Metering text and its show flag are filled in only when populateMeteringData is true and the
 * video has metering. meterRemaining and canonicalUrl are read straight from the video whatever
 * the flag is.
 */
internal fun Video.toMetadataUpdate(
    stringHelper: StringHelper,
    colorHelper: ColorHelper,
    populateMeteringData: Boolean = true,
    bookmarkState: BookmarkState = BookmarkState.NOT_AVAILABLE,
): VideoPlayerResult.MetadataUpdate {
    // Example: remaining 3 with the flag true gives the built message paired with true. A null
    // metering or a false flag both give an empty message paired with false.
    val meteringData: Pair<CharSequence, Boolean> = if (populateMeteringData) metering?.let {
        buildMeteringMessage(stringHelper, colorHelper, it.remaining).let { message ->
            message to true
        } ?: "" to false
    } ?: "" to false else "" to false

    return VideoPlayerResult.MetadataUpdate(
        title = title ?: "",
        tags = getTags(),
        thumbnailUrl = thumbnail.videoThumbnailUrl(),
        bookmarkState = bookmarkState,
        meteringShow = meteringData.second,
        meteringMessage = meteringData.first,
        meterRemaining = metering?.remaining,
        canonicalUrl = metadata?.canonicalUrl
    )
}

/**
 * Joins the start text, a bold plural count, the middle text and a coloured bold end text, with
 * appendSpace between each part.
 */
private fun buildMeteringMessage(
    stringHelper: StringHelper,
    colorHelper: ColorHelper,
    remaining: Int,
) = SpannableStringBuilder(stringHelper.retrieve(R.string.metering_message_text_start)).appendSpace()
    .apply {
        // start marks where the count begins, so the bold span covers only the appended count.
        // SPAN_INCLUSIVE_EXCLUSIVE does not extend the span over text appended at its end, so the
        // following space and middle text stay regular.
        val start = length
        append(stringHelper.retrievePlurals(R.plurals.metering_message_text_content_count,
            remaining,
            remaining))
        setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }.appendSpace().append(stringHelper.retrieve(R.string.metering_message_text_middle)).appendSpace()
    .appendBoldColor(colorHelper.colorInt(R.color.video_metering_subscribe_color),
        stringHelper.retrieve(R.string.metering_message_text_end)
    )

/**
 * Prefers the crop whose aspect ratio equals the thumbnail's own ratio, then the 16:9 crop, then
 * the thumbnail's base url. It returns an empty string when the thumbnail is null or none of these
 * exist.
 */
private fun Thumbnail?.videoThumbnailUrl(): String =
    (this?.crops?.find { it.aspectRatio == this.ratio }?.url
        ?: this?.crop(AspectRatio.Fractional._16x9)?.url
        ?: this?.url) ?: ""

// displayed on the video player screen
internal fun Video.getTags(): String =
    try {
        // A createdDate that fails to parse yields an empty date instead of throwing. Example:
        // duration "2:30" with a valid date gives "2:30 • date". The same duration with an
        // unparseable date gives "2:30". A blank duration gives the date alone, which may itself
        // be empty.
        dateWithTimeZone(
            DatePattern.UTC,
            DatePattern.SHORT_MONTH_DAY_YEAR,
            createdDate.orEmpty(),
            false
        )
    } catch (e: ParseException) {
        ""
    }.let { createdDisplayDate ->
        if (duration.isNullOrBlank().not() && createdDisplayDate.isNotBlank()) {
            "$duration • $createdDisplayDate"
        } else {
            if (duration.isNullOrBlank().not() && createdDisplayDate.isBlank()) {
                duration.orEmpty()
            } else {
                createdDisplayDate
            }
        }
    }

/**
 * Uses the media exception found by mediaExceptionCause. NETWORK_CONNECTION becomes CONNECTION,
 * NOT_ENTITLED becomes AUTHORIZATION, and any other reason becomes UNKNOWN; the exception's
 * instrumentation code is kept. With no media exception found, the result is UNKNOWN with an empty
 * code.
 */
internal fun Throwable.buildPlayerErrorData(): PlayerErrorData =
    mediaExceptionCause()?.run {
        PlayerErrorData(
            playerErrorType = when (reason) {
                Reason.NETWORK_CONNECTION -> PlayerErrorType.CONNECTION
                Reason.NOT_ENTITLED -> PlayerErrorType.AUTHORIZATION
                else -> PlayerErrorType.UNKNOWN
            },
            code = instrumentationCode
        )
    } ?: PlayerErrorData(
        playerErrorType = PlayerErrorType.UNKNOWN,
        code = "")

class VideoPlayerResultFactory(
    private val mediaPlayerRepository: MediaPlayerRepository,
    private val telxSessionViewModel: TelxSessionViewModel,
    private val videoRepository: VideoRepository,
    private val audioFocusManager: AudioFocusManager,
    private val meteringRepository: MeteringRepository,
    val stringHelper: StringHelper,
    val colorHelper: ColorHelper,
    private val courier: Courier,
    private val featureContext: DefaultFeatureContext.Builder,
    private val enableSaving: Boolean
) : MviResultFactory<VideoPlayerAction, VideoPlayerResult> {

    // Looked up from the repository on every access, so it always reflects the player the
    // repository holds at that moment. It may be null, which every caller handles with ?. or a
    // null branch.
    private val currentMediaPlayer
        get() = mediaPlayerRepository.currentMediaPlayer()

    // These fields are set by initialize and read by later actions. Before Initialize they hold
    // empty defaults.
    private var videoId: String = ""
    private var videoContainerId: String = ""
    private var videoType: String = ""
    private var videoParams: Map<String, Any?> = mapOf()
    // Start position in milliseconds, the same unit startPosition receives from elapsedSeconds *
    // 1000. It is saved by stopMediaPlayer. It is reset to 0 on PlaybackEnded and when initialize
    // receives a different video id.
    private var lastKnownPosition: Int = 0
    // Stored by the metadata stream. consumeForMetering reads it at the moment the player is
    // obtained, so it sees whatever the metadata stream has stored by then.
    private var metering: ContentMetering? = null
    private var nextEpisode: Boolean = false
    // Fallback with every field empty or null. It is emitted when metadata loading fails without a
    // usable paywall body.
    private val emptyMetadataUpdate = VideoPlayerResult.MetadataUpdate("", "", "", BookmarkState.NOT_AVAILABLE, false, "", null, null)
    // Only FULLSCREEN lets trackViewedEvent set the page name and send the viewed event.
    private var videoOrigin = VideoPlayerOrigin.EMBED
    // Sent along with PreparedMediaPlayer. A user pause (PausePlayback) clears it, a lifecycle
    // pause leaves it alone, and PlayContent sets it back to true. A player prepared after a user
    // pause is therefore reported with false.
    private var playWhenReady = true

    // Side effects in the direct branches, such as start, setVolume, pause, release and the field
    // updates in initialize, run as soon as create is called, not when the returned observable is
    // subscribed.
    override fun create(action: VideoPlayerAction): Observable<VideoPlayerResult> {
        // StartPlayback casts three videoParams entries with as. Initialize must therefore have
        // supplied Primary_Title and Secondary_Title as String and ElapsedSeconds as Int, or the
        // cast throws synchronously inside create.
        return when (action) {
            is VideoPlayerAction.NoOp -> Observable.just(VideoPlayerResult.NoOp)
            is VideoPlayerAction.Initialize -> initialize(action)
            is VideoPlayerAction.ClosedCaptionChanged -> Observable.just(VideoPlayerResult.ClosedCaptionChanged(action.activated))
            is VideoPlayerAction.Retry -> Observable.just(VideoPlayerResult.Retry)
            is VideoPlayerAction.Replay -> createReplayObservable()
            is VideoPlayerAction.Reinitialize -> Observable.just(VideoPlayerResult.Reinitialize)
            is VideoPlayerAction.LifecycleStart -> Observable.just(VideoPlayerResult.LifecycleStart)
            is VideoPlayerAction.LifecycleStop -> stopMediaPlayer()
            is VideoPlayerAction.LifecyclePause -> pausePlayback(false)
            is VideoPlayerAction.StartPlayback -> createStartPlaybackObservable(
                action.videoId,
                videoParams["Primary_Title"] as String,
                videoParams["Secondary_Title"] as String,
                videoParams["ElapsedSeconds"] as Int
            )
            is VideoPlayerAction.PlayContent -> createMediaPlayerStartObservable()
            is VideoPlayerAction.PlayerException -> Observable.just(handlePlayerError(videoId, action.mediaException))
            is VideoPlayerAction.TogglePresentationMode -> Observable.just(VideoPlayerResult.TogglePresentationMode)
            is VideoPlayerAction.PausePlayback -> pausePlayback(true)
            is VideoPlayerAction.PlaybackEnded -> {
                // Clearing the position means the next StartPlayback starts from elapsedSeconds
                // (or wherever the player starts by default) instead of resuming at the end.
                lastKnownPosition = 0
                Observable.just(VideoPlayerResult.PlaybackEnded)
            }
            is VideoPlayerAction.NoOpFromPaywall -> {
                currentMediaPlayer?.start()
                Observable.just(VideoPlayerResult.NoOpFromPaywall)
            }
            is VideoPlayerAction.RetryFromPaywall -> {
                // The flag is true exactly when no player exists at the moment the result is
                // built.
                currentMediaPlayer?.start()
                Observable.just(VideoPlayerResult.RetryFromPaywall(currentMediaPlayer == null))
            }
            is VideoPlayerAction.AdjustAudio -> {
                currentMediaPlayer?.setVolume(action.level, action.level)
                Observable.just(VideoPlayerResult.NoOp)
            }
            is VideoPlayerAction.TriggerGenericPaywall -> triggerGenericPaywall()
            is VideoPlayerAction.DismissMetering -> Observable.just(VideoPlayerResult.DismissMetering)
            is VideoPlayerAction.PausePlaybackOthers -> Observable.just(VideoPlayerResult.PausePlaybackOthers)
            is VideoPlayerAction.Bookmark -> bookmarkVideo(videoId)
            is VideoPlayerAction.DeleteBookmark -> unBookmarkVideo(videoId)
            is VideoPlayerAction.Share -> Observable.just(VideoPlayerResult.Share)
            is VideoPlayerAction.ToggleSettings -> handleSettingsView(action.visible, action.wasPresentation)
            is VideoPlayerAction.ToggleSnowman -> handleSnowmanView(action.visible)
            is VideoPlayerAction.ShowNextEpisode -> handleNextEpisode(action.visible)
            is VideoPlayerAction.CloseNextEpisode -> handleCloseNextEpisode(action.visible)
            is VideoPlayerAction.SwitchNextEpisode -> handleSwitchNextEpisode(action.switch)
            is VideoPlayerAction.AdPlayback -> Observable.just(VideoPlayerResult.AdPlayback(action.isPlaying))
        }
    }

    // The saved position is reset only for a different video, so re-initialising the same id keeps
    // the resume point. Example: with 42000 saved for A, Initialize(A) keeps 42000 and
    // Initialize(B) sets it to 0.
    private fun initialize(action: VideoPlayerAction.Initialize): Observable<VideoPlayerResult> {
        nextEpisode = action.nextEpisode
        if (action.videoId != videoId) lastKnownPosition = 0
        videoId = action.videoId
        videoContainerId = action.videoContainerId
        videoType = action.videoType
        videoParams = action.videoParams
        videoOrigin = action.videoPlayerOrigin

        // The shared feature context is given the content id before any viewed event for this
        // video is sent.
        featureContext.contentId(videoId)

        return Observable.just(VideoPlayerResult.Initialize(action.videoId, action.videoPlayerOrigin, action.nextEpisode))
    }

    // The position is read before release so that a later StartPlayback of the same video can
    // resume there. Audio focus is abandoned under the same id it was requested with.
    private fun stopMediaPlayer(): Observable<VideoPlayerResult> {
        currentMediaPlayer?.also {
            lastKnownPosition = it.currentPosition()
        }
        mediaPlayerRepository.release()

        audioFocusManager.abandonAudioFocus(videoId)

        return Observable.just(VideoPlayerResult.LifecycleStop)
    }

    private fun pausePlayback(updatePlayWhenReady: Boolean): Observable<VideoPlayerResult> {
        playWhenReady = if (updatePlayWhenReady) false else playWhenReady
        currentMediaPlayer?.pauseIfPlaying()
        return Observable.just(VideoPlayerResult.PausePlayback)
    }

    private fun triggerGenericPaywall(): Observable<VideoPlayerResult> {
        currentMediaPlayer?.pauseIfPlaying()
        return Observable.just(VideoPlayerResult.TriggerGenericPaywall)
    }

    // Consumes metering only when the loaded video's metering says shouldMeter. Errors from
    // consume end this stream quietly through onErrorComplete instead of reaching the results.
    private fun consumeForMetering(): Observable<VideoPlayerResult> {
        return if (metering?.shouldMeter == true) {
            meteringRepository.consume(videoId)
                .onErrorComplete()
                .toObservable()
        } else {
            Observable.empty()
        }
    }

    private fun createStartPlaybackObservable(
        videoId: String,
        primaryTitle: String,
        secondaryTitle: String,
        elapsedSeconds: Int
    ): Observable<VideoPlayerResult> {
        // Any existing sessions are ended before each new playback start.
        telxSessionViewModel.destroySessions()

        // Playback goes ahead only if audio focus is granted. When it is refused, a single
        // PlayerException result is emitted, and building it also releases the player and abandons
        // focus.
        return if (audioFocusManager.requestAudioFocus(videoId)) {
            // PreparingMediaPlayer is always emitted first. Because merge subscribes to both
            // streams at once, metadata and player results then interleave in whatever order they
            // arrive.
            Observable.merge(
                createVideoMetadataObservable(videoId, primaryTitle, secondaryTitle),
                createMediaPlayerObservable(videoId, elapsedSeconds)

            ).startWith(VideoPlayerResult.PreparingMediaPlayer)
        } else {
            Observable.just(handlePlayerError(videoId, MediaException(Reason.UNEXPECTED_ERROR, "PRM", "VP", "000", "Unable to acquire audio focus", null, segment = "PUI")))
        }
    }

    // Sends the viewed event, stores metering and emits one metadata update. The bookmark state is
    // fetched only when bookmarking is enabled. Any error in this chain, including the repository
    // load itself, goes to checkPaywallError.
    private fun createVideoMetadataObservable(videoId: String, primaryTitle: String, secondaryTitle: String): Observable<VideoPlayerResult> {

        return videoRepository.video(videoId, primaryTitle, secondaryTitle)
            .flatMapObservable<VideoPlayerResult> { video ->
                trackViewedEvent(video.metadata)
                metering = video.metering
                // When bookmarking is disabled, the state is NOT_AVAILABLE. When the bookmark
                // lookup fails, fetchIsBookmarked turns that into NOT_BOOKMARKED.
                fetchIsBookmarkingEnabled().flatMapObservable {
                    if (it) {
                        fetchIsBookmarked(videoId).flatMapObservable { state ->
                            video.toMetadataUpdate(stringHelper, colorHelper, bookmarkState = state).toObservable()
                        }
                    } else {
                        video.toMetadataUpdate(stringHelper, colorHelper, bookmarkState = BookmarkState.NOT_AVAILABLE).toObservable()
                    }
                }
            }.onErrorResumeNext { e: Throwable -> checkPaywallError(e) }
    }

    private fun createMediaPlayerObservable(videoId: String, elapsedSeconds: Int): Observable<VideoPlayerResult> {
        // A saved position wins over elapsedSeconds, and if both are 0 the start position is left
        // untouched. Example: lastKnownPosition 0 and elapsedSeconds 30 give startPosition(30000).
        // Any failure becomes a PlayerException result through handlePlayerError.
        return mediaPlayerRepository.obtain(videoId, videoContainerId, videoType, videoParams)
            .flatMapObservable { mediaPlayer ->
                when {
                    lastKnownPosition != 0 -> mediaPlayer.startPosition(lastKnownPosition)
                    elapsedSeconds != 0 -> mediaPlayer.startPosition((elapsedSeconds * 1000))
                }
                // concat delivers PreparedMediaPlayer before metering consumption is subscribed.
                Observable.concat(
                    Observable.just(VideoPlayerResult.PreparedMediaPlayer(mediaPlayer, playWhenReady)),
                    consumeForMetering()
                )
            }
            .onErrorReturn { handlePlayerError(videoId, it) }
    }

    // Sets playWhenReady to true even when no player exists. It starts only a player that is not
    // already playing, and without a player it emits Retry.
    private fun createMediaPlayerStartObservable(): Observable<VideoPlayerResult> {
        val mediaPlayer = currentMediaPlayer
        playWhenReady = true
        return if (mediaPlayer != null) {
            if (!mediaPlayer.playing) {
                mediaPlayer.start()
            }

            Observable.just(VideoPlayerResult.PlayContent)
        } else {
            Observable.just(VideoPlayerResult.Retry)
        }
    }

    // Restarts from position 0. With no player it emits Retry instead.
    private fun createReplayObservable(): Observable<VideoPlayerResult> {
        val mediaPlayer = currentMediaPlayer
        return if (mediaPlayer != null) {
            mediaPlayer.apply {
                seekTo(0)
                start()
            }

            Observable.just(VideoPlayerResult.Replay)
        } else {
            Observable.just(VideoPlayerResult.Retry)
        }
    }

    // Every error result built here is preceded by releasing the player and abandoning audio focus
    // for the given id. The second destructured value is the instrumentation code, or an empty
    // string.
    private fun handlePlayerError(videoId: String, throwable: Throwable): VideoPlayerResult.PlayerException {
        mediaPlayerRepository.release()
        audioFocusManager.abandonAudioFocus(videoId)
        val (error, exceptionMessage) = throwable.buildPlayerErrorData()
        return VideoPlayerResult.PlayerException(error, exceptionMessage)
    }

    private fun handleSettingsView(visible: Boolean, wasPresentation: Boolean): Observable<VideoPlayerResult> {
        // Display names of the current audio and text tracks for the settings panel. Only the
        // audio name has its first character upper-cased, using Locale.ROOT, so "english" becomes
        // "English". Either value is null when there is no player, track manager or track.
        val currentAudio =
            currentMediaPlayer?.trackManager?.retrieveCurrentAudioTrackInfo()?.first?.displayName?.replaceFirstChar {
                it.uppercase(
                    Locale.ROOT
                )
            }
        val currentText =
            currentMediaPlayer?.trackManager?.retrieveCurrentTextTrackInfo()?.first?.displayName
        return Observable.just(VideoPlayerResult.ToggleSettings(visible, wasPresentation, currentAudio, currentText))
    }

    private fun handleSnowmanView(visible: Boolean): Observable<VideoPlayerResult> {
        return Observable.just(VideoPlayerResult.ToggleSnowman(visible))
    }

    private fun handleNextEpisode(visible: Boolean): Observable<VideoPlayerResult> {
        return Observable.just(VideoPlayerResult.ShowNextEpisode(visible))
    }

    private fun handleCloseNextEpisode(visible: Boolean): Observable<VideoPlayerResult> {
        return Observable.just(VideoPlayerResult.CloseNextEpisode(visible))
    }

    private fun handleSwitchNextEpisode(switchNext: Boolean): Observable<VideoPlayerResult> {
        return Observable.just(VideoPlayerResult.SwitchNextEpisode(switchNext))
    }

    // Only an HTTP 403 counts as a paywall response. Any other status or exception type does not.
    private fun forbiddenHttpException(throwable: Throwable): Boolean {
        return when (throwable) {
            is HttpException -> { throwable.code() == 403 }
            else -> false
        }
    }

    // A 403 becomes a metadata update built from the video in the error body, with metering text
    // suppressed by passing false. Any other error, an empty body or a failure reading the body
    // all emit emptyMetadataUpdate, so this stream emits exactly one item and never errors.
    private fun checkPaywallError(throwable: Throwable): Observable<VideoPlayerResult> {
        return Maybe.just(throwable)
            .filter { throwableResult -> forbiddenHttpException(throwableResult) }
            .flatMap { videoRepository.errorBody(it) }
            .flatMapObservable<VideoPlayerResult> { video ->
                Observable.just(video.toMetadataUpdate(stringHelper, colorHelper, false))
            }
            .onErrorReturnItem(emptyMetadataUpdate)
            .defaultIfEmpty(emptyMetadataUpdate)
    }

    private fun fetchIsBookmarkingEnabled(): Single<Boolean> {
        return if (enableSaving) {
            // A repository error is read as bookmarking disabled.
            videoRepository.isBookmarkingEnabled().onErrorReturn { false }
        } else {
            // If bookmarking feature flag is disabled don't bother checking bookmarkingEnabled on the repo
            Single.just(false)
        }
    }

    // A lookup failure is treated as not bookmarked.
    private fun fetchIsBookmarked(videoId: String): Single<BookmarkState> {
        return videoRepository.isBookmarked(videoId)
            .onErrorReturn { false }
            .map { if (it) BookmarkState.BOOKMARKED else BookmarkState.NOT_BOOKMARKED }
    }

    private fun changeVideoBookmark(
        changeBookmarkObservable: Observable<VideoPlayerResult>,
        defaultErrorState: VideoPlayerResult
    ): Observable<VideoPlayerResult> {
        // Emits BookmarkProcessing first and then the outcome. If the change fails,
        // defaultErrorState is emitted instead; both callers pass the opposite of the state they
        // were trying to reach.
        return Observable.just<VideoPlayerResult>(VideoPlayerResult.BookmarkProcessing)
            .concatWith(changeBookmarkObservable)
            .onErrorReturn { defaultErrorState }
    }

    private fun bookmarkVideo(videoId: String): Observable<VideoPlayerResult> {
        return changeVideoBookmark(
            videoRepository.bookmark(videoId)
                .doOnSubscribe { courier.send(SaveVideoEvent) }
                .andThen(VideoPlayerResult.Bookmarked.toObservable()),
            defaultErrorState = VideoPlayerResult.NotBookmarked
        )
    }

    private fun unBookmarkVideo(videoId: String): Observable<VideoPlayerResult> {
        return changeVideoBookmark(
            videoRepository.unBookmark(videoId)
                .doOnSubscribe { courier.send(UnSaveVideoEvent) }
                .andThen(VideoPlayerResult.NotBookmarked.toObservable()),
            defaultErrorState = VideoPlayerResult.Bookmarked
        )
    }

    private fun trackViewedEvent(metadata: Metadata?) {
        // Only track full screen video events
        if (videoOrigin == VideoPlayerOrigin.FULLSCREEN) {
            // The page name becomes "title:video" from the first taxonomy entry of type category.
            // If there is no such entry, the page name is left as it was, and the viewed event is
            // still sent.
            metadata?.taxonomy?.firstOrNull { it.type == "category" }?.let {
                featureContext.pageName("${it.title}:video")
            }
            courier.send(VideoViewedEditorialContent)
        }
    }
}
