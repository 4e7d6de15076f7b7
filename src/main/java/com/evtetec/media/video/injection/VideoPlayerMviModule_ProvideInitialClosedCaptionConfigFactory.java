/*
 * Supplies the initial ClosedCaptionConfig by handing the CaptioningManager from its provider to
 * the module's provideInitialClosedCaptionConfig. It takes the same input type as the default view
 * state factory but holds no state of its own, so each get() calls the module again.
 */
package com.evtetec.media.video.injection;

import android.view.accessibility.CaptioningManager;

import com.evtetec.media.video.config.ClosedCaptionConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideInitialClosedCaptionConfigFactory implements Factory<ClosedCaptionConfig> {
    private final VideoPlayerMviModule module;
    private final Provider<CaptioningManager> captioningManagerProvider;

    public VideoPlayerMviModule_ProvideInitialClosedCaptionConfigFactory(VideoPlayerMviModule module, Provider<CaptioningManager> captioningManagerProvider) {
        this.module = module;
        this.captioningManagerProvider = captioningManagerProvider;
    }

    @Override
    public ClosedCaptionConfig get() {
        // The manager is resolved only when a config is requested.
        return provideInitialClosedCaptionConfig(module, captioningManagerProvider.get());
    }

    public static VideoPlayerMviModule_ProvideInitialClosedCaptionConfigFactory create(VideoPlayerMviModule module, Provider<CaptioningManager> captioningManagerProvider) {
        return new VideoPlayerMviModule_ProvideInitialClosedCaptionConfigFactory(module, captioningManagerProvider);
    }

    public static ClosedCaptionConfig provideInitialClosedCaptionConfig(VideoPlayerMviModule instance, CaptioningManager captioningManager) {
        // Static entry point usable with a module and a manager directly; a null config throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideInitialClosedCaptionConfig(captioningManager));
    }
}
