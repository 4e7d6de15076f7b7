/*
 * Wires the video player screen for dependency injection. It reads the fragment's arguments from a
 * Bundle into named values and combines them into the first `Initialize` intent. It adds several
 * `Observable<VideoPlayerIntent>` streams to a set: activity results, media player commands,
 * lifecycle events and audio focus changes. It also supplies the starting view state and the
 * captioning config from the system `CaptioningManager`. The share helper is built on the
 * "video_player_courier" node and handed to the router under the "VIDEO_SHARE_HELPER" name.
 */
package com.evtetec.media.video.injection

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.accessibility.CaptioningManager

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.DevLog
import com.evtetec.media.audio.AudioFocusEvent
import com.evtetec.media.audio.AudioFocusManagerViewModel
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.relay.MediaPlayerCommand
import com.evtetec.media.relay.MediaPlayerCommandRelay
import com.evtetec.media.video.config.ClosedCaptionConfig
import com.evtetec.media.video.config.closedCaptionConfig
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.media.video.relay.VideoEventRelay
import com.evtetec.media.video.router.VideoPlayerRouter
import com.evtetec.media.video.view.VideoPlayerIntent
import com.evtetec.media.video.view.VideoPlayerView
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.navigation.PaywallNavigator
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.model.toolbar.ShareApplicationData

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.Observable

import javax.inject.Named

