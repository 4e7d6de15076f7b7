/*
 * Returns the module's CustomAuthorizer, which needs no inputs, through one static path that get()
 * also uses. The authentication-manager factory takes this type as its only dependency.
 */
package com.valroto.foxfast.universal.injection;

import com.valroto.foxfast.universal.player.CustomAuthorizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModule_ProvideCustomAuthorizerFactory implements Factory<CustomAuthorizer> {
  private final AuthenticationModule module;

  public AuthenticationModule_ProvideCustomAuthorizerFactory(
      AuthenticationModule module) {
    this.module = module;
  }

  @Override
  public CustomAuthorizer get() {
    return provideCustomAuthorizer(module);
  }

  public static AuthenticationModule_ProvideCustomAuthorizerFactory create(
      AuthenticationModule module) {
    return new AuthenticationModule_ProvideCustomAuthorizerFactory(module);
  }

  /**
   * A null authorizer from the module raises NullPointerException instead of reaching injection
   * sites.
   */
  public static CustomAuthorizer provideCustomAuthorizer(
      AuthenticationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomAuthorizer());
  }
}
