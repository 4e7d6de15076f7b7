/*
 * Supplies the platform AudioManager. It hands the Application from its Provider to
 * MediaPlaybackServiceModuleDependencies.provideAudioManager and refuses a null result.
 */
package com.valroto.foxfast.universal.injection;

import android.app.Application;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlaybackServiceModuleDependencies_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final MediaPlaybackServiceModuleDependencies module;

  private final Provider<Application> applicationProvider;

  public MediaPlaybackServiceModuleDependencies_ProvideAudioManagerFactory(
      MediaPlaybackServiceModuleDependencies module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioManager get() {
    // Construction only stores the Provider. The Application is first requested when get() runs,
    // and it is requested again on every call.
    return provideAudioManager(module, applicationProvider.get());
  }

  public static MediaPlaybackServiceModuleDependencies_ProvideAudioManagerFactory create(
      MediaPlaybackServiceModuleDependencies module,
      Provider<Application> applicationProvider) {
    return new MediaPlaybackServiceModuleDependencies_ProvideAudioManagerFactory(module, applicationProvider);
  }

  public static AudioManager provideAudioManager(MediaPlaybackServiceModuleDependencies instance,
      Application application) {
    // A null AudioManager from the module stops here with a NullPointerException instead of
    // reaching any consumer that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioManager(application));
  }
}
