package com.evtetec.prism.card.personalization

import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.Progress
import com.evtetec.prism.card.personalization.Personalization.State

/**
 * Issue Personalization holds an issue's personalized bookmark, download,
 * and progress state.
 * @param bookmarkState the bookmark's state
 * @param downloadState the download's state
 * @param progressState the progression state
 */
data class IssuePersonalization(
  override val bookmarkState: State<Boolean> = State.Unknown(),
  override val downloadState: State<DownloadState> = State.Unknown(),
  override val progressState: State<Progress> = State.Unknown()
) : PersonalizationBookmark, PersonalizationProgress, PersonalizationDownload {

  /**
   * Declared as the interface type, yet the result is still an IssuePersonalization; download and
   * progress states are kept.
   */
  override fun withBookmarkState(value: State<Boolean>): PersonalizationBookmark =
    copy(bookmarkState = value)

  /**
   * Bookmark and progress states carry over unchanged.
   */
  override fun withDownloadState(value: State<DownloadState>): PersonalizationDownload =
    copy(downloadState = value)

  /**
   * Bookmark and download states carry over.
   */
  override fun withProgressState(value: State<Progress>): PersonalizationProgress =
    copy(progressState = value)
}
