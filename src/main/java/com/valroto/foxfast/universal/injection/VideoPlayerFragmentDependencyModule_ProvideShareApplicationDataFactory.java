/*
 * Produces the ShareApplicationData used by the video player fragment. get takes a StringHelper
 * from its provider and passes it to the module's provideShareApplicationData, which cannot return
 * null without failing.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.helper.app.StringHelper;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerFragmentDependencyModule_ProvideShareApplicationDataFactory implements Factory<ShareApplicationData> {
  private final VideoPlayerFragmentDependencyModule module;

  private final Provider<StringHelper> stringHelperProvider;

  public VideoPlayerFragmentDependencyModule_ProvideShareApplicationDataFactory(
      VideoPlayerFragmentDependencyModule module, Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public ShareApplicationData get() {
    // The StringHelper is resolved on each call, and the module method runs again each time.
    return provideShareApplicationData(module, stringHelperProvider.get());
  }

  public static VideoPlayerFragmentDependencyModule_ProvideShareApplicationDataFactory create(
      VideoPlayerFragmentDependencyModule module, Provider<StringHelper> stringHelperProvider) {
    return new VideoPlayerFragmentDependencyModule_ProvideShareApplicationDataFactory(module, stringHelperProvider);
  }

  public static ShareApplicationData provideShareApplicationData(
      VideoPlayerFragmentDependencyModule instance, StringHelper stringHelper) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideShareApplicationData(stringHelper));
  }
}
