/*
 * Assembles the app's dependency graph at three levels. One application-wide component sets up
 * child components for telemetry, Telx, configuration, authentication, media player and services.
 * Per-instance components serve the video player activity, its fragment, the MVI cycle inside that
 * fragment, and the media playback service. Each child keeps a reference to its parent
 * implementations and reads their Provider fields directly, so objects a parent holds once are
 * shared downward. Providers wrapped in DoubleCheck hand out one instance per owning component;
 * the others build a fresh object on every get(). Android objects reach their graph through
 * DispatchingAndroidInjector maps keyed by class, and the builder needs an ApplicationModule
 * before build().
 */
package com.valroto.foxfast.universal.injection;

import android.app.Application;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.accessibility.CaptioningManager;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.ConnectivityService;
import com.evtetec.api.unison.VideoApi;
import com.evtetec.common.DeviceInfo;
import com.evtetec.courier.Courier;
import com.evtetec.courier.RootChainNode;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ActivityHelperModule_ProvideDialogHelperFactory;
import com.evtetec.dependencyinjection.AndroidApplicationModule_ProvideApplicationFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidViewFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory;
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelFactory;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderColorHelperFactory;
import com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderStringHelperFactory;
import com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory;
import com.evtetec.dependencyinjection.FragmentModule_FragmentFactory;
import com.evtetec.dependencyinjection.FragmentModule_SavedStateRegistryFactory;
import com.evtetec.dtci.authentication.manager.AuthenticationManager;
import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext;
import com.evtetec.dtci.media.datasource.DataSourceManager;
import com.evtetec.dtci.media.player.configuration.ConfigurationManager;
import com.evtetec.dtci.media.player.configuration.ConfigurationService;
import com.evtetec.dtci.media.player.configuration.PlayerConfigurationManager;
import com.evtetec.dtci.media.player.configuration.retrofit.ConfigurationApi;
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker;
import com.evtetec.dtci.media.player.creation.model.PlayerCreationDependencies;
import com.evtetec.dtci.media.player.creation.model.PlayerTracksData;
import com.evtetec.dtci.media.player.creation.playerSelector.WalkmanSelector;
import com.evtetec.dtci.media.player.mediasession.MediaPlaybackService;
import com.evtetec.dtci.media.player.mediasession.MediaPlaybackService_MembersInjector;
import com.evtetec.dtci.media.player.mediasession.MediaPlayerInstanceHolder;
import com.evtetec.dtci.media.player.telx.analytics.CourierRepository;
import com.evtetec.dtci.media.player.telx.analytics.TelxAnalyticsTracker;
import com.evtetec.dtci.media.sessionManager.SessionManager;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ActivityHelper_Factory;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.helper.app.ColorHelper;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.media.audio.AudioFocusManager;
import com.evtetec.media.audio.AudioFocusManagerViewModel;
import com.evtetec.media.player.MediaPlayerFactory;
import com.evtetec.media.player.MediaPlayerRepository;
import com.evtetec.media.player.service.MediaPlayerServiceViewModel;
import com.evtetec.media.plugin.helper.PluginHelper;
import com.evtetec.media.relay.MediaPlayerCommandRelay;
import com.evtetec.media.video.VideoPlayerFragment;
import com.evtetec.media.video.config.ClosedCaptionConfig;
import com.evtetec.media.video.config.VideoPlayerDeviceConfig;
import com.evtetec.media.video.config.VideoPlayerPrismConfig;
import com.evtetec.media.video.injection.AudioFocusManagerModule;
import com.evtetec.media.video.injection.AudioFocusManagerModule_ProvideAudioFocusManagerViewModelFactory;
import com.evtetec.media.video.injection.MediaPlayerServiceModule;
import com.evtetec.media.video.injection.MediaPlayerServiceModule_ProvideMediaPlayerServiceViewModelFactory;
import com.evtetec.media.video.injection.VideoPlayerDependencies;
import com.evtetec.media.video.injection.VideoPlayerDependencies_GetBreadCrumberFactory;
import com.evtetec.media.video.injection.VideoPlayerDependencies_GetCourierFactory;
import com.evtetec.media.video.injection.VideoPlayerDependencies_GetCourierRepositoryFactory;
import com.evtetec.media.video.injection.VideoPlayerDependencies_GetMediaPlayerBuilderContextFactory;
import com.evtetec.media.video.injection.VideoPlayerDependencies_GetMediaPlayerFactoryFactory;
import com.evtetec.media.video.injection.VideoPlayerDependencies_GetMeteringRepositoryFactory;
import com.evtetec.media.video.injection.VideoPlayerDependencies_GetPaywallNavigatorFactory;
import com.evtetec.media.video.injection.VideoPlayerDependencies_GetTelxSessionsFactory;
import com.evtetec.media.video.injection.VideoPlayerDependencies_GetVideoRepositoryFactory;
import com.evtetec.media.video.injection.VideoPlayerFragmentModule;
import com.evtetec.media.video.injection.VideoPlayerFragmentSessionCourierModule;
import com.evtetec.media.video.injection.VideoPlayerFragmentSessionCourierModule_ProvideCourierFactory;
import com.evtetec.media.video.injection.VideoPlayerFragmentSessionCourierModule_ProvideTelxSessionViewModelFactory;
import com.evtetec.media.video.injection.VideoPlayerModule;
import com.evtetec.media.video.injection.VideoPlayerModule_SubcomponentFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideActivityResultObservableFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideAudioFocusIntentsFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideCaptioningManagerFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideContainerIdFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideDefaultViewStateFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideInitialClosedCaptionConfigFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideInitialIntentFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideLifecycleObservableFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideMediaPlayerCommandIntentsFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideNextEpisodeFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideParamsFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideRouterFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideShareHelperFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideTypeFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideVideoIdFactory;
import com.evtetec.media.video.injection.VideoPlayerMviModule_ProvideVideoPlayerOriginFactory;
import com.evtetec.media.video.injection.VideoPlayerMviSubComponent;
import com.evtetec.media.video.injection.VideoPlayerViewHelpers;
import com.evtetec.media.video.injection.VideoPlayerViewModelModule;
import com.evtetec.media.video.injection.VideoPlayerViewModelModule_ProvideMediaPlayerRepositoryFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModelModule_ProvideVideoPlayerActionFactoryFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModelModule_ProvideVideoPlayerContextFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModelModule_ProvideVideoPlayerCourierFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModelModule_ProvideVideoPlayerResultFactoryFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModelModule_ProvideVideoPlayerSideEffectFactoryFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModelModule_ProvideVideoPlayerStateFactoryFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModelModule_ProvideVideoPlayerViewModelFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModule;
import com.evtetec.media.video.injection.VideoPlayerViewModule_ProvideConnectivityServiceFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModule_ProvideMediaPlayerViewFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModule_ProvideResourcesFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModule_ProvideVideoPlayerDeviceConfigFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModule_ProvideVideoPlayerPrismConfigFactory;
import com.evtetec.media.video.injection.VideoPlayerViewModule_ProvideViewHelpersFactory;
import com.evtetec.media.video.model.VideoPlayerConfiguration;
import com.evtetec.media.video.model.VideoPlayerOrigin;
import com.evtetec.media.video.relay.VideoEventRelay;
import com.evtetec.media.video.view.VideoPlayerIntent;
import com.evtetec.media.video.view.VideoPlayerView;
import com.evtetec.media.video.viewmodel.VideoPlayerActionFactory;
import com.evtetec.media.video.viewmodel.VideoPlayerResultFactory;
import com.evtetec.media.video.viewmodel.VideoPlayerSideEffectFactory;
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;
import com.evtetec.media.video.viewmodel.VideoPlayerViewStateFactory;
import com.evtetec.model.core.DefaultFeatureContext;
import com.evtetec.model.core.repository.MeteringRepository;
import com.evtetec.model.media.VideoRepository;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.AndroidMviCycleFacade;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviFragment_MembersInjector;
import com.evtetec.mvi.MviRouter;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.mvi.view.AndroidMviView;
import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.evtetec.navigation.PaywallNavigator;
import com.evtetec.net.RetrofitClient;
import com.evtetec.telx.Telx;
import com.evtetec.telx.TelxAdapter;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.TelxSession;
import com.evtetec.telx.TelxSessionViewModel;
import com.evtetec.telx.mparticle.MParticleReceiverInitDataProvider;
import com.solrotix.model.toolbar.ShareApplicationData;
import com.valroto.foxfast.universal.application.DMDCApplication;
import com.valroto.foxfast.universal.injection.required.ConfigurationRepository;
import com.valroto.foxfast.universal.injection.service.PlaybackApi;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/**
 * Holder for every component implementation; it has no state of its own and is reached only
 * through the static builder() below.
 */
public final class DaggerApplicationComponent {
  /**
   * Private so the graph can only be created through builder(), which guarantees the
   * ApplicationModule check in build() runs first.
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Each call returns a fresh builder, and each build() on it creates a separate application
   * graph, so singletons held by DoubleCheck are per built component, not per process.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one caller-supplied module; ApplicationHelperModule is not settable and is
   * created inside build().
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Stays null until applicationModule() is called; build() refuses to proceed while it is null.
     */
    private ApplicationModule applicationModule;

