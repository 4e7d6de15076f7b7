/*
 * Creates a ToolbarHelper that needs both a fragment and an activity. get fetches an
 * MviToolbarFragment from fragmentProvider and an AppCompatActivity from activityProvider. The
 * static helper then passes both to the module and rejects a null result. Neither provider is used
 * until get is called.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.mvi.MviToolbarFragment;
import com.evtetec.mvi.view.helper.activity.ToolbarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory implements Factory<ToolbarHelper> {
  private final MviToolbarFragmentExtensionModule module;

  /**
   * Typed with a wildcard so a fragment with any type argument can be supplied; it is resolved
   * only inside get.
   */
  private final Provider<MviToolbarFragment<?>> fragmentProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory(
      MviToolbarFragmentExtensionModule module, Provider<MviToolbarFragment<?>> fragmentProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ToolbarHelper get() {
    // Java evaluates arguments left to right, so fragmentProvider.get runs before
    // activityProvider.get, and any side effects of those lookups happen in that order. If the
    // first throws, the activity is never requested.
    return provideToolbarHelper(module, fragmentProvider.get(), activityProvider.get());
  }

  public static MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory create(
      MviToolbarFragmentExtensionModule module,
      Provider<MviToolbarFragment<?>> fragmentProvider, Provider<AppCompatActivity> activityProvider) {
    return new MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory(module, fragmentProvider, activityProvider);
  }

  public static ToolbarHelper provideToolbarHelper(MviToolbarFragmentExtensionModule instance,
      MviToolbarFragment<?> fragment, AppCompatActivity activity) {
    // A null ToolbarHelper from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarHelper(fragment, activity));
  }
}
