package com.evtetec.prism.card.personalization

import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.personalization.Personalization.State

/**
 * Personalization related to Downloads.
 */
interface PersonalizationDownload : Personalization {
  /**
   * The Download's State.
   */
  val downloadState: State<DownloadState>

  /**
   * Updates the downloadState of the PersonalizationDownload.
   *
   * @param value the new downloadState
   * @return a new PersonalizationDownload with the values copied from the old one, but with an updated State
   */
  fun withDownloadState(value: State<DownloadState>): PersonalizationDownload
}
