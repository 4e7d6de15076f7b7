package com.evtetec.dtci.media.player.configuration

import com.evtetec.dtci.media.player.configuration.model.Configuration
import io.reactivex.Single

/**
 * Supplies configuration data for a url; implementations decide how the url is used.
 */
interface ConfigurationService {
  /**
   * Requests [Configuration] data from the given url.
   *
   * @param url The url providing configuration data
   * @return A [Single] that emits the [Configuration] data.
   */
  fun requestConfiguration(url: String): Single<Configuration>
}