    @Override
    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException for a null module, so a null can never be stored;
      // calling this twice keeps the last module passed.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException when applicationModule() was never
      // called. The fresh ApplicationHelperModule is shared by the whole graph through
      // ApplicationComponentImpl.applicationHelperModule.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule, new ApplicationHelperModule());
    }
  }

  /**
   * Builder for the MVI graph of one video player fragment; it is handed out by the fragment
   * subcomponent and carries the application, activity and fragment implementations so the MVI
   * graph can read their providers.
   */
  private static final class VideoPlayerMviSubComponentBuilder implements VideoPlayerMviSubComponent.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final VideoPlayerFragmentActivitySubcomponentImpl videoPlayerFragmentActivitySubcomponentImpl;

    private final VideoPlayerFragmentSubcomponentImpl videoPlayerFragmentSubcomponentImpl;

    /**
     * Supplies the fragment, its arguments Bundle and its SavedStateRegistry to the MVI graph;
     * required by build().
     */
    private VideoPlayerFragmentModule videoPlayerFragmentModule;

    /**
     * Source of the courier, repositories, media player factory, Telx sessions, breadcrumber and
     * paywall navigator for the MVI graph; required by build().
     */
    private VideoPlayerDependencies videoPlayerDependencies;

    private VideoPlayerMviSubComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        VideoPlayerFragmentActivitySubcomponentImpl videoPlayerFragmentActivitySubcomponentImpl,
        VideoPlayerFragmentSubcomponentImpl videoPlayerFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.videoPlayerFragmentActivitySubcomponentImpl = videoPlayerFragmentActivitySubcomponentImpl;
      this.videoPlayerFragmentSubcomponentImpl = videoPlayerFragmentSubcomponentImpl;
    }

    @Override
    public VideoPlayerMviSubComponentBuilder fragmentModule(
        VideoPlayerFragmentModule videoPlayerFragmentModule) {
      // Rejects null with NullPointerException; returns this so calls can be chained before
      // build().
      this.videoPlayerFragmentModule = Preconditions.checkNotNull(videoPlayerFragmentModule);
      return this;
    }

    @Override
    public VideoPlayerMviSubComponentBuilder dependencies(
        VideoPlayerDependencies videoPlayerDependencies) {
      // Same null rule as fragmentModule(); both setters must be called before build() or it
      // fails.
      this.videoPlayerDependencies = Preconditions.checkNotNull(videoPlayerDependencies);
      return this;
    }

    @Override
    public VideoPlayerMviSubComponent build() {
      // These two checks throw IllegalStateException naming the missing module class, so a
      // half-configured builder never yields a subcomponent.
      Preconditions.checkBuilderRequirement(videoPlayerFragmentModule, VideoPlayerFragmentModule.class);
      Preconditions.checkBuilderRequirement(videoPlayerDependencies, VideoPlayerDependencies.class);
      // Every other module is created fresh here, so each MVI subcomponent has its own module
      // instances while sharing the parent implementations passed through.
      return new VideoPlayerMviSubComponentImpl(applicationComponentImpl, videoPlayerFragmentActivitySubcomponentImpl, videoPlayerFragmentSubcomponentImpl, videoPlayerFragmentModule, videoPlayerDependencies, new VideoPlayerMviModule(), new ActivityHelperModule(), new VideoPlayerViewModule(), new VideoPlayerViewModelModule(), new VideoPlayerFragmentSessionCourierModule(), new MediaPlayerServiceModule(), new AudioFocusManagerModule());
    }
  }

  /**
   * Wires the MVI cycle of one fragment: view, view model, router, error handlers and extra intent
   * streams, ending in an AndroidMviCycleFacade. Its exposed objects are the facade and the two
   * event relays, each held once per instance.
   */
  private static final class VideoPlayerMviSubComponentImpl extends VideoPlayerMviSubComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Self-reference kept in the same form as the other implementations; it is not read in this
     * class.
     */
    private final VideoPlayerMviSubComponentImpl videoPlayerMviSubComponentImpl = this;

    private final VideoPlayerFragmentActivitySubcomponentImpl videoPlayerFragmentActivitySubcomponentImpl;

    private final VideoPlayerFragmentSubcomponentImpl videoPlayerFragmentSubcomponentImpl;

    /**
     * A separate StringHelper factory built from the application's helper module and Application
     * provider, not the application-level field of the same name; it is unscoped, so each get()
     * creates a new helper.
     */
    private Provider<StringHelper> providerStringHelperProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<VideoPlayerViewHelpers> provideViewHelpersProvider;

    private Provider<CaptioningManager> provideCaptioningManagerProvider;

    private Provider<ClosedCaptionConfig> provideInitialClosedCaptionConfigProvider;

    private Provider<VideoPlayerDeviceConfig> provideVideoPlayerDeviceConfigProvider;

    private Provider<VideoPlayerPrismConfig> provideVideoPlayerPrismConfigProvider;

    private Provider<ConnectivityService> provideConnectivityServiceProvider;

    private Provider<Courier> getCourierProvider;

    private Provider<MediaPlayerBuilderContext> getMediaPlayerBuilderContextProvider;

    private Provider<Courier> provideCourierProvider;

    private Provider<DefaultFeatureContext.Builder> provideVideoPlayerContextProvider;

    private Provider<Courier> provideVideoPlayerCourierProvider;

    private Provider<SavedStateRegistry> savedStateRegistryProvider;

    private Provider<Function2<String, Throwable, Unit>> provideViewErrorHandlerProvider;

    private Provider<VideoPlayerView> provideMediaPlayerViewProvider;

    private Provider<AndroidMviView<VideoPlayerIntent, VideoPlayerViewState>> provideAndroidViewProvider;

    private Provider<VideoPlayerActionFactory> provideVideoPlayerActionFactoryProvider;

    private Provider<MediaPlayerFactory> getMediaPlayerFactoryProvider;

    private Provider<Fragment> fragmentProvider;

    private Provider<MediaPlayerServiceViewModel> provideMediaPlayerServiceViewModelProvider;

    private Provider<MediaPlayerRepository> provideMediaPlayerRepositoryProvider;

    private Provider<Set<TelxSession>> getTelxSessionsProvider;

    private Provider<CourierRepository> getCourierRepositoryProvider;

    private Provider<TelxSessionViewModel> provideTelxSessionViewModelProvider;

    private Provider<VideoRepository> getVideoRepositoryProvider;

    private Provider<AudioFocusManagerViewModel> provideAudioFocusManagerViewModelProvider;

    private Provider<MeteringRepository> getMeteringRepositoryProvider;

    private Provider<ColorHelper> providerColorHelperProvider;

    private Provider<VideoPlayerResultFactory> provideVideoPlayerResultFactoryProvider;

    private Provider<VideoPlayerViewStateFactory> provideVideoPlayerStateFactoryProvider;

    private Provider<VideoPlayerSideEffectFactory> provideVideoPlayerSideEffectFactoryProvider;

    private Provider<VideoPlayerViewState> provideDefaultViewStateProvider;

    private Provider<Function2<String, Throwable, Unit>> provideViewModelErrorHandlerProvider;

    private Provider<BreadCrumber> getBreadCrumberProvider;

    private Provider<VideoPlayerViewModel> provideVideoPlayerViewModelProvider;

    private Provider<MviViewModel<VideoPlayerIntent, VideoPlayerViewState>> provideViewModelProvider;

    private Provider<PaywallNavigator> getPaywallNavigatorProvider;

    private Provider<Bundle> argumentsProvider;

    private Provider<String> provideVideoIdProvider;

    private Provider<String> provideContainerIdProvider;

    private Provider<VideoPlayerOrigin> provideVideoPlayerOriginProvider;

    private Provider<String> provideTypeProvider;

    private Provider<HashMap<String, Object>> provideParamsProvider;

    private Provider<Boolean> provideNextEpisodeProvider;

    private Provider<VideoPlayerIntent> provideInitialIntentProvider;

    private Provider<ShareHelper> provideShareHelperProvider;

    private Provider<MviRouter> provideRouterProvider;

    private Provider<MviCycle<VideoPlayerIntent, VideoPlayerViewState>> provideCycleProvider;

    private Provider<Function0<Unit>> provideShowUnhandledExceptionAlertDialogFunctionProvider;

    private Provider<DialogHelper> provideDialogHelperProvider;

    private Provider<Function1<Throwable, Unit>> provideCycleViewModelErrorHandlerProvider;

    private Provider<Function1<Throwable, Unit>> provideCycleViewErrorHandlerProvider;

    private Provider<MviView<VideoPlayerIntent, VideoPlayerViewState>> provideViewProvider;

    private Provider<Set<Observable<VideoPlayerIntent>>> provideEmptyAdditionalIntentSourcesProvider;

    private Provider<SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<Observable<VideoPlayerIntent>> provideActivityResultObservableProvider;

    private Provider<Observable<VideoPlayerIntent>> provideMediaPlayerCommandIntentsProvider;

    private Provider<LifecycleEventRelay> provideLifecycleEventRelayProvider;

    private Provider<Observable<VideoPlayerIntent>> provideLifecycleObservableProvider;

    private Provider<Observable<VideoPlayerIntent>> provideAudioFocusIntentsProvider;

    private Provider<Set<Observable<VideoPlayerIntent>>> setOfObservableOfVideoPlayerIntentProvider;

    private Provider<List<Observable<VideoPlayerIntent>>> provideSafeAdditionalSourcesProvider;

    private Provider<AndroidMviCycle<VideoPlayerIntent, VideoPlayerViewState>> provideAndroidMviCycleProvider;

    private Provider<AndroidMviCycleFacade<VideoPlayerIntent, VideoPlayerViewState>> provideAndroidMviCycleFacadeProvider;

    /**
     * Stores the three parent implementations before initialize() runs, because initialize() reads
     * their provider fields.
     */
    private VideoPlayerMviSubComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        VideoPlayerFragmentActivitySubcomponentImpl videoPlayerFragmentActivitySubcomponentImpl,
        VideoPlayerFragmentSubcomponentImpl videoPlayerFragmentSubcomponentImpl,
        VideoPlayerFragmentModule videoPlayerFragmentModuleParam,
        VideoPlayerDependencies videoPlayerDependenciesParam,
        VideoPlayerMviModule videoPlayerMviModuleParam,
        ActivityHelperModule activityHelperModuleParam,
        VideoPlayerViewModule videoPlayerViewModuleParam,
        VideoPlayerViewModelModule videoPlayerViewModelModuleParam,
        VideoPlayerFragmentSessionCourierModule videoPlayerFragmentSessionCourierModuleParam,
        MediaPlayerServiceModule mediaPlayerServiceModuleParam,
        AudioFocusManagerModule audioFocusManagerModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.videoPlayerFragmentActivitySubcomponentImpl = videoPlayerFragmentActivitySubcomponentImpl;
      this.videoPlayerFragmentSubcomponentImpl = videoPlayerFragmentSubcomponentImpl;

      // All module instances are passed only to initialize(); none is kept as a field, so the
      // providers built there are the only link to them.
      initialize(videoPlayerFragmentModuleParam, videoPlayerDependenciesParam, videoPlayerMviModuleParam, activityHelperModuleParam, videoPlayerViewModuleParam, videoPlayerViewModelModuleParam, videoPlayerFragmentSessionCourierModuleParam, mediaPlayerServiceModuleParam, audioFocusManagerModuleParam);
    }

    /**
     * Builds every provider of this graph in dependency order. Each create(...) call captures the
     * current value of the fields it receives, so a provider must be assigned before it is passed
     * on; moving a line above its inputs would capture null and fail later at get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VideoPlayerFragmentModule videoPlayerFragmentModuleParam,
        final VideoPlayerDependencies videoPlayerDependenciesParam,
        final VideoPlayerMviModule videoPlayerMviModuleParam,
        final ActivityHelperModule activityHelperModuleParam,
        final VideoPlayerViewModule videoPlayerViewModuleParam,
        final VideoPlayerViewModelModule videoPlayerViewModelModuleParam,
        final VideoPlayerFragmentSessionCourierModule videoPlayerFragmentSessionCourierModuleParam,
        final MediaPlayerServiceModule mediaPlayerServiceModuleParam,
        final AudioFocusManagerModule audioFocusManagerModuleParam) {
      this.providerStringHelperProvider = ApplicationHelperModule_ProviderStringHelperFactory.create(applicationComponentImpl.applicationHelperModule, applicationComponentImpl.provideApplicationProvider);
      // The raw Provider cast lets the activity provider, typed for VideoPlayerFragmentActivity,
      // be passed where the module factory expects a more general type; the resulting unchecked
      // warning is suppressed on the method.
      this.provideResourcesProvider = VideoPlayerViewModule_ProvideResourcesFactory.create(videoPlayerViewModuleParam, (Provider) videoPlayerFragmentActivitySubcomponentImpl.activityProvider);
      // View helpers combine the fragment-level ActivityHelper with this graph's StringHelper and
      // Resources; all three inputs are unscoped, so each view-helper get() builds fresh inputs.
      this.provideViewHelpersProvider = VideoPlayerViewModule_ProvideViewHelpersFactory.create(videoPlayerViewModuleParam, videoPlayerFragmentSubcomponentImpl.activityHelperProvider, providerStringHelperProvider, provideResourcesProvider);
      this.provideCaptioningManagerProvider = VideoPlayerMviModule_ProvideCaptioningManagerFactory.create(videoPlayerMviModuleParam, (Provider) videoPlayerFragmentActivitySubcomponentImpl.activityProvider);
      // The initial closed-caption config is derived from the CaptioningManager obtained from the
      // activity, so it reflects the device caption settings at the time the view is first built.
      this.provideInitialClosedCaptionConfigProvider = VideoPlayerMviModule_ProvideInitialClosedCaptionConfigFactory.create(videoPlayerMviModuleParam, provideCaptioningManagerProvider);
      this.provideVideoPlayerDeviceConfigProvider = VideoPlayerViewModule_ProvideVideoPlayerDeviceConfigFactory.create(videoPlayerViewModuleParam, provideResourcesProvider, videoPlayerFragmentSubcomponentImpl.activityHelperProvider);
      this.provideVideoPlayerPrismConfigProvider = VideoPlayerViewModule_ProvideVideoPlayerPrismConfigFactory.create(videoPlayerViewModuleParam, provideResourcesProvider);
      this.provideConnectivityServiceProvider = VideoPlayerViewModule_ProvideConnectivityServiceFactory.create(videoPlayerViewModuleParam, applicationComponentImpl.provideApplicationProvider);
      this.getCourierProvider = VideoPlayerDependencies_GetCourierFactory.create(videoPlayerDependenciesParam);
      this.getMediaPlayerBuilderContextProvider = VideoPlayerDependencies_GetMediaPlayerBuilderContextFactory.create(videoPlayerDependenciesParam);
      // The session courier is built from the dependency-supplied courier plus the
      // MediaPlayerBuilderContext. It is unscoped, so the view error handler, view model error
      // handler, alert function and Telx view model each receive their own result of this factory.
      this.provideCourierProvider = VideoPlayerFragmentSessionCourierModule_ProvideCourierFactory.create(videoPlayerFragmentSessionCourierModuleParam, getCourierProvider, getMediaPlayerBuilderContextProvider);
      // DoubleCheck keeps one DefaultFeatureContext.Builder per MVI graph; the video player
      // courier below and the result factory both receive this same builder instance.
      this.provideVideoPlayerContextProvider = DoubleCheck.provider(VideoPlayerViewModelModule_ProvideVideoPlayerContextFactory.create(videoPlayerViewModelModuleParam));
      // Scoped as well, so the media player view, result factory and share helper all report
      // through one video player courier.
      this.provideVideoPlayerCourierProvider = DoubleCheck.provider(VideoPlayerViewModelModule_ProvideVideoPlayerCourierFactory.create(videoPlayerViewModelModuleParam, provideCourierProvider, provideVideoPlayerContextProvider));
      // The SavedStateRegistry comes from the fragment module, letting the view restore its state
      // with the fragment's registry.
      this.savedStateRegistryProvider = FragmentModule_SavedStateRegistryFactory.create(videoPlayerFragmentModuleParam);
      this.provideViewErrorHandlerProvider = AndroidMviModule_ProvideViewErrorHandlerFactory.create(videoPlayerMviModuleParam, provideCourierProvider);
      // The media player view is held once per MVI graph. Both the plain MviView adapter and the
      // AndroidMviView adapter below wrap this same VideoPlayerView, so view state and intents go
      // through one instance.
      this.provideMediaPlayerViewProvider = DoubleCheck.provider(VideoPlayerViewModule_ProvideMediaPlayerViewFactory.create(videoPlayerViewModuleParam, provideViewHelpersProvider, provideInitialClosedCaptionConfigProvider, provideVideoPlayerDeviceConfigProvider, provideVideoPlayerPrismConfigProvider, provideConnectivityServiceProvider, provideVideoPlayerCourierProvider, videoPlayerFragmentSubcomponentImpl.providesVideoPlayerConfigurationProvider, savedStateRegistryProvider, provideViewErrorHandlerProvider));
      // Adapts the scoped VideoPlayerView to the MviView type; the cycle, its view error handler
      // and the safe-sources provider all read it.
      this.provideViewProvider = AndroidMviModule_ProvideViewFactory.create(videoPlayerMviModuleParam, provideMediaPlayerViewProvider);
      this.provideVideoPlayerActionFactoryProvider = VideoPlayerViewModelModule_ProvideVideoPlayerActionFactoryFactory.create(videoPlayerViewModelModuleParam);
      this.getMediaPlayerFactoryProvider = VideoPlayerDependencies_GetMediaPlayerFactoryFactory.create(videoPlayerDependenciesParam);
      // The Fragment comes from the fragment module; the service view model, Telx session view
      // model and audio focus view model all receive it.
      this.fragmentProvider = FragmentModule_FragmentFactory.create(videoPlayerFragmentModuleParam);
      this.provideMediaPlayerServiceViewModelProvider = MediaPlayerServiceModule_ProvideMediaPlayerServiceViewModelFactory.create(mediaPlayerServiceModuleParam, fragmentProvider);
      // The media player repository joins the dependency-supplied MediaPlayerFactory with the
      // fragment's MediaPlayerServiceViewModel; it is unscoped, so every get() runs the factory
      // again.
      this.provideMediaPlayerRepositoryProvider = VideoPlayerViewModelModule_ProvideMediaPlayerRepositoryFactory.create(videoPlayerViewModelModuleParam, getMediaPlayerFactoryProvider, provideMediaPlayerServiceViewModelProvider);
      this.getTelxSessionsProvider = VideoPlayerDependencies_GetTelxSessionsFactory.create(videoPlayerDependenciesParam);
      this.getCourierRepositoryProvider = VideoPlayerDependencies_GetCourierRepositoryFactory.create(videoPlayerDependenciesParam);
      // The Telx session view model needs the fragment, the set of Telx sessions, the courier
      // repository and the session courier; all four come from other providers in this graph.
      this.provideTelxSessionViewModelProvider = VideoPlayerFragmentSessionCourierModule_ProvideTelxSessionViewModelFactory.create(videoPlayerFragmentSessionCourierModuleParam, fragmentProvider, getTelxSessionsProvider, getCourierRepositoryProvider, provideCourierProvider);
      this.getVideoRepositoryProvider = VideoPlayerDependencies_GetVideoRepositoryFactory.create(videoPlayerDependenciesParam);
      // The AudioFocusManager comes from the activity subcomponent, where it is held once, so
      // every fragment under the same activity shares one focus manager.
      this.provideAudioFocusManagerViewModelProvider = AudioFocusManagerModule_ProvideAudioFocusManagerViewModelFactory.create(audioFocusManagerModuleParam, fragmentProvider, videoPlayerFragmentActivitySubcomponentImpl.provideAudioFocusManagerProvider);
      this.getMeteringRepositoryProvider = VideoPlayerDependencies_GetMeteringRepositoryFactory.create(videoPlayerDependenciesParam);
      this.providerColorHelperProvider = ApplicationHelperModule_ProviderColorHelperFactory.create(applicationComponentImpl.applicationHelperModule, applicationComponentImpl.provideApplicationProvider);
      // The result factory takes eleven providers. Among them the scoped courier and context
      // builder are shared with other consumers, while the repositories and view models are
      // fetched from unscoped providers.
      this.provideVideoPlayerResultFactoryProvider = VideoPlayerViewModelModule_ProvideVideoPlayerResultFactoryFactory.create(videoPlayerViewModelModuleParam, provideMediaPlayerRepositoryProvider, provideTelxSessionViewModelProvider, getVideoRepositoryProvider, provideAudioFocusManagerViewModelProvider, getMeteringRepositoryProvider, providerStringHelperProvider, provideVideoPlayerCourierProvider, provideVideoPlayerContextProvider, providerColorHelperProvider, videoPlayerFragmentSubcomponentImpl.providesVideoPlayerConfigurationProvider);
      // The view-state factory depends only on the Prism config derived from Resources.
      this.provideVideoPlayerStateFactoryProvider = VideoPlayerViewModelModule_ProvideVideoPlayerStateFactoryFactory.create(videoPlayerViewModelModuleParam, provideVideoPlayerPrismConfigProvider);
      this.provideVideoPlayerSideEffectFactoryProvider = VideoPlayerViewModelModule_ProvideVideoPlayerSideEffectFactoryFactory.create(videoPlayerViewModelModuleParam, getMediaPlayerBuilderContextProvider);
      // The default view state, like the initial caption config, is derived from the
      // CaptioningManager.
      this.provideDefaultViewStateProvider = VideoPlayerMviModule_ProvideDefaultViewStateFactory.create(videoPlayerMviModuleParam, provideCaptioningManagerProvider);
      this.provideViewModelErrorHandlerProvider = AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(videoPlayerMviModuleParam, provideCourierProvider);
      this.getBreadCrumberProvider = VideoPlayerDependencies_GetBreadCrumberFactory.create(videoPlayerDependenciesParam);
      // The view model is held once per MVI graph and receives the VideoPlayerFragment instance
      // from the fragment subcomponent together with the action, result, state and side-effect
      // factories, the default state, its error handler and the breadcrumber.
      this.provideVideoPlayerViewModelProvider = DoubleCheck.provider(VideoPlayerViewModelModule_ProvideVideoPlayerViewModelFactory.create(videoPlayerViewModelModuleParam, videoPlayerFragmentSubcomponentImpl.videoPlayerFragmentProvider, provideVideoPlayerActionFactoryProvider, provideVideoPlayerResultFactoryProvider, provideVideoPlayerStateFactoryProvider, provideVideoPlayerSideEffectFactoryProvider, provideDefaultViewStateProvider, provideViewModelErrorHandlerProvider, getBreadCrumberProvider));
      // Adapts the single VideoPlayerViewModel to the MviViewModel type used by the cycle and its
      // view model error handler.
      this.provideViewModelProvider = AndroidMviModule_ProvideViewModelFactory.create(videoPlayerMviModuleParam, provideVideoPlayerViewModelProvider);
      this.getPaywallNavigatorProvider = VideoPlayerDependencies_GetPaywallNavigatorFactory.create(videoPlayerDependenciesParam);
      this.provideShareHelperProvider = VideoPlayerMviModule_ProvideShareHelperFactory.create(videoPlayerMviModuleParam, videoPlayerFragmentSubcomponentImpl.activityHelperProvider, providerStringHelperProvider, videoPlayerFragmentSubcomponentImpl.provideShareApplicationDataProvider, provideVideoPlayerCourierProvider);
      // The router combines the activity's presentation-mode relay and command relay with the
      // paywall navigator, ActivityHelper and share helper; the two relays are scoped in the
      // activity, so the router talks to the same relays as every other fragment there.
      this.provideRouterProvider = VideoPlayerMviModule_ProvideRouterFactory.create(videoPlayerMviModuleParam, videoPlayerFragmentActivitySubcomponentImpl.provideVideoPresentationModeRelayProvider, videoPlayerFragmentActivitySubcomponentImpl.provideMediaPlayerCommandRelayProvider, getPaywallNavigatorProvider, videoPlayerFragmentSubcomponentImpl.activityHelperProvider, provideShareHelperProvider);
      // The cycle is held once and binds the view, view model, router and breadcrumber; the
      // Android cycle below takes it as its core.
      this.provideCycleProvider = DoubleCheck.provider(AndroidMviModule_ProvideCycleFactory.create(videoPlayerMviModuleParam, provideViewProvider, provideViewModelProvider, provideRouterProvider, getBreadCrumberProvider));
      // Each get() reads the arguments Bundle from the fragment module again, and the six
      // providers below each read one value from it.
      this.argumentsProvider = FragmentModule_ArgumentsFactory.create(videoPlayerFragmentModuleParam);
      this.provideVideoIdProvider = VideoPlayerMviModule_ProvideVideoIdFactory.create(videoPlayerMviModuleParam, argumentsProvider);
      this.provideContainerIdProvider = VideoPlayerMviModule_ProvideContainerIdFactory.create(videoPlayerMviModuleParam, argumentsProvider);
      this.provideVideoPlayerOriginProvider = VideoPlayerMviModule_ProvideVideoPlayerOriginFactory.create(videoPlayerMviModuleParam, argumentsProvider);
      this.provideTypeProvider = VideoPlayerMviModule_ProvideTypeFactory.create(videoPlayerMviModuleParam, argumentsProvider);
      this.provideParamsProvider = VideoPlayerMviModule_ProvideParamsFactory.create(videoPlayerMviModuleParam, argumentsProvider);
      this.provideNextEpisodeProvider = VideoPlayerMviModule_ProvideNextEpisodeFactory.create(videoPlayerMviModuleParam, argumentsProvider);
      // The initial intent is built from the video id, container id, origin, type, params map and
      // next-episode flag, all taken from the fragment arguments.
      this.provideInitialIntentProvider = VideoPlayerMviModule_ProvideInitialIntentFactory.create(videoPlayerMviModuleParam, provideVideoIdProvider, provideContainerIdProvider, provideVideoPlayerOriginProvider, provideTypeProvider, provideParamsProvider, provideNextEpisodeProvider);
      // The dialog helper uses the activity, the ActivityHelper and the StringHelper; it exists
      // only to feed the unhandled-exception alert function.
      this.provideDialogHelperProvider = ActivityHelperModule_ProvideDialogHelperFactory.create(activityHelperModuleParam, (Provider) videoPlayerFragmentActivitySubcomponentImpl.activityProvider, videoPlayerFragmentSubcomponentImpl.activityHelperProvider, providerStringHelperProvider);
      // A no-argument function that shows an alert dialog; both cycle error handlers below receive
      // it together with the session courier.
      this.provideShowUnhandledExceptionAlertDialogFunctionProvider = AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(videoPlayerMviModuleParam, provideDialogHelperProvider, provideCourierProvider);
      // Handles Throwables raised on the view model side of the cycle, separate from the view side
      // handler on the next line.
      this.provideCycleViewModelErrorHandlerProvider = AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(videoPlayerMviModuleParam, provideViewModelProvider, provideCourierProvider, provideShowUnhandledExceptionAlertDialogFunctionProvider);
      this.provideCycleViewErrorHandlerProvider = AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(videoPlayerMviModuleParam, provideViewProvider, provideCourierProvider, provideShowUnhandledExceptionAlertDialogFunctionProvider);
      // Contributes a collection of intent streams that the module supplies; it is folded into the
      // set built below alongside the four single streams.
      this.provideEmptyAdditionalIntentSourcesProvider = AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory.create(videoPlayerMviModuleParam);
      // Scoped so getSystemEventRelay() returns the very relay that feeds the activity-result
      // intent stream; events pushed into it reach the cycle.
      this.provideSystemEventRelayProvider = DoubleCheck.provider(AndroidMviModule_ProvideSystemEventRelayFactory.create(videoPlayerMviModuleParam));
      this.provideActivityResultObservableProvider = VideoPlayerMviModule_ProvideActivityResultObservableFactory.create(videoPlayerMviModuleParam, provideSystemEventRelayProvider);
      // Command intents are taken from the activity-scoped MediaPlayerCommandRelay and filtered or
      // tagged with this fragment's video id.
      this.provideMediaPlayerCommandIntentsProvider = VideoPlayerMviModule_ProvideMediaPlayerCommandIntentsFactory.create(videoPlayerMviModuleParam, videoPlayerFragmentActivitySubcomponentImpl.provideMediaPlayerCommandRelayProvider, provideVideoIdProvider);
      // Scoped for the same reason as the system relay: getLifecycleEventRelay() returns the relay
      // that drives the lifecycle intent stream.
      this.provideLifecycleEventRelayProvider = DoubleCheck.provider(AndroidMviModule_ProvideLifecycleEventRelayFactory.create(videoPlayerMviModuleParam));
      this.provideLifecycleObservableProvider = VideoPlayerMviModule_ProvideLifecycleObservableFactory.create(videoPlayerMviModuleParam, provideLifecycleEventRelayProvider, videoPlayerFragmentSubcomponentImpl.activityHelperProvider);
      this.provideAudioFocusIntentsProvider = VideoPlayerMviModule_ProvideAudioFocusIntentsFactory.create(videoPlayerMviModuleParam, provideAudioFocusManagerViewModelProvider);
      // SetFactory is sized for four single providers and one collection provider. On each get()
      // it merges them into one Set; for example, an empty collection plus the activity-result,
      // command, lifecycle and audio-focus streams gives a set of four observables.
      this.setOfObservableOfVideoPlayerIntentProvider = SetFactory.<Observable<VideoPlayerIntent>>builder(4, 1).addCollectionProvider(provideEmptyAdditionalIntentSourcesProvider).addProvider(provideActivityResultObservableProvider).addProvider(provideMediaPlayerCommandIntentsProvider).addProvider(provideLifecycleObservableProvider).addProvider(provideAudioFocusIntentsProvider).build();
      // Turns the set into a list of extra intent sources, using the view and the view error
      // handler as inputs.
      this.provideSafeAdditionalSourcesProvider = AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(videoPlayerMviModuleParam, setOfObservableOfVideoPlayerIntentProvider, provideViewProvider, provideViewErrorHandlerProvider);
      // The Android cycle is held once; it starts from the scoped core cycle and the initial
      // intent, installs both error handlers and merges the extra intent sources.
      this.provideAndroidMviCycleProvider = DoubleCheck.provider(AndroidMviModule_ProvideAndroidMviCycleFactory.create(videoPlayerMviModuleParam, provideCycleProvider, provideInitialIntentProvider, provideCycleViewModelErrorHandlerProvider, provideCycleViewErrorHandlerProvider, provideSafeAdditionalSourcesProvider));
      // A second adapter over the same scoped VideoPlayerView, this time as AndroidMviView for the
      // facade.
      this.provideAndroidViewProvider = AndroidMviModule_ProvideAndroidViewFactory.create(videoPlayerMviModuleParam, provideMediaPlayerViewProvider);
      // The facade pairs the single Android cycle with the Android view and is the top object this
      // graph exposes.
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(videoPlayerMviModuleParam, provideAndroidMviCycleProvider, provideAndroidViewProvider));
    }

    @Override
    public AndroidMviCycleFacade<VideoPlayerIntent, VideoPlayerViewState> getMviCycleFacade() {
      // Returns the same facade on every call for this MVI graph, because its provider is wrapped
      // in DoubleCheck.
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public SystemEventRelay getSystemEventRelay() {
      // Same relay instance that feeds the activity-result intents inside the cycle.
      return provideSystemEventRelayProvider.get();
    }

    @Override
    public LifecycleEventRelay getLifecycleEventRelay() {
      // Same relay instance that feeds the lifecycle intents inside the cycle.
      return provideLifecycleEventRelayProvider.get();
    }
  }

  /**
   * Creates the injection graph for one VideoPlayerFragment; it is obtained through the activity's
   * dispatching injector map.
   */
  private static final class VideoPlayerFragmentSubcomponentFactory implements VideoPlayerFragmentInjector_ProvideFragment.VideoPlayerFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final VideoPlayerFragmentActivitySubcomponentImpl videoPlayerFragmentActivitySubcomponentImpl;

    private VideoPlayerFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        VideoPlayerFragmentActivitySubcomponentImpl videoPlayerFragmentActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.videoPlayerFragmentActivitySubcomponentImpl = videoPlayerFragmentActivitySubcomponentImpl;
    }

    @Override
    public VideoPlayerFragmentInjector_ProvideFragment.VideoPlayerFragmentSubcomponent create(
        VideoPlayerFragment instance) {
      // A null fragment throws NullPointerException before any graph is built.
      Preconditions.checkNotNull(instance);
      // Each fragment gets fresh VideoPlayerModule, dependency and configuration modules, while
      // the application and activity implementations are shared.
      return new VideoPlayerFragmentSubcomponentImpl(applicationComponentImpl, videoPlayerFragmentActivitySubcomponentImpl, new VideoPlayerModule(), new VideoPlayerFragmentDependencyModule(), new VideoConfigurationModule(), instance);
    }
  }

  /**
   * Per-fragment graph: it holds the fragment, its ActivityHelper, video configuration and share
   * data, and one MVI subcomponent created on first injection.
   */
  private static final class VideoPlayerFragmentSubcomponentImpl implements VideoPlayerFragmentInjector_ProvideFragment.VideoPlayerFragmentSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final VideoPlayerFragmentActivitySubcomponentImpl videoPlayerFragmentActivitySubcomponentImpl;

    private final VideoPlayerFragmentSubcomponentImpl videoPlayerFragmentSubcomponentImpl = this;

    /**
     * Read directly by the MVI graph for the media player view and the result factory.
     */
    private Provider<VideoPlayerConfiguration> providesVideoPlayerConfigurationProvider;

    private Provider<VideoPlayerFragment> videoPlayerFragmentProvider;

    /**
     * Read directly by the MVI graph for view helpers, device config, router, dialog, share and
     * lifecycle providers. It is unscoped, so each reader obtains its own ActivityHelper.
     */
    private Provider<ActivityHelper> activityHelperProvider;

    private Provider<MediaPlayerBuilderContext> provideBuilderContextProvider;

    private Provider<VideoPlayerDependencies> provideDependenciesProvider;

    /**
     * Produces a new MVI builder on each get(); it is passed to the subcomponent factory, which
     * receives the builder provider rather than a built instance.
     */
    private Provider<VideoPlayerMviSubComponent.Builder> videoPlayerMviSubComponentBuilderProvider;

    private Provider<VideoPlayerMviSubComponent> subcomponentProvider;

    private Provider<ShareApplicationData> provideShareApplicationDataProvider;

    /**
     * Stores both parents first, because initialize() reads the activity's providers and the
     * application's subcomponent providers.
     */
    private VideoPlayerFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        VideoPlayerFragmentActivitySubcomponentImpl videoPlayerFragmentActivitySubcomponentImpl,
        VideoPlayerModule videoPlayerModuleParam,
        VideoPlayerFragmentDependencyModule videoPlayerFragmentDependencyModuleParam,
        VideoConfigurationModule videoConfigurationModuleParam,
        VideoPlayerFragment videoPlayerFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.videoPlayerFragmentActivitySubcomponentImpl = videoPlayerFragmentActivitySubcomponentImpl;

      initialize(videoPlayerModuleParam, videoPlayerFragmentDependencyModuleParam, videoConfigurationModuleParam, videoPlayerFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VideoPlayerModule videoPlayerModuleParam,
        final VideoPlayerFragmentDependencyModule videoPlayerFragmentDependencyModuleParam,
        final VideoConfigurationModule videoConfigurationModuleParam,
        final VideoPlayerFragment videoPlayerFragmentParam) {
      // The anonymous provider reads its parent fields only when get() runs, so it does not depend
      // on the order of the assignments below.
      this.videoPlayerMviSubComponentBuilderProvider = new Provider<VideoPlayerMviSubComponent.Builder>() {
        @Override
        public VideoPlayerMviSubComponent.Builder get() {
          return new VideoPlayerMviSubComponentBuilder(applicationComponentImpl, videoPlayerFragmentActivitySubcomponentImpl, videoPlayerFragmentSubcomponentImpl);}
      };
      // InstanceFactory wraps the given fragment so every get() returns that same object.
      this.videoPlayerFragmentProvider = InstanceFactory.create(videoPlayerFragmentParam);
      this.providesVideoPlayerConfigurationProvider = VideoConfigurationModule_ProvidesVideoPlayerConfigurationFactory.create(videoConfigurationModuleParam);
      // ActivityHelper is built around the activity held by the activity subcomponent; the raw
      // cast bridges the generic provider types.
      this.activityHelperProvider = ActivityHelper_Factory.create((Provider) videoPlayerFragmentActivitySubcomponentImpl.activityProvider);
      this.provideBuilderContextProvider = VideoPlayerFragmentDependencyModule_ProvideBuilderContextFactory.create(videoPlayerFragmentDependencyModuleParam, activityHelperProvider);
      // The VideoPlayerDependencies are assembled from the application's telemetry, media player
      // and service subcomponents plus this fragment's builder context.
      this.provideDependenciesProvider = VideoPlayerFragmentDependencyModule_ProvideDependenciesFactory.create(videoPlayerFragmentDependencyModuleParam, applicationComponentImpl.provideTelemetrySubcomponentProvider, applicationComponentImpl.provideMediaPlayerSubcomponentProvider, applicationComponentImpl.provideServiceSubcomponentProvider, provideBuilderContextProvider);
      // DoubleCheck keeps one VideoPlayerMviSubComponent per fragment graph, so repeated reads
      // during injection reuse it instead of rebuilding the MVI graph.
      this.subcomponentProvider = DoubleCheck.provider(VideoPlayerModule_SubcomponentFactory.create(videoPlayerModuleParam, videoPlayerMviSubComponentBuilderProvider, videoPlayerFragmentProvider, provideDependenciesProvider));
      // Share data is built from the application-level StringHelper provider, not the MVI graph's
      // copy.
      this.provideShareApplicationDataProvider = VideoPlayerFragmentDependencyModule_ProvideShareApplicationDataFactory.create(videoPlayerFragmentDependencyModuleParam, applicationComponentImpl.providerStringHelperProvider);
    }

    @Override
    public void inject(VideoPlayerFragment instance) {
      // Delegates to the private injector so the injection steps sit in one place.
      injectVideoPlayerFragment(instance);
    }

    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      // Gives the fragment the activity's dispatching injector, so anything the fragment injects
      // goes through the activity map, which includes VideoPlayerFragment itself.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, videoPlayerFragmentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The get() here is the first call that builds the MVI subcomponent for this fragment; later
      // gets return the same one.
      MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(instance, subcomponentProvider.get());
      return instance;
    }
  }

  /**
   * Creates the graph for one VideoPlayerFragmentActivity and is listed in both the application
   * and activity injector maps.
   */
  private static final class VideoPlayerFragmentActivitySubcomponentFactory implements VideoPlayerFragmentActivityModule_ProvideVideoPlayerFragmentActivity.VideoPlayerFragmentActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private VideoPlayerFragmentActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public VideoPlayerFragmentActivityModule_ProvideVideoPlayerFragmentActivity.VideoPlayerFragmentActivitySubcomponent create(
        VideoPlayerFragmentActivity instance) {
      Preconditions.checkNotNull(instance);
      // A null activity fails the check above. Each activity receives its own
      // VideoPresentationModeRelayModule, so its relays and audio objects are per activity.
      return new VideoPlayerFragmentActivitySubcomponentImpl(applicationComponentImpl, new VideoPresentationModeRelayModule(), instance);
    }
  }

  /**
   * Per-activity graph owning the AudioManager, AudioFocusManager and two relays shared by all
   * fragments of that activity, plus the factory for fragment graphs.
   */
  private static final class VideoPlayerFragmentActivitySubcomponentImpl implements VideoPlayerFragmentActivityModule_ProvideVideoPlayerFragmentActivity.VideoPlayerFragmentActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final VideoPlayerFragmentActivitySubcomponentImpl videoPlayerFragmentActivitySubcomponentImpl = this;

    private Provider<VideoPlayerFragmentInjector_ProvideFragment.VideoPlayerFragmentSubcomponent.Factory> videoPlayerFragmentSubcomponentFactoryProvider;

    private Provider<VideoPlayerFragmentActivity> activityProvider;

    private Provider<AudioManager> provideAudioManagerProvider;

    private Provider<AudioFocusManager> provideAudioFocusManagerProvider;

    private Provider<VideoEventRelay> provideVideoPresentationModeRelayProvider;

    private Provider<MediaPlayerCommandRelay> provideMediaPlayerCommandRelayProvider;

    private VideoPlayerFragmentActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        VideoPresentationModeRelayModule videoPresentationModeRelayModuleParam,
        VideoPlayerFragmentActivity videoPlayerFragmentActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

      initialize(videoPresentationModeRelayModuleParam, videoPlayerFragmentActivityParam);
    }

    /**
     * Builds a three-entry map from class to injector factory: the activity and service entries
     * come from the application and the fragment entry from this activity.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(VideoPlayerFragmentActivity.class, ((Provider) applicationComponentImpl.videoPlayerFragmentActivitySubcomponentFactoryProvider), MediaPlaybackService.class, ((Provider) applicationComponentImpl.mediaPlaybackServiceSubcomponentFactoryProvider), VideoPlayerFragment.class, ((Provider) videoPlayerFragmentSubcomponentFactoryProvider));
    }

    /**
     * Each call builds a new map and a new DispatchingAndroidInjector; the second, empty map means
     * no lookups by class-name string are registered.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The fragment factory provider reads its fields lazily, while the four DoubleCheck providers
     * are assigned after activityProvider and in the order they depend on each other.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final VideoPresentationModeRelayModule videoPresentationModeRelayModuleParam,
        final VideoPlayerFragmentActivity videoPlayerFragmentActivityParam) {
      // Returns a new fragment subcomponent factory on each get(); the factory itself holds no
      // state beyond its two parent references.
      this.videoPlayerFragmentSubcomponentFactoryProvider = new Provider<VideoPlayerFragmentInjector_ProvideFragment.VideoPlayerFragmentSubcomponent.Factory>() {
        @Override
        public VideoPlayerFragmentInjector_ProvideFragment.VideoPlayerFragmentSubcomponent.Factory get() {
          return new VideoPlayerFragmentSubcomponentFactory(applicationComponentImpl, videoPlayerFragmentActivitySubcomponentImpl);}
      };
      // Wraps the activity so every get() returns this same activity object.
      this.activityProvider = InstanceFactory.create(videoPlayerFragmentActivityParam);
      // The AudioManager is obtained from the Application provider and held once per activity
      // graph.
      this.provideAudioManagerProvider = DoubleCheck.provider(VideoPresentationModeRelayModule_ProvideAudioManagerFactory.create(videoPresentationModeRelayModuleParam, applicationComponentImpl.provideApplicationProvider));
      // The AudioFocusManager wraps that single AudioManager and is the one handed to every
      // fragment's audio focus view model.
      this.provideAudioFocusManagerProvider = DoubleCheck.provider(VideoPresentationModeRelayModule_ProvideAudioFocusManagerFactory.create(videoPresentationModeRelayModuleParam, provideAudioManagerProvider));
      // Held once per activity, so all fragments' routers push presentation-mode events into the
      // same relay.
      this.provideVideoPresentationModeRelayProvider = DoubleCheck.provider(VideoPresentationModeRelayModule_ProvideVideoPresentationModeRelayFactory.create(videoPresentationModeRelayModuleParam));
      // Held once per activity; the routers and the command intent streams of every fragment share
      // it, which is how commands cross between them.
      this.provideMediaPlayerCommandRelayProvider = DoubleCheck.provider(VideoPresentationModeRelayModule_ProvideMediaPlayerCommandRelayFactory.create(videoPresentationModeRelayModuleParam));
    }

    @Override
    public void inject(VideoPlayerFragmentActivity instance) {
      // Delegates to the private injector so the injection step sits in one place.
      injectVideoPlayerFragmentActivity(instance);
    }

    private VideoPlayerFragmentActivity injectVideoPlayerFragmentActivity(
        VideoPlayerFragmentActivity instance) {
      // The activity receives only its dispatching injector; its fragments are then resolved
      // through the three-entry map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Builds the Telx graph under a telemetry subcomponent; it needs no input beyond its parents.
   */
  private static final class TelxSubcomponentBuilder implements TelxSubcomponent.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final TelemetrySubcomponentImpl telemetrySubcomponentImpl;

    private TelxSubcomponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        TelemetrySubcomponentImpl telemetrySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.telemetrySubcomponentImpl = telemetrySubcomponentImpl;
    }

    @Override
    public TelxSubcomponent build() {
      // Each build() creates fresh Telx, receivers and adapters modules, so every Telx
      // subcomponent has its own Telx and root chain node.
      return new TelxSubcomponentImpl(applicationComponentImpl, telemetrySubcomponentImpl, new TelxModule(), new ReceiversModule(), new AdaptersModule());
    }
  }

  /**
   * Builds a Telx instance from its receivers and adapters and exposes it together with a root
   * chain node built on it.
   */
  private static final class TelxSubcomponentImpl implements TelxSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final TelemetrySubcomponentImpl telemetrySubcomponentImpl;

    private final TelxSubcomponentImpl telxSubcomponentImpl = this;

    private Provider<MParticleReceiverInitDataProvider> provideMParticleDataProvider;

    private Provider<TelxReceiver> provideMParticleReceiverProvider;

    private Provider<Set<TelxReceiver>> setOfTelxReceiverProvider;

    private Provider<Function1<TelxContextChain, Sequence<Pair<String, String>>>> provideApplicationAttributeBuilderProvider;

    private Provider<Set<TelxAdapter<?, ?>>> mParticleAdaptersProvider;

    private Provider<Set<TelxAdapter<?, ?>>> setOfTelxAdapterOfAndProvider;

    private Provider<Telx> provideTelxProvider;

    private Provider<RootChainNode> provideRootChainNodeProvider;

    private TelxSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        TelemetrySubcomponentImpl telemetrySubcomponentImpl, TelxModule telxModuleParam,
        ReceiversModule receiversModuleParam, AdaptersModule adaptersModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.telemetrySubcomponentImpl = telemetrySubcomponentImpl;

      initialize(telxModuleParam, receiversModuleParam, adaptersModuleParam);
    }

    /**
     * Receivers come first, then adapters, because the Telx provider captures both set providers
     * when it is created.
     */
    private void initialize(final TelxModule telxModuleParam,
        final ReceiversModule receiversModuleParam, final AdaptersModule adaptersModuleParam) {
      this.provideMParticleDataProvider = ReceiversModule_ProvideMParticleDataProviderFactory.create(receiversModuleParam, applicationComponentImpl.provideApplicationProvider);
      this.provideMParticleReceiverProvider = ReceiversModule_ProvideMParticleReceiverFactory.create(receiversModuleParam, provideMParticleDataProvider);
      // A set provider with one single-element source, the receiver created from the application
      // data provider.
      this.setOfTelxReceiverProvider = SetFactory.<TelxReceiver>builder(1, 0).addProvider(provideMParticleReceiverProvider).build();
      this.provideApplicationAttributeBuilderProvider = AdaptersModule_ProvideApplicationAttributeBuilderFactory.create(adaptersModuleParam);
      this.mParticleAdaptersProvider = AdaptersModule_MParticleAdaptersFactory.create(adaptersModuleParam, provideApplicationAttributeBuilderProvider);
      // A set provider with one collection source, so the adapters list supplied by the module
      // becomes the whole set.
      this.setOfTelxAdapterOfAndProvider = SetFactory.<TelxAdapter<?, ?>>builder(0, 1).addCollectionProvider(mParticleAdaptersProvider).build();
      // Held once per Telx graph, so getTelx() and the root chain node use the same Telx.
      this.provideTelxProvider = DoubleCheck.provider(TelxModule_ProvideTelxFactory.create(telxModuleParam, setOfTelxReceiverProvider, setOfTelxAdapterOfAndProvider));
      // The root chain node is built on the single Telx and held once as well.
      this.provideRootChainNodeProvider = DoubleCheck.provider(TelxModule_ProvideRootChainNodeFactory.create(telxModuleParam, provideTelxProvider));
    }

    @Override
    public Telx getTelx() {
      // Returns the same Telx on every call for this subcomponent.
      return provideTelxProvider.get();
    }

    @Override
    public RootChainNode rootChainNode() {
      // Returns the same root chain node on every call for this subcomponent.
      return provideRootChainNodeProvider.get();
    }
  }

  /**
   * Builds the telemetry graph; it takes no extra input.
   */
  private static final class TelemetrySubcomponentBuilder implements TelemetrySubcomponent.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private TelemetrySubcomponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public TelemetrySubcomponent build() {
      // A fresh TelemetryModule is created per build.
      return new TelemetrySubcomponentImpl(applicationComponentImpl, new TelemetryModule());
    }
  }

  /**
   * Holds device info, the root courier and the breadcrumber once per telemetry graph, and builds
   * Telx subcomponents on demand for the courier.
   */
  private static final class TelemetrySubcomponentImpl implements TelemetrySubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final TelemetrySubcomponentImpl telemetrySubcomponentImpl = this;

    private Provider<DeviceInfo> provideDeviceInfoProvider;

    private Provider<TelxSubcomponent.Builder> telxSubcomponentBuilderProvider;

    private Provider<Courier> provideRootCourierProvider;

    private Provider<BreadCrumber> provideBreadCrumberProvider;

    private TelemetrySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        TelemetryModule telemetryModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;

      initialize(telemetryModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TelemetryModule telemetryModuleParam) {
      // Device info is derived from the Application provider and held once.
      this.provideDeviceInfoProvider = DoubleCheck.provider(TelemetryModule_ProvideDeviceInfoFactory.create(telemetryModuleParam, applicationComponentImpl.provideApplicationProvider));
      // The root courier receives this builder provider rather than a Telx subcomponent, so
      // building the Telx graph is left to the courier factory.
      this.telxSubcomponentBuilderProvider = new Provider<TelxSubcomponent.Builder>() {
        @Override
        public TelxSubcomponent.Builder get() {
          return new TelxSubcomponentBuilder(applicationComponentImpl, telemetrySubcomponentImpl);}
      };
      // The root courier is held once, so repeated getRootCourier() calls share it.
      this.provideRootCourierProvider = DoubleCheck.provider(TelemetryModule_ProvideRootCourierFactory.create(telemetryModuleParam, telxSubcomponentBuilderProvider, provideDeviceInfoProvider));
      // The breadcrumber takes no inputs and is held once per telemetry graph.
      this.provideBreadCrumberProvider = DoubleCheck.provider(TelemetryModule_ProvideBreadCrumberFactory.create(telemetryModuleParam));
    }

    @Override
    public Courier getRootCourier() {
      // Same courier instance on every call for this subcomponent.
      return provideRootCourierProvider.get();
    }

    @Override
    public BreadCrumber getBreadCrumber() {
      // Same breadcrumber on every call for this subcomponent.
      return provideBreadCrumberProvider.get();
    }
  }

  /**
   * Builds the configuration graph; it takes no extra input.
   */
  private static final class ConfigurationSubcomponentBuilder implements ConfigurationSubcomponent.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ConfigurationSubcomponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ConfigurationSubcomponent build() {
      // A fresh ConfigurationModule is created per build.
      return new ConfigurationSubcomponentImpl(applicationComponentImpl, new ConfigurationModule());
    }
  }

  /**
   * Holds a chain from base URL to Retrofit client to configuration API, service and managers,
   * plus a configuration repository; every link is held once per configuration graph.
   */
  private static final class ConfigurationSubcomponentImpl implements ConfigurationSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ConfigurationSubcomponentImpl configurationSubcomponentImpl = this;

    private Provider<ConfigurationRepository> provideConfigurationRepositoryProvider;

    private Provider<PlayerConfigurationManager> providePlayerConfigurationManagerProvider;

    private Provider<ConfigurationService> provideConfigurationServiceProvider;

    private Provider<ConfigurationApi> provideConfigurationApiProvider;

    private Provider<RetrofitClient> provideRetrofitClientProvider;

    private Provider<RetrofitClient.Builder> providesRetrofitClientBuilderProvider;

    private Provider<String> provideConfigurationBaseUrlProvider;

    private Provider<ConfigurationManager> provideConfigurationManagerProvider;

    private ConfigurationSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ConfigurationModule configurationModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;

      initialize(configurationModuleParam);
    }

    /**
     * The steps run from the leaf of the chain upward. The repository and base URL come first,
     * then the client builder needs the URL, the client needs the builder, the API needs the
     * client, and so on, ending with the ConfigurationManager built on the player configuration
     * manager.
     */
    private void initialize(final ConfigurationModule configurationModuleParam) {
      this.provideConfigurationRepositoryProvider = DoubleCheck.provider(ConfigurationModule_ProvideConfigurationRepositoryFactory.create(configurationModuleParam));
      this.provideConfigurationBaseUrlProvider = DoubleCheck.provider(ConfigurationModule_ProvideConfigurationBaseUrlFactory.create(configurationModuleParam));
      this.providesRetrofitClientBuilderProvider = DoubleCheck.provider(ConfigurationModule_ProvidesRetrofitClientBuilderFactory.create(configurationModuleParam, provideConfigurationBaseUrlProvider));
      this.provideRetrofitClientProvider = DoubleCheck.provider(ConfigurationModule_ProvideRetrofitClientFactory.create(configurationModuleParam, providesRetrofitClientBuilderProvider));
      this.provideConfigurationApiProvider = DoubleCheck.provider(ConfigurationModule_ProvideConfigurationApiFactory.create(configurationModuleParam, provideRetrofitClientProvider));
      this.provideConfigurationServiceProvider = DoubleCheck.provider(ConfigurationModule_ProvideConfigurationServiceFactory.create(configurationModuleParam, provideConfigurationApiProvider));
      this.providePlayerConfigurationManagerProvider = DoubleCheck.provider(ConfigurationModule_ProvidePlayerConfigurationManagerFactory.create(configurationModuleParam, provideConfigurationServiceProvider));
      this.provideConfigurationManagerProvider = DoubleCheck.provider(ConfigurationModule_ProvideConfigurationManagerFactory.create(configurationModuleParam, providePlayerConfigurationManagerProvider));
    }

    @Override
    public ConfigurationRepository getConfigurationRepository() {
      // Same repository instance on every call.
      return provideConfigurationRepositoryProvider.get();
    }

    @Override
    public ConfigurationManager getConfigurationManager() {
      // Same ConfigurationManager on every call, built through the whole chain on first use.
      return provideConfigurationManagerProvider.get();
    }
  }

  /**
   * Builds the authentication graph.
   */
  private static final class AuthenticationSubcomponentBuilder implements AuthenticationSubcomponent.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private AuthenticationSubcomponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    @Deprecated
    public AuthenticationSubcomponentBuilder authenticationDependencies(
        AuthenticationDependencies authenticationDependencies) {
      // The argument is checked for null and the builder is returned; the
      // AuthenticationDependencies value is not stored.
      Preconditions.checkNotNull(authenticationDependencies);
      return this;
    }

    @Override
    public AuthenticationSubcomponent build() {
      // A fresh AuthenticationModule is created per build.
      return new AuthenticationSubcomponentImpl(applicationComponentImpl, new AuthenticationModule());
    }
  }

  /**
   * Exposes an AuthenticationManager built straight from its module, with no held instances.
   */
  private static final class AuthenticationSubcomponentImpl implements AuthenticationSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final AuthenticationSubcomponentImpl authenticationSubcomponentImpl = this;

    private final AuthenticationModule authenticationModule;

    private AuthenticationSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        AuthenticationModule authenticationModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.authenticationModule = authenticationModuleParam;
    }

    @Override
    public AuthenticationManager getAuthenticationManager() {
      // Nothing here is scoped: each call builds a new custom authorizer and a new
      // AuthenticationManager around it.
      return AuthenticationModule_ProvideAuthenticationManagerFactory.provideAuthenticationManager(authenticationModule, AuthenticationModule_ProvideCustomAuthorizerFactory.provideCustomAuthorizer(authenticationModule));
    }
  }

  /**
   * Builds the media player graph; it requires MediaPlayerFactoryDependencies before build().
   */
  private static final class MediaPlayerSubcomponentBuilder implements MediaPlayerSubcomponent.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private MediaPlayerFactoryDependencies mediaPlayerFactoryDependencies;

    private MediaPlayerSubcomponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public MediaPlayerSubcomponentBuilder mediaPlayerFactoryDependencies(
        MediaPlayerFactoryDependencies mediaPlayerFactoryDependencies) {
      // A null value throws NullPointerException; a later call replaces an earlier value.
      this.mediaPlayerFactoryDependencies = Preconditions.checkNotNull(mediaPlayerFactoryDependencies);
      return this;
    }

    @Override
    public MediaPlayerSubcomponent build() {
      // Throws IllegalStateException when the dependencies were never set.
      Preconditions.checkBuilderRequirement(mediaPlayerFactoryDependencies, MediaPlayerFactoryDependencies.class);
      return new MediaPlayerSubcomponentImpl(applicationComponentImpl, new MediaPlayerFactoryModule(), mediaPlayerFactoryDependencies);
    }
  }

  /**
   * Builds MediaPlayerFactory, Telx sessions, courier repository and video repository. Only the
   * courier repository is held; every other object is rebuilt on each request.
   */
  private static final class MediaPlayerSubcomponentImpl implements MediaPlayerSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MediaPlayerFactoryModule mediaPlayerFactoryModule;

    private final MediaPlayerFactoryDependencies mediaPlayerFactoryDependencies;

    private final MediaPlayerSubcomponentImpl mediaPlayerSubcomponentImpl = this;

    private Provider<CourierRepository> provideCourierRepositoryProvider;

    private MediaPlayerSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MediaPlayerFactoryModule mediaPlayerFactoryModuleParam,
        MediaPlayerFactoryDependencies mediaPlayerFactoryDependenciesParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mediaPlayerFactoryModule = mediaPlayerFactoryModuleParam;
      this.mediaPlayerFactoryDependencies = mediaPlayerFactoryDependenciesParam;
      initialize(mediaPlayerFactoryModuleParam, mediaPlayerFactoryDependenciesParam);
    }

    /**
     * The player selector is built from the Application, taken straight from the application
     * module instead of through a provider field.
     */
    private WalkmanSelector walkmanSelector() {
      return MediaPlayerFactoryModule_ProvideExoPlayerSelectorFactory.provideExoPlayerSelector(mediaPlayerFactoryModule, AndroidApplicationModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule));
    }

    /**
     * A new data source manager is built around a new custom data source on each call.
     */
    private DataSourceManager dataSourceManager() {
      return MediaPlayerFactoryModule_ProvideDataSourceManagerFactory.provideDataSourceManager(mediaPlayerFactoryModule, MediaPlayerFactoryModule_ProvideCustomDataSourceFactory.provideCustomDataSource(mediaPlayerFactoryModule));
    }

    /**
     * A new session manager is built around a new custom playback session factory on each call.
     */
    private SessionManager sessionManager() {
      return MediaPlayerFactoryModule_ProvideSessionManagerFactory.provideSessionManager(mediaPlayerFactoryModule, MediaPlayerFactoryModule_ProvideCustomPlaybackSessionFactoryFactory.provideCustomPlaybackSessionFactory(mediaPlayerFactoryModule));
    }

    @SuppressWarnings("unchecked")
    private TelxAnalyticsTracker telxAnalyticsTracker() {
      // The analytics tracker is new on each call, but it receives the one held CourierRepository,
      // so all trackers report through the same repository that getCourierRepository() returns.
      return MediaPlayerFactoryModule_ProvideTelxAnalyticsTrackerFactory.provideTelxAnalyticsTracker(mediaPlayerFactoryModule, provideCourierRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private List<PluginHelper> listOfPluginHelper() {
      // The plugin list is built from a fresh Telx analytics tracker and a fresh custom tracker.
      return MediaPlayerFactoryModule_ProvidePlayerPluginsFactory.providePlayerPlugins(mediaPlayerFactoryModule, telxAnalyticsTracker(), MediaPlayerFactoryModule_ProvideCustomTrackerFactory.provideCustomTracker(mediaPlayerFactoryModule));
    }

    @SuppressWarnings("unchecked")
    private CreationAnalyticsTracker creationAnalyticsTracker() {
      // The creation tracker uses the courier taken from the external dependencies, not the held
      // CourierRepository.
      return MediaPlayerFactoryModule_ProvideTelxCreationAnalyticsTrackerFactory.provideTelxCreationAnalyticsTracker(mediaPlayerFactoryModule, MediaPlayerFactoryDependencies_GetCourierFactory.getCourier(mediaPlayerFactoryDependencies));
    }

    private PlayerTracksData playerTracksData() {
      return MediaPlayerFactoryModule_ProvidePlayerTracksDataFactory.providePlayerTracksData(mediaPlayerFactoryModule, AndroidApplicationModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule));
    }

    @SuppressWarnings("unchecked")
    private PlayerCreationDependencies playerCreationDependencies() {
      // Collects eight inputs into the player creation dependencies. Every call runs all eight
      // helper methods again, so two calls yield distinct selectors, managers, plugin lists and
      // trackers.
      return MediaPlayerFactoryModule_ProvideMediaPlayerCreationDependenciesFactory.provideMediaPlayerCreationDependencies(mediaPlayerFactoryModule, walkmanSelector(), dataSourceManager(), MediaPlayerFactoryDependencies_GetAuthenticationManagerFactory.getAuthenticationManager(mediaPlayerFactoryDependencies), sessionManager(), MediaPlayerFactoryDependencies_GetConfigurationManagerFactory.getConfigurationManager(mediaPlayerFactoryDependencies), listOfPluginHelper(), creationAnalyticsTracker(), playerTracksData());
    }

    private DeviceInfo deviceInfo() {
      // Device info is rebuilt here from the Application; it is not the instance the telemetry
      // graph holds.
      return MediaPlayerFactoryModule_ProvideDeviceInfoFactory.provideDeviceInfo(mediaPlayerFactoryModule, AndroidApplicationModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule));
    }

    private ConfigurationRepository configurationRepository() {
      // The configuration repository is read from the external dependencies on every call and
      // shared with getVideoRepository().
      return MediaPlayerFactoryDependencies_GetConfigurationRepositoryFactory.getConfigurationRepository(mediaPlayerFactoryDependencies);
    }

    @SuppressWarnings("unchecked")
    private MediaPlayerFactory mediaPlayerFactory() {
      // A full MediaPlayerFactory is assembled on each call from the creation dependencies, device
      // info, advertising info and configuration repository.
      return MediaPlayerFactoryModule_ProvideMediaPlayerFactoryFactory.provideMediaPlayerFactory(mediaPlayerFactoryModule, playerCreationDependencies(), deviceInfo(), MediaPlayerFactoryModule_ProvideAdvertisingInfoFactory.provideAdvertisingInfo(mediaPlayerFactoryModule), configurationRepository());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MediaPlayerFactoryModule mediaPlayerFactoryModuleParam,
        final MediaPlayerFactoryDependencies mediaPlayerFactoryDependenciesParam) {
      // The only held object in this graph, so the analytics trackers and getCourierRepository()
      // see the same repository.
      this.provideCourierRepositoryProvider = DoubleCheck.provider(MediaPlayerFactoryModule_ProvideCourierRepositoryFactory.create(mediaPlayerFactoryModuleParam));
    }

    @Override
    public MediaPlayerFactory getMediaPlayerFactory() {
      // Builds a new factory, with a new dependency tree, on each call.
      return mediaPlayerFactory();
    }

    @Override
    public Set<TelxSession> getTelxSessions() {
      // Builds a new Telx session set, with a new session, on each call.
      return MediaPlayerFactoryModule_ProvideTelxSessionsFactory.provideTelxSessions(mediaPlayerFactoryModule, MediaPlayerFactoryModule_ProvideMParticleTelxSessionFactory.provideMParticleTelxSession(mediaPlayerFactoryModule));
    }

    @Override
    public CourierRepository getCourierRepository() {
      // Same repository instance on every call for this subcomponent.
      return provideCourierRepositoryProvider.get();
    }

    private VideoApi videoApi() {
      // The VideoApi comes from the external dependencies, not from the service subcomponent's
      // Retrofit client.
      return MediaPlayerFactoryDependencies_GetVideoApiFactory.getVideoApi(mediaPlayerFactoryDependencies);
    }

    @SuppressWarnings("unchecked")
    @Override
    public VideoRepository getVideoRepository() {
      // A new video repository is built on each call from the VideoApi and configuration
      // repository.
      return MediaPlayerFactoryModule_ProvideVideoRepositoryFactory.provideVideoRepository(mediaPlayerFactoryModule, videoApi(), configurationRepository());
    }
  }

  /**
   * Builds the service graph.
   */
  private static final class ServiceSubcomponentBuilder implements ServiceSubcomponent.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ServiceSubcomponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    @Deprecated
    public ServiceSubcomponentBuilder serviceFactoryDependencies(
        ServiceFactoryDependencies serviceFactoryDependencies) {
      // The argument is checked for null and the builder is returned; the
      // ServiceFactoryDependencies value is not stored.
      Preconditions.checkNotNull(serviceFactoryDependencies);
      return this;
    }

    @Override
    public ServiceSubcomponent build() {
      // Fresh ServiceModule and RetrofitClientModule instances are created per build.
      return new ServiceSubcomponentImpl(applicationComponentImpl, new ServiceModule(), new RetrofitClientModule());
    }
  }

  /**
   * Holds one Retrofit client per service graph and builds the connectivity service, APIs and
   * metering repository on request.
   */
  private static final class ServiceSubcomponentImpl implements ServiceSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ServiceModule serviceModule;

    private final ServiceSubcomponentImpl serviceSubcomponentImpl = this;

    private Provider<RetrofitClient.Builder> providesRetrofitClientBuilderProvider;

    private Provider<RetrofitClient> provideRetrofitClientProvider;

    private ServiceSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ServiceModule serviceModuleParam, RetrofitClientModule retrofitClientModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.serviceModule = serviceModuleParam;

      initialize(serviceModuleParam, retrofitClientModuleParam);
    }

    private void initialize(final ServiceModule serviceModuleParam,
        final RetrofitClientModule retrofitClientModuleParam) {
      // The client builder is derived from the Application and held once; the client below is
      // built from it and held once as well.
      this.providesRetrofitClientBuilderProvider = DoubleCheck.provider(RetrofitClientModule_ProvidesRetrofitClientBuilderFactory.create(retrofitClientModuleParam, applicationComponentImpl.provideApplicationProvider));
      this.provideRetrofitClientProvider = DoubleCheck.provider(RetrofitClientModule_ProvideRetrofitClientFactory.create(retrofitClientModuleParam, providesRetrofitClientBuilderProvider));
    }

    @Override
    public ConnectivityService getConnectivityService() {
      // A new ConnectivityService is built from the Application on each call.
      return ServiceModule_ProvideConnectivityServiceFactory.provideConnectivityService(serviceModule, AndroidApplicationModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule));
    }

    @Override
    public VideoApi getVideoApi() {
      // Each call builds a new VideoApi, but all of them share the single Retrofit client.
      return ServiceModule_ProvideVideoApiFactory.provideVideoApi(serviceModule, provideRetrofitClientProvider.get());
    }

    @Override
    public PlaybackApi getCfaPlaybackApi() {
      // The playback API shares the same held Retrofit client as getVideoApi().
      return ServiceModule_ProvideMediaApiFactory.provideMediaApi(serviceModule, provideRetrofitClientProvider.get());
    }

    @Override
    public MeteringRepository getMeteringRepository() {
      // A new metering repository is built from the module alone on each call.
      return ServiceModule_ProvideMeteringRepositoryFactory.provideMeteringRepository(serviceModule);
    }
  }

  /**
   * Creates the injection graph for one MediaPlaybackService; it is listed in both injector maps.
   */
  private static final class MediaPlaybackServiceSubcomponentFactory implements MediaPlaybackServiceInjector_ProvideService.MediaPlaybackServiceSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private MediaPlaybackServiceSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public MediaPlaybackServiceInjector_ProvideService.MediaPlaybackServiceSubcomponent create(
        MediaPlaybackService instance) {
      Preconditions.checkNotNull(instance);
      // A null service fails the check above; each service gets its own dependencies module.
      return new MediaPlaybackServiceSubcomponentImpl(applicationComponentImpl, new MediaPlaybackServiceModuleDependencies(), instance);
    }
  }

  /**
   * Injects a MediaPlaybackService with the application's instance holder, a media player factory,
   * an audio focus manager and the application injector.
   */
  private static final class MediaPlaybackServiceSubcomponentImpl implements MediaPlaybackServiceInjector_ProvideService.MediaPlaybackServiceSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MediaPlaybackServiceModuleDependencies mediaPlaybackServiceModuleDependencies;

    private final MediaPlaybackServiceSubcomponentImpl mediaPlaybackServiceSubcomponentImpl = this;

    private MediaPlaybackServiceSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MediaPlaybackServiceModuleDependencies mediaPlaybackServiceModuleDependenciesParam,
        MediaPlaybackService instance) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mediaPlaybackServiceModuleDependencies = mediaPlaybackServiceModuleDependenciesParam;
    }

    @SuppressWarnings("unchecked")
    private MediaPlayerFactory mediaPlayerFactory() {
      // Reads the application's held MediaPlayerSubcomponent and lets the module turn it into a
      // factory, so the service and the fragments go through the same media player graph.
      return MediaPlaybackServiceModuleDependencies_ProvideMediaPlayerFactoryFactory.provideMediaPlayerFactory(mediaPlaybackServiceModuleDependencies, applicationComponentImpl.provideMediaPlayerSubcomponentProvider.get());
    }

    private AudioManager audioManager() {
      // The service builds its own AudioManager from the Application; it is not the activity's
      // held instance.
      return MediaPlaybackServiceModuleDependencies_ProvideAudioManagerFactory.provideAudioManager(mediaPlaybackServiceModuleDependencies, AndroidApplicationModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationModule));
    }

    @SuppressWarnings("unchecked")
    private AudioFocusManager audioFocusManager() {
      // A new focus manager per call, distinct from the one shared by an activity's fragments.
      return MediaPlaybackServiceModuleDependencies_ProvideAudioFocusManagerFactory.provideAudioFocusManager(mediaPlaybackServiceModuleDependencies, audioManager());
    }

    @Override
    public void inject(MediaPlaybackService instance) {
      // Delegates to the private injector so the injection steps sit in one place.
      injectMediaPlaybackService(instance);
    }

    @SuppressWarnings("unchecked")
    private MediaPlaybackService injectMediaPlaybackService(MediaPlaybackService instance) {
      // The instance holder is held once at application level, so every service injection receives
      // the same holder.
      MediaPlaybackService_MembersInjector.injectMediaPlayerInstanceHolder(instance, applicationComponentImpl.provideMediaPlayerInstanceHolderProvider.get());
      MediaPlaybackService_MembersInjector.injectMediaPlayerFactory(instance, mediaPlayerFactory());
      MediaPlaybackService_MembersInjector.injectAudioFocusManager(instance, audioFocusManager());
      // The service receives the application's two-entry injector, which has no fragment entry.
      MediaPlaybackService_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Root graph: holds the Application provider, the shared child subcomponents and the instance
   * holder, and injects the application with the top-level dispatching injector.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private final ApplicationHelperModule applicationHelperModule;

    private final ApplicationModule applicationModule;

    /**
     * Every child graph reaches the Application through this field or through the application
     * module directly.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * The application-level StringHelper provider; the fragment graph uses it for share data.
     */
    private Provider<StringHelper> providerStringHelperProvider;

    private Provider<TelemetrySubcomponent.Builder> telemetrySubcomponentBuilderProvider;

    /**
     * Held once, so the fragment dependencies of every video player share one telemetry graph.
     */
    private Provider<TelemetrySubcomponent> provideTelemetrySubcomponentProvider;

    private Provider<ServiceSubcomponent.Builder> serviceSubcomponentBuilderProvider;

    private Provider<ConfigurationSubcomponent.Builder> configurationSubcomponentBuilderProvider;

    private Provider<ConfigurationSubcomponent> provideConfigurationSubcomponentProvider;

    private Provider<ServiceSubcomponent> provideServiceSubcomponentProvider;

    private Provider<AuthenticationSubcomponent.Builder> authenticationSubcomponentBuilderProvider;

    private Provider<AuthenticationSubcomponent> provideAuthenticationSubcomponentProvider;

    private Provider<MediaPlayerSubcomponent.Builder> mediaPlayerSubcomponentBuilderProvider;

    private Provider<MediaPlayerSubcomponent> provideMediaPlayerSubcomponentProvider;

    /**
     * Held once, so every MediaPlaybackService injection receives the same holder.
     */
    private Provider<MediaPlayerInstanceHolder> provideMediaPlayerInstanceHolderProvider;

    private Provider<VideoPlayerFragmentActivityModule_ProvideVideoPlayerFragmentActivity.VideoPlayerFragmentActivitySubcomponent.Factory> videoPlayerFragmentActivitySubcomponentFactoryProvider;

    private Provider<MediaPlaybackServiceInjector_ProvideService.MediaPlaybackServiceSubcomponent.Factory> mediaPlaybackServiceSubcomponentFactoryProvider;

    /**
     * Both modules are stored before initialize() runs, because the media player and service
     * graphs read them later.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        ApplicationHelperModule applicationHelperModuleParam) {
      this.applicationHelperModule = applicationHelperModuleParam;
      this.applicationModule = applicationModuleParam;

      initialize(applicationModuleParam, applicationHelperModuleParam);
    }

    /**
     * The Application provider is assigned first because most later providers take it. The
     * configuration subcomponent precedes the service and authentication ones, and all four
     * precede the media player subcomponent that receives them. Anonymous builder providers read
     * fields lazily, so their own position is free.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final ApplicationHelperModule applicationHelperModuleParam) {
      this.provideApplicationProvider = AndroidApplicationModule_ProvideApplicationFactory.create(applicationModuleParam);
      this.providerStringHelperProvider = ApplicationHelperModule_ProviderStringHelperFactory.create(applicationHelperModuleParam, provideApplicationProvider);
      this.telemetrySubcomponentBuilderProvider = new Provider<TelemetrySubcomponent.Builder>() {
        @Override
        public TelemetrySubcomponent.Builder get() {
          return new TelemetrySubcomponentBuilder(applicationComponentImpl);}
      };
      // The telemetry subcomponent is made by the module from a builder provider and then held
      // once.
      this.provideTelemetrySubcomponentProvider = DoubleCheck.provider(ApplicationModule_ProvideTelemetrySubcomponentFactory.create(applicationModuleParam, telemetrySubcomponentBuilderProvider));
      this.serviceSubcomponentBuilderProvider = new Provider<ServiceSubcomponent.Builder>() {
        @Override
        public ServiceSubcomponent.Builder get() {
          return new ServiceSubcomponentBuilder(applicationComponentImpl);}
      };
      this.configurationSubcomponentBuilderProvider = new Provider<ConfigurationSubcomponent.Builder>() {
        @Override
        public ConfigurationSubcomponent.Builder get() {
          return new ConfigurationSubcomponentBuilder(applicationComponentImpl);}
      };
      this.provideConfigurationSubcomponentProvider = DoubleCheck.provider(ApplicationModule_ProvideConfigurationSubcomponentFactory.create(applicationModuleParam, configurationSubcomponentBuilderProvider));
      // The service subcomponent receives the configuration subcomponent provider, which must
      // already be assigned above.
      this.provideServiceSubcomponentProvider = DoubleCheck.provider(ApplicationModule_ProvideServiceSubcomponentFactory.create(applicationModuleParam, serviceSubcomponentBuilderProvider, provideConfigurationSubcomponentProvider));
      this.authenticationSubcomponentBuilderProvider = new Provider<AuthenticationSubcomponent.Builder>() {
        @Override
        public AuthenticationSubcomponent.Builder get() {
          return new AuthenticationSubcomponentBuilder(applicationComponentImpl);}
      };
      // Authentication also receives the configuration subcomponent provider, so both use the same
      // held configuration graph.
      this.provideAuthenticationSubcomponentProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthenticationSubcomponentFactory.create(applicationModuleParam, authenticationSubcomponentBuilderProvider, provideConfigurationSubcomponentProvider));
      this.mediaPlayerSubcomponentBuilderProvider = new Provider<MediaPlayerSubcomponent.Builder>() {
        @Override
        public MediaPlayerSubcomponent.Builder get() {
          return new MediaPlayerSubcomponentBuilder(applicationComponentImpl);}
      };
      // The media player subcomponent is built from the telemetry, service, configuration and
      // authentication subcomponents plus its builder, and held once for the whole application.
      this.provideMediaPlayerSubcomponentProvider = DoubleCheck.provider(ApplicationModule_ProvideMediaPlayerSubcomponentFactory.create(applicationModuleParam, provideTelemetrySubcomponentProvider, provideServiceSubcomponentProvider, provideConfigurationSubcomponentProvider, provideAuthenticationSubcomponentProvider, mediaPlayerSubcomponentBuilderProvider));
      this.provideMediaPlayerInstanceHolderProvider = DoubleCheck.provider(ApplicationModule_ProvideMediaPlayerInstanceHolderFactory.create(applicationModuleParam));
      // Returns a new activity subcomponent factory on each get(); the factory only carries this
      // implementation.
      this.videoPlayerFragmentActivitySubcomponentFactoryProvider = new Provider<VideoPlayerFragmentActivityModule_ProvideVideoPlayerFragmentActivity.VideoPlayerFragmentActivitySubcomponent.Factory>() {
        @Override
        public VideoPlayerFragmentActivityModule_ProvideVideoPlayerFragmentActivity.VideoPlayerFragmentActivitySubcomponent.Factory get(
            ) {
          return new VideoPlayerFragmentActivitySubcomponentFactory(applicationComponentImpl);}
      };
      // Returns a new service subcomponent factory on each get().
      this.mediaPlaybackServiceSubcomponentFactoryProvider = new Provider<MediaPlaybackServiceInjector_ProvideService.MediaPlaybackServiceSubcomponent.Factory>() {
        @Override
        public MediaPlaybackServiceInjector_ProvideService.MediaPlaybackServiceSubcomponent.Factory get(
            ) {
          return new MediaPlaybackServiceSubcomponentFactory(applicationComponentImpl);}
      };
    }

    /**
     * Two entries only, the activity and the service; fragments are resolved by the activity's
     * map.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(VideoPlayerFragmentActivity.class, ((Provider) videoPlayerFragmentActivitySubcomponentFactoryProvider), MediaPlaybackService.class, ((Provider) mediaPlaybackServiceSubcomponentFactoryProvider));
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector per call, with no class-name keyed
     * entries.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(DMDCApplication dmdcApplication) {
      // Delegates to the private injector so the injection step sits in one place.
      injectDMDCApplication(dmdcApplication);
    }

    private DMDCApplication injectDMDCApplication(DMDCApplication instance) {
      // The application receives the two-entry injector, which is what later injects the activity
      // and the playback service.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
