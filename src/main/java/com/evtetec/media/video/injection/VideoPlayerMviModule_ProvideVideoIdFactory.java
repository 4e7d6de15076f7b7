/*
 * Supplies the video id String by passing the Bundle from its provider to the module's
 * provideVideoId; the result must be non-null.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideVideoIdFactory implements Factory<String> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;

    public VideoPlayerMviModule_ProvideVideoIdFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public String get() {
        // There is no caching: each get() reads the Bundle and calls the module anew.
        return provideVideoId(module, bundleProvider.get());
    }

    public static VideoPlayerMviModule_ProvideVideoIdFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new VideoPlayerMviModule_ProvideVideoIdFactory(module, bundleProvider);
    }

    public static String provideVideoId(VideoPlayerMviModule instance, Bundle bundle) {
        // Static entry for callers that already hold a module and a Bundle; it throws
        // NullPointerException on a null id.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoId(bundle));
    }
}
