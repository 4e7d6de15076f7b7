/*
 * Supplies a Courier built by the module from a parent Courier and a
 * DefaultFeatureContext.Builder. Both inputs arrive as providers and are resolved only when get()
 * runs, then passed through the static provideVideoPlayerCourier, which calls the module and
 * rejects a null result.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.Courier;
import com.evtetec.model.core.DefaultFeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerViewModelModule_ProvideVideoPlayerCourierFactory implements Factory<Courier> {
  private final VideoPlayerViewModelModule module;

  /**
   * Yields a Courier of the same type as this factory's output; the module receives it as its
   * parentCourier argument.
   */
  private final Provider<Courier> parentCourierProvider;

  private final Provider<DefaultFeatureContext.Builder> featureContextBuilderProvider;

  public VideoPlayerViewModelModule_ProvideVideoPlayerCourierFactory(
      VideoPlayerViewModelModule module, Provider<Courier> parentCourierProvider,
      Provider<DefaultFeatureContext.Builder> featureContextBuilderProvider) {
    this.module = module;
    this.parentCourierProvider = parentCourierProvider;
    this.featureContextBuilderProvider = featureContextBuilderProvider;
  }

  @Override
  public Courier get() {
    // The parent Courier is resolved before the builder; if its provider throws, the builder
    // provider is never asked.
    return provideVideoPlayerCourier(module, parentCourierProvider.get(), featureContextBuilderProvider.get());
  }

  public static VideoPlayerViewModelModule_ProvideVideoPlayerCourierFactory create(
      VideoPlayerViewModelModule module, Provider<Courier> parentCourierProvider,
      Provider<DefaultFeatureContext.Builder> featureContextBuilderProvider) {
    return new VideoPlayerViewModelModule_ProvideVideoPlayerCourierFactory(module, parentCourierProvider, featureContextBuilderProvider);
  }

  public static Courier provideVideoPlayerCourier(VideoPlayerViewModelModule instance,
      Courier parentCourier, DefaultFeatureContext.Builder featureContextBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerCourier(parentCourier, featureContextBuilder));
  }
}
