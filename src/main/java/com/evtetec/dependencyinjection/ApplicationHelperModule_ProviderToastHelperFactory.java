/*
 * Yields a SnackBarHelper through the module's providerToastHelper, which takes a StringHelper
 * rather than the Application. The factory therefore depends on another binding: get first
 * resolves stringHelperProvider and then passes the result to the module.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationHelperModule_ProviderToastHelperFactory implements Factory<SnackBarHelper> {
  private final ApplicationHelperModule module;

  /**
   * Stored unresolved; the StringHelper is only obtained inside get, once per request.
   */
  private final Provider<StringHelper> stringHelperProvider;

  public ApplicationHelperModule_ProviderToastHelperFactory(ApplicationHelperModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public SnackBarHelper get() {
    return providerToastHelper(module, stringHelperProvider.get());
  }

  public static ApplicationHelperModule_ProviderToastHelperFactory create(
      ApplicationHelperModule module, Provider<StringHelper> stringHelperProvider) {
    return new ApplicationHelperModule_ProviderToastHelperFactory(module, stringHelperProvider);
  }

  public static SnackBarHelper providerToastHelper(ApplicationHelperModule instance,
      StringHelper stringHelper) {
    // Calls providerToastHelper on the module and returns its SnackBarHelper, throwing a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerToastHelper(stringHelper));
  }
}
