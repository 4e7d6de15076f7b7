/*
 * Provides a FileHelper to Dagger by calling provideFileHelper on the FileHelperModule with the
 * Application taken from applicationProvider at request time. The constructor sets the fields
 * once, get does the lookup lazily, and the static method applies the non-null check.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileHelperModule_ProvideFileHelperFactory implements Factory<FileHelper> {
  private final FileHelperModule module;

  private final Provider<Application> applicationProvider;

  public FileHelperModule_ProvideFileHelperFactory(FileHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileHelper get() {
    return provideFileHelper(module, applicationProvider.get());
  }

  public static FileHelperModule_ProvideFileHelperFactory create(FileHelperModule module,
      Provider<Application> applicationProvider) {
    return new FileHelperModule_ProvideFileHelperFactory(module, applicationProvider);
  }

  public static FileHelper provideFileHelper(FileHelperModule instance, Application application) {
    // A null from the module is reported by checkNotNullFromProvides as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileHelper(application));
  }
}
