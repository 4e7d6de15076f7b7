/*
 * Supplies the AudioManager from the Application. get takes the Application from its provider and
 * passes it to the module's provideAudioManager, and the result is checked for null.
 */
package com.valroto.foxfast.universal.injection;

import android.app.Application;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPresentationModeRelayModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final VideoPresentationModeRelayModule module;

  private final Provider<Application> applicationProvider;

  public VideoPresentationModeRelayModule_ProvideAudioManagerFactory(
      VideoPresentationModeRelayModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioManager get() {
    // The Application is resolved on every call, so any reuse of one AudioManager relies on
    // scoping outside this factory.
    return provideAudioManager(module, applicationProvider.get());
  }

  public static VideoPresentationModeRelayModule_ProvideAudioManagerFactory create(
      VideoPresentationModeRelayModule module, Provider<Application> applicationProvider) {
    return new VideoPresentationModeRelayModule_ProvideAudioManagerFactory(module, applicationProvider);
  }

  public static AudioManager provideAudioManager(
      VideoPresentationModeRelayModule instance, Application application) {
    // If the module returns null, for example because no audio service is available,
    // checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioManager(application));
  }
}
