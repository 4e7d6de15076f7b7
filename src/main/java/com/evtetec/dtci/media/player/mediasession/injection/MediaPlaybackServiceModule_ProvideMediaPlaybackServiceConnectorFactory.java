/*
 * Supplies MediaPlaybackServiceConnector values by asking MediaPlaybackServiceModule for one,
 * using an Application taken from a provider. get reads that provider on every call and hands the
 * result to the static provideMediaPlaybackServiceConnector. That method throws through
 * Preconditions.checkNotNullFromProvides if the module returns null, so get never yields null.
 */
package com.evtetec.dtci.media.player.mediasession.injection;

import android.app.Application;

import com.evtetec.dtci.media.player.mediasession.MediaPlaybackServiceConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlaybackServiceModule_ProvideMediaPlaybackServiceConnectorFactory implements Factory<MediaPlaybackServiceConnector> {
  private final MediaPlaybackServiceModule module;

  private final Provider<Application> contextProvider;

  public MediaPlaybackServiceModule_ProvideMediaPlaybackServiceConnectorFactory(
      MediaPlaybackServiceModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaPlaybackServiceConnector get() {
    // Nothing is cached here. Each call asks the module again with the Application the provider
    // currently returns.
    return provideMediaPlaybackServiceConnector(module, contextProvider.get());
  }

  public static MediaPlaybackServiceModule_ProvideMediaPlaybackServiceConnectorFactory create(
      MediaPlaybackServiceModule module, Provider<Application> contextProvider) {
    return new MediaPlaybackServiceModule_ProvideMediaPlaybackServiceConnectorFactory(module, contextProvider);
  }

  public static MediaPlaybackServiceConnector provideMediaPlaybackServiceConnector(
      MediaPlaybackServiceModule instance, Application context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlaybackServiceConnector(context));
  }
}
