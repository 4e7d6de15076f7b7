/*
 * Module instance that hands an existing ConfigurationRepository into the authentication
 * subcomponent. The application module builds it from the configuration subcomponent.
 */
package com.valroto.foxfast.universal.injection

import com.valroto.foxfast.universal.injection.required.ConfigurationRepository

import dagger.Module
import dagger.Provides

@Module
class AuthenticationDependencies(private val configurationRepository: ConfigurationRepository) {
    @Provides
    fun getConfigurationRepository(): ConfigurationRepository = configurationRepository
}
