/*
 * Supplies the String that the module's provideType returns for the Bundle from its provider, and
 * rejects a null result.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideTypeFactory implements Factory<String> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;

    public VideoPlayerMviModule_ProvideTypeFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public String get() {
        // The Bundle is fetched on every call and never cached here, so each get() runs the module
        // method again.
        return provideType(module, bundleProvider.get());
    }

    public static VideoPlayerMviModule_ProvideTypeFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new VideoPlayerMviModule_ProvideTypeFactory(module, bundleProvider);
    }

    public static String provideType(VideoPlayerMviModule instance, Bundle bundle) {
        // A null type String throws NullPointerException before any consumer sees it.
        return Preconditions.checkNotNullFromProvides(instance.provideType(bundle));
    }
}
