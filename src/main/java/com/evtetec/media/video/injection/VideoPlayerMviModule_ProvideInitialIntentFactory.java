/*
 * Assembles the first VideoPlayerIntent from six values: a video id, a container id, a
 * VideoPlayerOrigin, a type String, a HashMap of parameters and a next-episode flag. get() reads
 * every provider, and the static provideInitialIntent forwards the values to the module in the
 * same order, throwing NullPointerException if the module returns null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.model.VideoPlayerOrigin;
import com.evtetec.media.video.view.VideoPlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideInitialIntentFactory implements Factory<VideoPlayerIntent> {
    private final VideoPlayerMviModule module;
    /**
     * The id, container id and type providers all have type Provider<String>, so they are told
     * apart only by position. Swapping two of them in a constructor or create call still compiles
     * but feeds the wrong value into the intent.
     */
    private final Provider<String> videoIdProvider;
    private final Provider<String> videoContainerIdProvider;
    private final Provider<VideoPlayerOrigin> videoPlayerOriginProvider;
    private final Provider<String> videoTypeProvider;
    private final Provider<HashMap<String, Object>> videoParamsProvider;
    /**
     * This yields a boxed Boolean, while provideInitialIntent takes a primitive boolean, so a null
     * from this provider ends in NullPointerException when get() unboxes it.
     */
    private final Provider<Boolean> nextEpisodeProvider;

    public VideoPlayerMviModule_ProvideInitialIntentFactory(VideoPlayerMviModule module, Provider<String> videoIdProvider, Provider<String> videoContainerIdProvider, Provider<VideoPlayerOrigin> videoPlayerOriginProvider, Provider<String> videoTypeProvider, Provider<HashMap<String, Object>> videoParamsProvider, Provider<Boolean> nextEpisodeProvider) {
        this.module = module;
        this.videoIdProvider = videoIdProvider;
        this.videoContainerIdProvider = videoContainerIdProvider;
        this.videoPlayerOriginProvider = videoPlayerOriginProvider;
        this.videoTypeProvider = videoTypeProvider;
        this.videoParamsProvider = videoParamsProvider;
        this.nextEpisodeProvider = nextEpisodeProvider;
    }

    @Override
    public VideoPlayerIntent get() {
        // Java evaluates arguments left to right, so the providers are queried from the video id
        // through to the next-episode flag, and a failure in one stops the rest.
        return provideInitialIntent(module, videoIdProvider.get(), videoContainerIdProvider.get(), videoPlayerOriginProvider.get(), videoTypeProvider.get(), videoParamsProvider.get(), nextEpisodeProvider.get());
    }

    public static VideoPlayerMviModule_ProvideInitialIntentFactory create(VideoPlayerMviModule module, Provider<String> videoIdProvider, Provider<String> videoContainerIdProvider, Provider<VideoPlayerOrigin> videoPlayerOriginProvider, Provider<String> videoTypeProvider, Provider<HashMap<String, Object>> videoParamsProvider, Provider<Boolean> nextEpisodeProvider) {
        return new VideoPlayerMviModule_ProvideInitialIntentFactory(module, videoIdProvider, videoContainerIdProvider, videoPlayerOriginProvider, videoTypeProvider, videoParamsProvider, nextEpisodeProvider);
    }

    public static VideoPlayerIntent provideInitialIntent(VideoPlayerMviModule instance, String videoId, String videoContainerId, VideoPlayerOrigin videoPlayerOrigin, String videoType, HashMap<String, Object> videoParams, boolean nextEpisode) {
        return Preconditions.checkNotNullFromProvides(instance.provideInitialIntent(videoId, videoContainerId, videoPlayerOrigin, videoType, videoParams, nextEpisode));
    }
}
