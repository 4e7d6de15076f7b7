package com.evtetec.dtci.media.player.configuration

import com.evtetec.dtci.media.player.configuration.model.Configuration
import com.evtetec.dtci.media.player.configuration.model.Feature
import com.evtetec.dtci.media.player.configuration.model.WebService
import io.reactivex.Completable

/**
 * Implementation of a manager responsible for providing access to common configuration
 * data for the player.
 *
 * Specifically, provides access to a [Configuration] model, which declares a map of webServices.
 * Each webService is a named entry, that provides access to a url endpoint and api key, for example,
 * where that service may be discovered.
 *
 * Players can then query this configuration data by web service id, to find the relevant data.
 */
class PlayerConfigurationManager(
  private val configurationService: ConfigurationService
) : ConfigurationManager {

  /**
   * The presently configured configuration data.
   */
  private var configuration: Configuration? = null

  override val hasConfiguration: Boolean
    get() = configuration != null

  /**
   * Empty both before initialization and when the configuration declares no features.
   */
  override val features: Map<String, Feature>
    get() = configuration?.features.orEmpty()

  /**
   * Returns null both when uninitialized and when the key is absent; hasConfiguration tells the
   * two apart.
   */
  override fun findWebService(key: String): WebService? = configuration?.webServices?.get(key)

  override fun findFeature(key: String): Feature? = configuration?.features?.get(key)

  /**
   * Performs initialization of this configuration manager, by requesting configuration
   * data from the provided url.
   *
   * @param url The url providing configuration data.
   * @return A [Completable] command, that when successful, indicates that this
   * manager has obtained configuration data, and is now ready for use.
   */
  fun initialize(url: String): Completable {
    // Nothing is stored until the returned Completable is subscribed, and each successful
    // subscription overwrites the stored configuration. On error the field keeps its previous
    // value, so hasConfiguration stays false if no request has ever succeeded.
    return configurationService.requestConfiguration(url)
        .doOnSuccess { configuration = it }
        .ignoreElement()
  }
}
