/*
 * Produces an Observable of VideoPlayerIntent by passing a LifecycleEventRelay and an
 * ActivityHelper to the module's provideLifecycleObservable. Both dependencies are fetched on each
 * get(), and the module is asked for an Observable each time. Whether callers share one stream
 * depends on what the module returns.
 */
package com.evtetec.media.video.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.video.view.VideoPlayerIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideLifecycleObservableFactory implements Factory<Observable<VideoPlayerIntent>> {
    private final VideoPlayerMviModule module;
    /**
     * Read before the ActivityHelper in get(), matching the parameter order of the module method.
     */
    private final Provider<LifecycleEventRelay> relayProvider;
    private final Provider<ActivityHelper> activityHelperProvider;

    public VideoPlayerMviModule_ProvideLifecycleObservableFactory(VideoPlayerMviModule module, Provider<LifecycleEventRelay> relayProvider, Provider<ActivityHelper> activityHelperProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
        this.activityHelperProvider = activityHelperProvider;
    }

    @Override
    public Observable<VideoPlayerIntent> get() {
        return provideLifecycleObservable(module, relayProvider.get(), activityHelperProvider.get());
    }

    public static VideoPlayerMviModule_ProvideLifecycleObservableFactory create(VideoPlayerMviModule module, Provider<LifecycleEventRelay> relayProvider, Provider<ActivityHelper> activityHelperProvider) {
        return new VideoPlayerMviModule_ProvideLifecycleObservableFactory(module, relayProvider, activityHelperProvider);
    }

    /**
     * Rejects a null Observable with NullPointerException, so subscribers never call methods on
     * null.
     */
    public static Observable<VideoPlayerIntent> provideLifecycleObservable(VideoPlayerMviModule instance, LifecycleEventRelay relay, ActivityHelper activityHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideLifecycleObservable(relay, activityHelper));
    }
}
