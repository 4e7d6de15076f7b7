/*
 * Exposes the PaywallNavigator from VideoPlayerDependencies to the injection graph; every get
 * reads it again from the dependencies object and rejects null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.navigation.PaywallNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerDependencies_GetPaywallNavigatorFactory implements Factory<PaywallNavigator> {
  private final VideoPlayerDependencies module;

  public VideoPlayerDependencies_GetPaywallNavigatorFactory(VideoPlayerDependencies module) {
    this.module = module;
  }

  @Override
  public PaywallNavigator get() {
    return getPaywallNavigator(module);
  }

  public static VideoPlayerDependencies_GetPaywallNavigatorFactory create(
      VideoPlayerDependencies module) {
    return new VideoPlayerDependencies_GetPaywallNavigatorFactory(module);
  }

  public static PaywallNavigator getPaywallNavigator(VideoPlayerDependencies instance) {
    // A null navigator from the dependencies fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getPaywallNavigator());
  }
}
