/*
 * Builds the MviRouter from five collaborators: a VideoEventRelay, a MediaPlayerCommandRelay, a
 * PaywallNavigator, an ActivityHelper and a ShareHelper. get() resolves all five providers and
 * hands the values to the static provideRouter, which calls the module and throws
 * NullPointerException on a null router. Nothing is cached, so each get() asks the module for a
 * router again.
 */
package com.evtetec.media.video.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.media.relay.MediaPlayerCommandRelay;
import com.evtetec.media.video.relay.VideoEventRelay;
import com.evtetec.mvi.MviRouter;
import com.evtetec.navigation.PaywallNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideRouterFactory implements Factory<MviRouter> {
    private final VideoPlayerMviModule module;
    private final Provider<VideoEventRelay> videoEventRelayProvider;
    /**
     * The command-intents factory in this package also takes a MediaPlayerCommandRelay. Whether
     * both receive one instance is set by the provider passed in, not by this class.
     */
    private final Provider<MediaPlayerCommandRelay> mediaPlayerCommandRelayProvider;
    private final Provider<PaywallNavigator> paywallNavigatorProvider;
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<ShareHelper> shareHelperProvider;

    public VideoPlayerMviModule_ProvideRouterFactory(VideoPlayerMviModule module, Provider<VideoEventRelay> videoEventRelayProvider, Provider<MediaPlayerCommandRelay> mediaPlayerCommandRelayProvider, Provider<PaywallNavigator> paywallNavigatorProvider, Provider<ActivityHelper> activityHelperProvider, Provider<ShareHelper> shareHelperProvider) {
        this.module = module;
        this.videoEventRelayProvider = videoEventRelayProvider;
        this.mediaPlayerCommandRelayProvider = mediaPlayerCommandRelayProvider;
        this.paywallNavigatorProvider = paywallNavigatorProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.shareHelperProvider = shareHelperProvider;
    }

    @Override
    public MviRouter get() {
        // Arguments are evaluated left to right, so the video event relay is fetched first and the
        // share helper last; an exception from any provider stops the module call.
        return provideRouter(module, videoEventRelayProvider.get(), mediaPlayerCommandRelayProvider.get(), paywallNavigatorProvider.get(), activityHelperProvider.get(), shareHelperProvider.get());
    }

    public static VideoPlayerMviModule_ProvideRouterFactory create(VideoPlayerMviModule module, Provider<VideoEventRelay> videoEventRelayProvider, Provider<MediaPlayerCommandRelay> mediaPlayerCommandRelayProvider, Provider<PaywallNavigator> paywallNavigatorProvider, Provider<ActivityHelper> activityHelperProvider, Provider<ShareHelper> shareHelperProvider) {
        return new VideoPlayerMviModule_ProvideRouterFactory(module, videoEventRelayProvider, mediaPlayerCommandRelayProvider, paywallNavigatorProvider, activityHelperProvider, shareHelperProvider);
    }

    public static MviRouter provideRouter(VideoPlayerMviModule instance, VideoEventRelay videoEventRelay, MediaPlayerCommandRelay mediaPlayerCommandRelay, PaywallNavigator paywallNavigator, ActivityHelper activityHelper, ShareHelper shareHelper) {
        // Parameter order matches the module's provideRouter signature. Adding a collaborator
        // therefore means changing the constructor, create, get and this method together.
        return Preconditions.checkNotNullFromProvides(instance.provideRouter(videoEventRelay, mediaPlayerCommandRelay, paywallNavigator, activityHelper, shareHelper));
    }
}
