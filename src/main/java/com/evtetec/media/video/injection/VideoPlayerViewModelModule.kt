/*
 * Supplies the Dagger bindings that build the video player's view model and the factories it runs
 * through. The action, result, view-state and side-effect factories feed VideoPlayerViewModel,
 * which is fetched through the fragment's ViewModelProviders store. The result factory and the
 * courier share one named feature-context builder, preset to video content, and the courier wraps
 * the parent courier. Singleton bindings give one instance per component; unscoped ones are
 * created anew on every injection.
 */
package com.evtetec.media.video.injection

import androidx.lifecycle.ViewModelProviders
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.Courier
import com.evtetec.courier.CourierChainNode
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext
import com.evtetec.helper.app.ColorHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.media.audio.AudioFocusManagerViewModel
import com.evtetec.media.player.DefaultMediaPlayerRepository
import com.evtetec.media.player.MediaPlayerFactory
import com.evtetec.media.player.MediaPlayerRepository
import com.evtetec.media.player.service.MediaPlayerServiceViewModel
import com.evtetec.media.video.VideoPlayerFragment
import com.evtetec.media.video.config.VideoPlayerPrismConfig
import com.evtetec.media.video.model.VideoPlayerConfiguration
import com.evtetec.media.video.viewmodel.VideoPlayerActionFactory
import com.evtetec.media.video.viewmodel.VideoPlayerResultFactory
import com.evtetec.media.video.viewmodel.VideoPlayerSideEffectFactory
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import com.evtetec.media.video.viewmodel.VideoPlayerViewStateFactory
import com.evtetec.model.core.DefaultFeatureContext
import com.evtetec.model.core.repository.MeteringRepository
import com.evtetec.model.media.VideoRepository
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.TelxSessionViewModel
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Qualifier names that tie the courier and feature-context bindings below to their consumers; the
 * same string must appear on the provider and at the injection site.
 */
const val VIDEO_PLAYER_COURIER = "video_player_courier"
const val VIDEO_PLAYER_FEATURE = "video_player_feature"

/**
 * Module containing dependencies related to the VideoPlayerViewModel
 */
@Module
class VideoPlayerViewModelModule {

    /**
     * Unscoped, like the other factory and repository providers here, so each injection site
     * receives a new instance.
     */
    @Provides
    fun provideVideoPlayerActionFactory(): VideoPlayerActionFactory {
        return VideoPlayerActionFactory()
    }

    @Provides
    fun provideMediaPlayerRepository(
            mediaPlayerFactory: MediaPlayerFactory,
            mediaPlayerServiceViewModel: MediaPlayerServiceViewModel
    ): MediaPlayerRepository {
        // Reads mediaPlayerService from the service view model at provision time, so the
        // repository is given whatever service that view model carries at that moment.
        return DefaultMediaPlayerRepository(
                mediaPlayerFactory = mediaPlayerFactory,
                mediaPlayerService = mediaPlayerServiceViewModel.mediaPlayerService)
    }

    @Provides
    fun provideVideoPlayerResultFactory(mediaPlayerRepository: MediaPlayerRepository,
                                        telxSessionViewModel: TelxSessionViewModel,
                                        videoRepository: VideoRepository,
                                        audioFocusManagerViewModel: AudioFocusManagerViewModel,
                                        meteringRepository: MeteringRepository,
                                        stringHelper: StringHelper,
                                        @CourierNode(VIDEO_PLAYER_COURIER) courier: Courier,
                                        @Named(VIDEO_PLAYER_FEATURE)
                                        featureContext: DefaultFeatureContext.Builder,
                                        colorHelper: ColorHelper,
                                        videoPlayerConfiguration: VideoPlayerConfiguration): VideoPlayerResultFactory {
        // Unwraps the audio focus manager from its view model and reduces the configuration to its
        // enableSaving flag, read once here. The courier and feature-context builder are the
        // singleton bindings at the end of this module, so the result factory shares them with the
        // courier.
        return VideoPlayerResultFactory(
                mediaPlayerRepository = mediaPlayerRepository,
                telxSessionViewModel = telxSessionViewModel,
                videoRepository = videoRepository,
                audioFocusManager = audioFocusManagerViewModel.audioFocusManager,
                meteringRepository = meteringRepository,
                stringHelper = stringHelper,
                colorHelper = colorHelper,
                courier = courier,
                featureContext = featureContext,
                enableSaving = videoPlayerConfiguration.enableSaving)
    }

