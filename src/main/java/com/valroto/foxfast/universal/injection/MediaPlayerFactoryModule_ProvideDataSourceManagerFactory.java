/*
 * Wraps the CustomDataSource, resolved from its provider on each get(), into a DataSourceManager
 * via the module. The media player creation dependencies factory takes a DataSourceManager, which
 * is this class's output type. Holding only the module and the provider, the class does no work
 * until get() is called.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.datasource.DataSourceManager;
import com.valroto.foxfast.universal.player.CustomDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvideDataSourceManagerFactory implements Factory<DataSourceManager> {
  private final MediaPlayerFactoryModule module;

  private final Provider<CustomDataSource> customDataSourceProvider;

  public MediaPlayerFactoryModule_ProvideDataSourceManagerFactory(
      MediaPlayerFactoryModule module,
      Provider<CustomDataSource> customDataSourceProvider) {
    this.module = module;
    this.customDataSourceProvider = customDataSourceProvider;
  }

  @Override
  public DataSourceManager get() {
    return provideDataSourceManager(module, customDataSourceProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvideDataSourceManagerFactory create(
      MediaPlayerFactoryModule module,
      Provider<CustomDataSource> customDataSourceProvider) {
    return new MediaPlayerFactoryModule_ProvideDataSourceManagerFactory(module, customDataSourceProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static DataSourceManager provideDataSourceManager(
      MediaPlayerFactoryModule instance,
      CustomDataSource customDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataSourceManager(customDataSource));
  }
}
