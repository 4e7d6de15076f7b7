/*
 * Supplies a MenuHelper built by provideMenuHelper on the MviToolbarActivityExtensionModule from
 * an MviToolbarActivity. The activity comes from activityProvider and is read only when get runs.
 * The provider is typed with a wildcard, so an activity with any type argument is accepted.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.MenuHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MviToolbarActivityExtensionModule_ProvideMenuHelperFactory implements Factory<MenuHelper> {
  private final MviToolbarActivityExtensionModule module;

  private final Provider<MviToolbarActivity<?>> activityProvider;

  public MviToolbarActivityExtensionModule_ProvideMenuHelperFactory(
      MviToolbarActivityExtensionModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MenuHelper get() {
    return provideMenuHelper(module, activityProvider.get());
  }

  public static MviToolbarActivityExtensionModule_ProvideMenuHelperFactory create(
      MviToolbarActivityExtensionModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    return new MviToolbarActivityExtensionModule_ProvideMenuHelperFactory(module, activityProvider);
  }

  public static MenuHelper provideMenuHelper(MviToolbarActivityExtensionModule instance,
      MviToolbarActivity<?> activity) {
    // Passes the activity straight to the module; a null MenuHelper in return becomes a
    // NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuHelper(activity));
  }
}
