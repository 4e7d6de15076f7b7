/*
 * Supplies the player's default VideoPlayerViewState: get() obtains a CaptioningManager from its
 * provider, and the static provideDefaultViewState passes it to the module and rejects a null
 * result. The module method is invoked on every get(), so this factory holds only the module and
 * the provider, never a built state.
 */
package com.evtetec.media.video.injection;

import android.view.accessibility.CaptioningManager;

import com.evtetec.media.video.viewmodel.VideoPlayerViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideDefaultViewStateFactory implements Factory<VideoPlayerViewState> {
    private final VideoPlayerMviModule module;
    private final Provider<CaptioningManager> captioningManagerProvider;

    public VideoPlayerMviModule_ProvideDefaultViewStateFactory(VideoPlayerMviModule module, Provider<CaptioningManager> captioningManagerProvider) {
        this.module = module;
        this.captioningManagerProvider = captioningManagerProvider;
    }

    @Override
    public VideoPlayerViewState get() {
        // The CaptioningManager is resolved first, so if its provider throws, the module is never
        // called.
        return provideDefaultViewState(module, captioningManagerProvider.get());
    }

    public static VideoPlayerMviModule_ProvideDefaultViewStateFactory create(VideoPlayerMviModule module, Provider<CaptioningManager> captioningManagerProvider) {
        return new VideoPlayerMviModule_ProvideDefaultViewStateFactory(module, captioningManagerProvider);
    }

    /**
     * Throws NullPointerException when the module returns null.
     */
    public static VideoPlayerViewState provideDefaultViewState(VideoPlayerMviModule instance, CaptioningManager captioningManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultViewState(captioningManager));
    }
}
