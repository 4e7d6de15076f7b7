/*
 * Builds a ShareHelper from an ActivityHelper, a StringHelper, a ShareApplicationData and a
 * Courier. get() fetches the four values in that order and passes them through the static
 * provideShareHelper to the module, which must return non-null or a NullPointerException follows.
 * The factory stores only the module and the providers, so each get() yields whatever a fresh
 * module call returns.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.helper.app.StringHelper;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideShareHelperFactory implements Factory<ShareHelper> {
    private final VideoPlayerMviModule module;
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<StringHelper> stringHelperProvider;
    /**
     * The static method names this value applicationData; in every argument list it is the third
     * dependency after the module.
     */
    private final Provider<ShareApplicationData> shareApplicationDataProvider;
    private final Provider<Courier> courierProvider;

    public VideoPlayerMviModule_ProvideShareHelperFactory(VideoPlayerMviModule module, Provider<ActivityHelper> activityHelperProvider, Provider<StringHelper> stringHelperProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<Courier> courierProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.courierProvider = courierProvider;
    }

    @Override
    public ShareHelper get() {
        // Because arguments are evaluated left to right, the Courier provider runs last; if an
        // earlier provider throws, the Courier is never requested.
        return provideShareHelper(module, activityHelperProvider.get(), stringHelperProvider.get(), shareApplicationDataProvider.get(), courierProvider.get());
    }

    public static VideoPlayerMviModule_ProvideShareHelperFactory create(VideoPlayerMviModule module, Provider<ActivityHelper> activityHelperProvider, Provider<StringHelper> stringHelperProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<Courier> courierProvider) {
        return new VideoPlayerMviModule_ProvideShareHelperFactory(module, activityHelperProvider, stringHelperProvider, shareApplicationDataProvider, courierProvider);
    }

    public static ShareHelper provideShareHelper(VideoPlayerMviModule instance, ActivityHelper activityHelper, StringHelper stringHelper, ShareApplicationData applicationData, Courier courier) {
        // A null ShareHelper from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideShareHelper(activityHelper, stringHelper, applicationData, courier));
    }
}
