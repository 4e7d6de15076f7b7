/*
 * Supplies the VideoPlayerOrigin that the module's provideVideoPlayerOrigin returns for the Bundle
 * taken from its provider. get() and the static helper share one path through the null check.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import com.evtetec.media.video.model.VideoPlayerOrigin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideVideoPlayerOriginFactory implements Factory<VideoPlayerOrigin> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;

    public VideoPlayerMviModule_ProvideVideoPlayerOriginFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public VideoPlayerOrigin get() {
        // The Bundle is requested only when an origin is asked for, and again on each later
        // request.
        return provideVideoPlayerOrigin(module, bundleProvider.get());
    }

    public static VideoPlayerMviModule_ProvideVideoPlayerOriginFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new VideoPlayerMviModule_ProvideVideoPlayerOriginFactory(module, bundleProvider);
    }

    public static VideoPlayerOrigin provideVideoPlayerOrigin(VideoPlayerMviModule instance, Bundle bundle) {
        // A null origin throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerOrigin(bundle));
    }
}
