/*
 * Reads the next-episode flag: the Bundle from its provider goes to the module's
 * provideNextEpisode, and the boolean it returns is handed out as a Boolean.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideNextEpisodeFactory implements Factory<Boolean> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;

    public VideoPlayerMviModule_ProvideNextEpisodeFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public Boolean get() {
        // The primitive result is autoboxed with Boolean.valueOf, so callers get the shared
        // Boolean.TRUE or Boolean.FALSE instance.
        return provideNextEpisode(module, bundleProvider.get());
    }

    public static VideoPlayerMviModule_ProvideNextEpisodeFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new VideoPlayerMviModule_ProvideNextEpisodeFactory(module, bundleProvider);
    }

    public static boolean provideNextEpisode(VideoPlayerMviModule instance, Bundle bundle) {
        // There is no checkNotNullFromProvides call here because a primitive boolean cannot be
        // null.
        return instance.provideNextEpisode(bundle);
    }
}