@Module(
    includes = [
        VideoPlayerViewModule::class,
        VideoPlayerViewModelModule::class
    ]
)
class VideoPlayerMviModule :
    AndroidMviModule<VideoPlayerIntent, VideoPlayerViewState, VideoPlayerView, VideoPlayerViewModel>() {

    /**
     * The key is required: when it is absent, the provider throws `IllegalArgumentException`
     * instead of injecting null, so every consumer of this name fails with it.
     */
    @Provides
    @Named("ARGUMENT_FRAGMENT_VIDEO_ID")
    fun provideVideoId(bundle: Bundle): String =
        bundle.getString("ARGUMENT_FRAGMENT_VIDEO_ID") ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_FRAGMENT_VIDEO_ID")

    @Provides
    @Named("ARGUMENT_CONTAINER_ID")
    fun provideContainerId(bundle: Bundle): String =
        bundle.getString("ARGUMENT_CONTAINER_ID") ?: throw IllegalArgumentException("Missing Arugment: ARGUMENT_CONTAINER_ID")

    /**
     * The unchecked `as` cast throws instead of returning null when the key is missing or holds a
     * value of another type, unlike the `as?` used for the params below.
     */
    @Provides
    @Named("ARGUMENT_VIDEO_ORIGIN")
    fun provideVideoPlayerOrigin(bundle: Bundle): VideoPlayerOrigin =
        bundle.getSerializable("ARGUMENT_VIDEO_ORIGIN") as VideoPlayerOrigin

    @Provides
    @Named("ARGUMENT_TYPE")
    fun provideType(bundle: Bundle): String =
        bundle.getString("ARGUMENT_TYPE") ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_TYPE")

    /**
     * The `as?` cast falls back to an empty map when the key is missing or holds something other
     * than a `HashMap`. The key and value types cannot be checked at runtime, which is why the
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    @Provides
    @Named("ARGUMENT_PARAMS")
    fun provideParams(bundle: Bundle): HashMap<String, Any> =
        bundle.getSerializable("ARGUMENT_PARAMS") as? HashMap<String, Any> ?: hashMapOf()

    /**
     * `getBoolean` returns false when the key is absent, so a missing argument means no next
     * episode.
     */
    @Provides
    @Named("ARGUMENT_NEXT_EPISODE")
    fun provideNextEpisode(bundle: Bundle): Boolean =
        bundle.getBoolean("ARGUMENT_NEXT_EPISODE")

    /**
     * Combines the six named arguments into the `Initialize` intent. If any of the throwing
     * providers above fails, this intent is never built.
     */
    @Provides
    fun provideInitialIntent(
        @Named("ARGUMENT_FRAGMENT_VIDEO_ID") videoId: String,
        @Named("ARGUMENT_CONTAINER_ID") videoContainerId: String,
        @Named("ARGUMENT_VIDEO_ORIGIN") videoPlayerOrigin: VideoPlayerOrigin,
        @Named("ARGUMENT_TYPE") videoType: String,
        @Named("ARGUMENT_PARAMS") videoParams: HashMap<String, Any>,
        @Named("ARGUMENT_NEXT_EPISODE") nextEpisode: Boolean
    ): VideoPlayerIntent =
        VideoPlayerIntent.Initialize(
            videoId,
            videoContainerId,
            videoPlayerOrigin,
            videoType,
            videoParams,
            nextEpisode
        )

    @Provides
    @IntoSet
    fun provideActivityResultObservable(
        relay: SystemEventRelay
    ): Observable<VideoPlayerIntent> = relay.events(ActivityResult::class.java)
        // Only handle results for this module's request code
        .filter { it.requestCode == 30845 }
        .map {
            // Retry playback if the paywall returned OK, otherwise do nothing
            if (it.resultCode == Activity.RESULT_OK) VideoPlayerIntent.RetryFromPaywall
            else VideoPlayerIntent.NoOpFromPaywall
        }

    @Provides
    @IntoSet
    fun provideMediaPlayerCommandIntents(
        mediaPlayerCommandRelay: MediaPlayerCommandRelay,
        @Named("ARGUMENT_FRAGMENT_VIDEO_ID") videoId: String
    ): Observable<VideoPlayerIntent> {
        // Only commands that concern this player produce a real intent; all others become `NoOp`.
        // For example, with `videoId` "a": `PauseOthers("b")` gives `PausePlayback`,
        // `PauseOthers("a")` gives `NoOp`, `Pause("a")` gives `PausePlayback` and `Pause("b")`
        // gives `NoOp`.
        return mediaPlayerCommandRelay.events().map {
            // This `when` is an expression with no `else`, so it compiles only while these three
            // branches cover every `MediaPlayerCommand`. A new command type needs a branch here.
            when (it) {
                is MediaPlayerCommand.PauseOthers -> if (it.mediaId != videoId) VideoPlayerIntent.PausePlayback else VideoPlayerIntent.NoOp
                is MediaPlayerCommand.Pause -> if (it.mediaId == videoId) VideoPlayerIntent.PausePlayback else VideoPlayerIntent.NoOp
                is MediaPlayerCommand.ExitPresentationMode -> if (it.mediaId == videoId) VideoPlayerIntent.TogglePresentationMode else VideoPlayerIntent.NoOp
            }
        }
    }

    /**
     * Captions start on or off according to the system captioning setting at the time this state
     * is provided.
     */
    @Provides
    fun provideDefaultViewState(captioningManager: CaptioningManager): VideoPlayerViewState = VideoPlayerViewState(
        closedCaptionsActivated = captioningManager.isEnabled
    )

    @Provides
    @Named("VIDEO_SHARE_HELPER")
    fun provideShareHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        shareApplicationData: ShareApplicationData,
        @CourierNode("video_player_courier") courier: Courier
    ): ShareHelper = ShareHelper(
        activityHelper,
        stringHelper,
        shareApplicationData,
        courier
    )

    @Provides
    fun provideRouter(
        videoEventRelay: VideoEventRelay,
        mediaPlayerCommandRelay: MediaPlayerCommandRelay,
        paywallNavigator: PaywallNavigator,
        activityHelper: ActivityHelper,
        @Named("VIDEO_SHARE_HELPER") shareHelper: ShareHelper
    ): MviRouter = VideoPlayerRouter(
        videoEventRelay,
        mediaPlayerCommandRelay,
        paywallNavigator,
        activityHelper,
        shareHelper
    )

    @Provides
    fun provideCaptioningManager(activity: Activity): CaptioningManager {
        // The `as` cast throws if the system service is not a `CaptioningManager`.
        return activity.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
    }

    @Provides
    fun provideInitialClosedCaptionConfig(captioningManager: CaptioningManager): ClosedCaptionConfig =
        captioningManager.closedCaptionConfig

    /**
     * Keeps only Start, Stop, Pause and Resume, then drops Stop and Pause while the activity
     * changes configuration, then maps each event to an intent. `doOnError` only logs: the error
     * still reaches the subscriber.
     */
    @Provides
    @IntoSet
    fun provideLifecycleObservable(
        relay: LifecycleEventRelay,
        activityHelper: ActivityHelper
    ): Observable<VideoPlayerIntent> =
        relay.events(LifecycleEvent::class.java)
            .filter(LifecycleEvent::filterByType)
            .filter {
                // For example, a Pause during a rotation, when `changingConfigurations` is true,
                // is dropped, while a Start or Resume always passes.
                it.filterByConfigurationChange(activityHelper)
            }
            .map(LifecycleEvent::mapToVideoPlayerLifecycleIntent)
            .doOnError {
                DevLog.error(it)
            }

    @Provides
    @IntoSet
    fun provideAudioFocusIntents(audioFocusManagerViewModel: AudioFocusManagerViewModel): Observable<VideoPlayerIntent> =
        audioFocusManagerViewModel
            .audioFocusManager
            .audioFocusEvents()
            .map {
                // Each `AudioFocusEvent` constant has its own branch, with no `else`.
                when (it) {
                    AudioFocusEvent.AUDIO_FOCUS_GAIN -> VideoPlayerIntent.FullAudio
                    // A permanent loss is reported as a player error, not a pause.
                    AudioFocusEvent.AUDIO_FOCUS_LOSS -> VideoPlayerIntent.PlayerException(
                        MediaException(
                            reason = Reason.UNEXPECTED_ERROR,
                            component = "PRM",
                            feature = "VP",
                            errorCode = "000",
                            message = "Audio Focus Loss",
                            segment = "PUI"
                        )
                    )
                    // A transient loss pauses playback.
                    AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT -> VideoPlayerIntent.PausePlayback
                    // A transient loss that allows ducking only dims the audio.
                    AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK -> VideoPlayerIntent.DimAudio
                }
            }
}

