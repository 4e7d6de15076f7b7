/*
 * Builds an Observable of VideoPlayerIntent from a MediaPlayerCommandRelay and a video id String,
 * both handed to the module's provideMediaPlayerCommandIntents. get() resolves the relay, then the
 * id, then calls the static helper, which throws NullPointerException if the module returns null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.relay.MediaPlayerCommandRelay;
import com.evtetec.media.video.view.VideoPlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideMediaPlayerCommandIntentsFactory implements Factory<Observable<VideoPlayerIntent>> {
    private final VideoPlayerMviModule module;
    private final Provider<MediaPlayerCommandRelay> mediaPlayerCommandRelayProvider;
    /**
     * Only the module's result is null-checked; the id String from this provider goes to the
     * module unchecked, even when it is null.
     */
    private final Provider<String> videoIdProvider;

    public VideoPlayerMviModule_ProvideMediaPlayerCommandIntentsFactory(VideoPlayerMviModule module, Provider<MediaPlayerCommandRelay> mediaPlayerCommandRelayProvider, Provider<String> videoIdProvider) {
        this.module = module;
        this.mediaPlayerCommandRelayProvider = mediaPlayerCommandRelayProvider;
        this.videoIdProvider = videoIdProvider;
    }

    @Override
    public Observable<VideoPlayerIntent> get() {
        // Because the id is read on every get(), each Observable is built for the id the provider
        // gives at that moment.
        return provideMediaPlayerCommandIntents(module, mediaPlayerCommandRelayProvider.get(), videoIdProvider.get());
    }

    public static VideoPlayerMviModule_ProvideMediaPlayerCommandIntentsFactory create(VideoPlayerMviModule module, Provider<MediaPlayerCommandRelay> mediaPlayerCommandRelayProvider, Provider<String> videoIdProvider) {
        return new VideoPlayerMviModule_ProvideMediaPlayerCommandIntentsFactory(module, mediaPlayerCommandRelayProvider, videoIdProvider);
    }

    public static Observable<VideoPlayerIntent> provideMediaPlayerCommandIntents(VideoPlayerMviModule instance, MediaPlayerCommandRelay mediaPlayerCommandRelay, String videoId) {
        return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerCommandIntents(mediaPlayerCommandRelay, videoId));
    }
}