    @Provides
    fun provideVideoPlayerStateFactory(videoPlayerPrismConfig: VideoPlayerPrismConfig)
            : VideoPlayerViewStateFactory {
        return VideoPlayerViewStateFactory(videoPlayerPrismConfig)
    }

    @Provides
    fun provideVideoPlayerSideEffectFactory(mediaPlayerBuilderContext: MediaPlayerBuilderContext)
            : VideoPlayerSideEffectFactory {
        return VideoPlayerSideEffectFactory(mediaPlayerBuilderContext)
    }

    @Singleton
    @Provides
    fun provideVideoPlayerViewModel(fragment: VideoPlayerFragment,
                                    actionFactory: VideoPlayerActionFactory,
                                    resultFactory: VideoPlayerResultFactory,
                                    viewStateFactory: VideoPlayerViewStateFactory,
                                    sideEffectFactory: VideoPlayerSideEffectFactory,
                                    defaultViewState: VideoPlayerViewState,
                                    @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
                                    exceptionHandler: (String, Throwable) -> Unit,
                                    breadCrumber: BreadCrumber)
            : VideoPlayerViewModel {
        // Runs only when the fragment's view model store has no VideoPlayerViewModel yet; if one
        // already exists, it is returned and these arguments go unused. The wrapped handler tags
        // each error with the class name, e.g.
        // exceptionHandler("com.evtetec.media.video.viewmodel.VideoPlayerViewModel", throwable).
        val create = {
            VideoPlayerViewModel(
                    actionFactory = actionFactory,
                    resultFactory = resultFactory,
                    viewStateFactory = viewStateFactory,
                    sideEffectFactory = sideEffectFactory,
                    defaultViewState = defaultViewState,
                    exceptionHandler = { throwable: Throwable
                        -> exceptionHandler(VideoPlayerViewModel::class.java.name, throwable)
                    },
                    breadCrumber = breadCrumber)
        }
        val factory = ViewModelProviderFactoryBuilder()
                .add(VideoPlayerViewModel::class.java, create)
                .build()
        // Fetching through the fragment ties the view model's lifetime to that fragment's
        // ViewModelStore; @Singleton above also caches the returned instance within the component.
        return ViewModelProviders.of(fragment, factory)
                .get(VideoPlayerViewModel::class.java)
    }

    @Singleton
    @Provides
    @CourierNode(VIDEO_PLAYER_COURIER)
    fun provideVideoPlayerCourier(
            @MviParentCourier parentCourier: Courier,
            @Named(VIDEO_PLAYER_FEATURE)
            featureContextBuilder: DefaultFeatureContext.Builder)
            : Courier {
        // The parent must be a CourierChainNode or the cast throws ClassCastException at
        // provision. The context is passed as a lambda, so build() runs on the shared builder when
        // the courier calls it, not once here.
        return BuilderContextCourier(
                parentCourier as CourierChainNode,
                { featureContextBuilder.build() })
    }

    @Singleton
    @Provides
    @Named(VIDEO_PLAYER_FEATURE)
    fun provideVideoPlayerContext(): DefaultFeatureContext.Builder {
        // Presets contentType and pageName to "video". As a singleton, this same mutable builder
        // is handed to the result factory and the courier, so settings made through either are
        // seen by both.
        return DefaultFeatureContext.Builder()
                .contentType("video")
                .pageName("video")
    }
}
