package com.evtetec.dtci.media.player.configuration

import com.evtetec.dtci.media.player.configuration.model.Feature
import com.evtetec.dtci.media.player.configuration.model.WebService

/**
 * Public facing API for accessing [Configuration] state from the player.
 */
interface ConfigurationManager {
  /**
   * Determines whether valid configuration data is presently available through this manager.
   *
   * This value will initially be false.  After a call to [PlayerConfigurationManager.initialize] completes
   * successfully, this value will be true.  If initialization fails or is not performed,
   * will remain false.
   */
  val hasConfiguration: Boolean

  /**
   * Returns the current feature configurations, or an empty map when they are not available.
   */
  val features: Map<String, Feature>

  /**
   * Finds web service configuration data with a given key.
   *
   * @param key The key with which to locate the web service configuration.
   * @return The found [WebService] configuration, or null.
   */
  fun findWebService(key: String): WebService?

  /**
   * Finds feature configuration data with a given key.
   *
   * @param key The key with which to locate the feature configuration.
   * @return The found [Feature]  configuration, or null.
   */
  fun findFeature(key: String): Feature?
}
