/*
 * Supplies the String that VideoPlayerMviModule.provideContainerId returns for the Bundle taken
 * from its provider. get() and the static provideContainerId share one path, so the null check
 * below applies to both.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideContainerIdFactory implements Factory<String> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;

    public VideoPlayerMviModule_ProvideContainerIdFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public String get() {
        // Each call fetches the Bundle and asks the module again; no value is cached here.
        return provideContainerId(module, bundleProvider.get());
    }

    public static VideoPlayerMviModule_ProvideContainerIdFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new VideoPlayerMviModule_ProvideContainerIdFactory(module, bundleProvider);
    }

    public static String provideContainerId(VideoPlayerMviModule instance, Bundle bundle) {
        // A null from the module throws NullPointerException here instead of reaching the
        // consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideContainerId(bundle));
    }
}
