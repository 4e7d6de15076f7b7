/*
 * Produces a TelxSessionViewModel by collecting four inputs from providers and passing them to
 * VideoPlayerFragmentSessionCourierModule. The inputs are the fragment, the set of TelxSession
 * objects, the CourierRepository and a Courier. get resolves each provider at call time, in the
 * order of the constructor parameters, and hands the values to the static method. That method
 * calls the module and turns a null result into a NullPointerException.
 */
package com.evtetec.media.video.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.courier.Courier;
import com.evtetec.dtci.media.player.telx.analytics.CourierRepository;
import com.evtetec.telx.TelxSession;
import com.evtetec.telx.TelxSessionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class VideoPlayerFragmentSessionCourierModule_ProvideTelxSessionViewModelFactory implements Factory<TelxSessionViewModel> {
  private final VideoPlayerFragmentSessionCourierModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * The provider yields the whole set at once, and it is passed to the module unchanged.
   */
  private final Provider<Set<TelxSession>> sessionsProvider;

  private final Provider<CourierRepository> courierRepositoryProvider;

  private final Provider<Courier> courierProvider;

  public VideoPlayerFragmentSessionCourierModule_ProvideTelxSessionViewModelFactory(
      VideoPlayerFragmentSessionCourierModule module, Provider<Fragment> fragmentProvider,
      Provider<Set<TelxSession>> sessionsProvider,
      Provider<CourierRepository> courierRepositoryProvider,
      Provider<Courier> courierProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.sessionsProvider = sessionsProvider;
    this.courierRepositoryProvider = courierRepositoryProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public TelxSessionViewModel get() {
    // Providers are resolved left to right: fragment, sessions, repository, then courier. Any
    // provider that throws stops the call before the module method runs.
    return provideTelxSessionViewModel(module, fragmentProvider.get(), sessionsProvider.get(), courierRepositoryProvider.get(), courierProvider.get());
  }

  public static VideoPlayerFragmentSessionCourierModule_ProvideTelxSessionViewModelFactory create(
      VideoPlayerFragmentSessionCourierModule module, Provider<Fragment> fragmentProvider,
      Provider<Set<TelxSession>> sessionsProvider,
      Provider<CourierRepository> courierRepositoryProvider,
      Provider<Courier> courierProvider) {
    return new VideoPlayerFragmentSessionCourierModule_ProvideTelxSessionViewModelFactory(module, fragmentProvider, sessionsProvider, courierRepositoryProvider, courierProvider);
  }

  public static TelxSessionViewModel provideTelxSessionViewModel(
      VideoPlayerFragmentSessionCourierModule instance, Fragment fragment,
      Set<TelxSession> sessions, CourierRepository courierRepository, Courier courier) {
    // checkNotNullFromProvides throws a NullPointerException if provideTelxSessionViewModel
    // returns null; the four arguments are passed to the module unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideTelxSessionViewModel(fragment, sessions, courierRepository, courier));
  }
}
