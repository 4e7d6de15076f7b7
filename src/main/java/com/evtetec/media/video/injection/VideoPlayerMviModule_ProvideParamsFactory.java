/*
 * Supplies the HashMap<String, Object> that the module's provideParams builds from the Bundle
 * taken from its provider, with a non-null guarantee on the result.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideParamsFactory implements Factory<HashMap<String, Object>> {
    private final VideoPlayerMviModule module;
    private final Provider<Bundle> bundleProvider;

    public VideoPlayerMviModule_ProvideParamsFactory(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public HashMap<String, Object> get() {
        // Each get() calls the module again, so whether two consumers share one map is up to the
        // module, not this factory.
        return provideParams(module, bundleProvider.get());
    }

    public static VideoPlayerMviModule_ProvideParamsFactory create(VideoPlayerMviModule module, Provider<Bundle> bundleProvider) {
        return new VideoPlayerMviModule_ProvideParamsFactory(module, bundleProvider);
    }

    public static HashMap<String, Object> provideParams(VideoPlayerMviModule instance, Bundle bundle) {
        // A null map throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideParams(bundle));
    }
}
