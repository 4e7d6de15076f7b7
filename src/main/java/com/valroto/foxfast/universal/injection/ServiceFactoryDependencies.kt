/*
 * Module instance handed to ServiceSubcomponent's builder; it returns the caller's
 * ConfigurationRepository, the same object, to every injection site.
 */
package com.valroto.foxfast.universal.injection

import com.valroto.foxfast.universal.injection.required.ConfigurationRepository
import dagger.Module
import dagger.Provides

/**
 * Provides dependencies into the [ServiceSubcomponent].
 */
@Module
class ServiceFactoryDependencies(
    private val configurationRepository: ConfigurationRepository
) {

    @Provides
    fun getConfigurationRepository(): ConfigurationRepository {
        return configurationRepository
    }
}