/**
 * Holds the same text as the "VIDEO_SHARE_HELPER" qualifier used by the providers above.
 */
const val SHARE_VIDEO_HELPER = "VIDEO_SHARE_HELPER"

/**
 * Returns false for every lifecycle event other than these four, so the stream drops them.
 */
internal fun LifecycleEvent.filterByType(): Boolean =
        this == LifecycleEvent.Stop
                || this == LifecycleEvent.Start
                || this == LifecycleEvent.Pause
                || this == LifecycleEvent.Resume

// Stop and Pause events are dropped while the activity is changing configurations.
internal fun LifecycleEvent.filterByConfigurationChange(activityHelper: ActivityHelper) =
        (this != LifecycleEvent.Stop && this != LifecycleEvent.Pause) || !activityHelper.changingConfigurations

/**
 * Resume produces `NoOp`. The `else` branch throws for any other event, which the `filterByType`
 * step earlier in the stream has already removed.
 */
internal fun LifecycleEvent.mapToVideoPlayerLifecycleIntent(): VideoPlayerIntent =
        when {
            this == LifecycleEvent.Start -> VideoPlayerIntent.LifecycleStart
            this == LifecycleEvent.Stop -> VideoPlayerIntent.LifecycleStop
            this == LifecycleEvent.Pause -> VideoPlayerIntent.LifecyclePause
            this == LifecycleEvent.Resume -> VideoPlayerIntent.NoOp
            else -> throw IllegalStateException("Unknown Lifecycle Event")
        }
