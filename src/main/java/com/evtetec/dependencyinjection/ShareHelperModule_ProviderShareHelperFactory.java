/*
 * Assembles a ShareHelper from four injected inputs: an ActivityHelper, a StringHelper,
 * ShareApplicationData and a Courier. The constructor and create only store the module and the
 * four providers. get resolves all four at request time and then calls the static
 * providerShareHelper, which calls the module and rejects a null result. Nothing is cached, so
 * each get asks every provider again.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.helper.app.StringHelper;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareHelperModule_ProviderShareHelperFactory implements Factory<ShareHelper> {
  private final ShareHelperModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  /**
   * Named sharedApplicationDataProvider here, while the static method's parameter is
   * shareApplicationData; both hold the same ShareApplicationData value passed through get.
   */
  private final Provider<ShareApplicationData> sharedApplicationDataProvider;

  private final Provider<Courier> courierProvider;

  public ShareHelperModule_ProviderShareHelperFactory(ShareHelperModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<ShareApplicationData> sharedApplicationDataProvider,
      Provider<Courier> courierProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.sharedApplicationDataProvider = sharedApplicationDataProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public ShareHelper get() {
    // Arguments are evaluated left to right, so the providers run in the order activity helper,
    // string helper, share data, courier. If one throws, the later ones are never asked and no
    // ShareHelper is built.
    return providerShareHelper(module, activityHelperProvider.get(), stringHelperProvider.get(), sharedApplicationDataProvider.get(), courierProvider.get());
  }

  public static ShareHelperModule_ProviderShareHelperFactory create(ShareHelperModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<ShareApplicationData> sharedApplicationDataProvider,
      Provider<Courier> courierProvider) {
    return new ShareHelperModule_ProviderShareHelperFactory(module, activityHelperProvider, stringHelperProvider, sharedApplicationDataProvider, courierProvider);
  }

  public static ShareHelper providerShareHelper(ShareHelperModule instance,
      ActivityHelper activityHelper, StringHelper stringHelper,
      ShareApplicationData shareApplicationData, Courier courier) {
    // The four values reach the module in the order of its method's parameters, and a null
    // ShareHelper from it raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerShareHelper(activityHelper, stringHelper, shareApplicationData, courier));
  }
}
