/*
 * Dagger factory that builds a DialogHelper from three injected dependencies: the
 * AppCompatActivity, an ActivityHelper and a StringHelper. get resolves all three providers and
 * hands them to the module's provideDialogHelper through the static method, which rejects a null
 * result. create only stores the providers; nothing is resolved until get.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityHelperModule_ProvideDialogHelperFactory implements Factory<DialogHelper> {
  private final ActivityHelperModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  public ActivityHelperModule_ProvideDialogHelperFactory(ActivityHelperModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public DialogHelper get() {
    // Providers are resolved in argument order on every call, so each get may build a new helper
    // unless the providers themselves cache.
    return provideDialogHelper(module, activityProvider.get(), activityHelperProvider.get(), stringHelperProvider.get());
  }

  public static ActivityHelperModule_ProvideDialogHelperFactory create(ActivityHelperModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    // Holds the providers without calling them, leaving resolution to get.
    return new ActivityHelperModule_ProvideDialogHelperFactory(module, activityProvider, activityHelperProvider, stringHelperProvider);
  }

  public static DialogHelper provideDialogHelper(ActivityHelperModule instance,
      AppCompatActivity activity, ActivityHelper activityHelper, StringHelper stringHelper) {
    // A null from the module raises NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogHelper(activity, activityHelper, stringHelper));
  }
}
