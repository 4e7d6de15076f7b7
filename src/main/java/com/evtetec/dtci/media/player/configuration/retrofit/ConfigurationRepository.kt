/*
 * Serves ConfigurationService by passing each request straight to ConfigurationApi and returning
 * its Single unchanged.
 */
package com.evtetec.dtci.media.player.configuration.retrofit

import com.evtetec.dtci.media.player.configuration.ConfigurationService
import com.evtetec.dtci.media.player.configuration.model.Configuration
import io.reactivex.Single

internal class ConfigurationRepository(
        private val configApi: ConfigurationApi
) : ConfigurationService {

    override fun requestConfiguration(url: String): Single<Configuration> =
            configApi.requestConfiguration(url)
}
