/*
 * Supplies a fixed Configuration, empty unless one is passed in, and ignores the url, so every
 * call emits that same instance without any request.
 */
package com.evtetec.dtci.media.player.configuration.local

import com.evtetec.dtci.media.player.configuration.ConfigurationService
import com.evtetec.dtci.media.player.configuration.model.Configuration
import io.reactivex.Single

class DefaultConfigurationService(
  private val configuration: Configuration = Configuration()
) : ConfigurationService {

  override fun requestConfiguration(url: String): Single<Configuration> {
    return Single.just(configuration)
  }
}
