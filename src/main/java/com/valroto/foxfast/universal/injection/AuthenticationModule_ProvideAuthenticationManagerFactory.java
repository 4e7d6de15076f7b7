/*
 * Creates the AuthenticationManager by giving the module the CustomAuthorizer resolved from its
 * provider at each get(). The CustomAuthorizer factory in this package supplies that type from
 * AuthenticationModule with no inputs. Nothing is cached, so repeated get() calls repeat the
 * lookup and the module call.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.authentication.manager.AuthenticationManager;
import com.valroto.foxfast.universal.player.CustomAuthorizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final AuthenticationModule module;

  private final Provider<CustomAuthorizer> customAuthorizerProvider;

  public AuthenticationModule_ProvideAuthenticationManagerFactory(
      AuthenticationModule module,
      Provider<CustomAuthorizer> customAuthorizerProvider) {
    this.module = module;
    this.customAuthorizerProvider = customAuthorizerProvider;
  }

  @Override
  public AuthenticationManager get() {
    return provideAuthenticationManager(module, customAuthorizerProvider.get());
  }

  public static AuthenticationModule_ProvideAuthenticationManagerFactory create(
      AuthenticationModule module,
      Provider<CustomAuthorizer> customAuthorizerProvider) {
    return new AuthenticationModule_ProvideAuthenticationManagerFactory(module, customAuthorizerProvider);
  }

  /**
   * Fails with NullPointerException when the module yields null instead of a manager.
   */
  public static AuthenticationManager provideAuthenticationManager(
      AuthenticationModule instance,
      CustomAuthorizer customAuthorizer) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationManager(customAuthorizer));
  }
}
