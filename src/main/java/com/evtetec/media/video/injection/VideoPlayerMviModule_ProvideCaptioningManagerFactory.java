/*
 * Supplies a CaptioningManager for injection: get() takes the current Activity from its provider
 * and passes it to VideoPlayerMviModule.provideCaptioningManager through the static helper below.
 * Every get() repeats that lookup and module call, so this class keeps no manager of its own
 * between calls.
 */
package com.evtetec.media.video.injection;

import android.app.Activity;
import android.view.accessibility.CaptioningManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideCaptioningManagerFactory implements Factory<CaptioningManager> {
    private final VideoPlayerMviModule module;
    private final Provider<Activity> activityProvider;

    public VideoPlayerMviModule_ProvideCaptioningManagerFactory(VideoPlayerMviModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public CaptioningManager get() {
        // The Activity is resolved here, at call time; the constructor only stores the provider.
        return provideCaptioningManager(module, activityProvider.get());
    }

    public static VideoPlayerMviModule_ProvideCaptioningManagerFactory create(VideoPlayerMviModule module, Provider<Activity> activityProvider) {
        return new VideoPlayerMviModule_ProvideCaptioningManagerFactory(module, activityProvider);
    }

    public static CaptioningManager provideCaptioningManager(VideoPlayerMviModule instance, Activity activity) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
        // caller gets a null manager.
        return Preconditions.checkNotNullFromProvides(instance.provideCaptioningManager(activity));
    }
}
