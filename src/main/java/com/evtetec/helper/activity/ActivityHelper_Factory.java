/*
 * Dagger factory for ActivityHelper. get reads the Activity from its provider at call time and
 * passes it to newInstance, so every get builds a new helper.
 */
package com.evtetec.helper.activity;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityHelper_Factory implements Factory<ActivityHelper> {
  /**
   * Keeps the provider rather than the Activity, so the lookup waits until get is called.
   */
  private final Provider<Activity> activityProvider;

  public ActivityHelper_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityHelper get() {
    return newInstance(activityProvider.get());
  }

  public static ActivityHelper_Factory create(Provider<Activity> activityProvider) {
    return new ActivityHelper_Factory(activityProvider);
  }

  public static ActivityHelper newInstance(Activity activity) {
    return new ActivityHelper(activity);
  }
}
