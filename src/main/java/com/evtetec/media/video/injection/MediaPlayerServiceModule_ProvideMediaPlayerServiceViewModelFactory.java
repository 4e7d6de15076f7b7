/*
 * Produces MediaPlayerServiceViewModel objects for injection by passing a Fragment from the held
 * provider to MediaPlayerServiceModule. get resolves the fragment at call time and delegates to
 * the static method, which calls the module and rejects a null result.
 */
package com.evtetec.media.video.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.media.player.service.MediaPlayerServiceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerServiceModule_ProvideMediaPlayerServiceViewModelFactory implements Factory<MediaPlayerServiceViewModel> {
  private final MediaPlayerServiceModule module;

  private final Provider<Fragment> fragmentProvider;

  public MediaPlayerServiceModule_ProvideMediaPlayerServiceViewModelFactory(
      MediaPlayerServiceModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MediaPlayerServiceViewModel get() {
    // The fragment provider is asked again on every call, and the module method runs again on
    // every call.
    return provideMediaPlayerServiceViewModel(module, fragmentProvider.get());
  }

  public static MediaPlayerServiceModule_ProvideMediaPlayerServiceViewModelFactory create(
      MediaPlayerServiceModule module, Provider<Fragment> fragmentProvider) {
    return new MediaPlayerServiceModule_ProvideMediaPlayerServiceViewModelFactory(module, fragmentProvider);
  }

  public static MediaPlayerServiceViewModel provideMediaPlayerServiceViewModel(
      MediaPlayerServiceModule instance, Fragment fragment) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerServiceViewModel(fragment));
  }
}
