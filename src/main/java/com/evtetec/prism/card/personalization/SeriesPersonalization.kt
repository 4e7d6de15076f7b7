/*
 * Holds a series card's four personalization states as an immutable value, each starting as
 * State.Unknown. Every with-method returns a copy with one state replaced, so callers must keep
 * the returned value.
 */
package com.evtetec.prism.card.personalization

import android.net.Uri
import com.evtetec.prism.card.personalization.Personalization.State

data class SeriesPersonalization(
    override val followState: State<Boolean> = State.Unknown(),
    override val bookmarkState: State<Boolean> = State.Unknown(),
    override val navigationState: State<Uri> = State.Unknown(),
    override val seriesProgressState: State<Boolean> = State.Unknown()
) : PersonalizationFollow, PersonalizationBookmark, PersonalizationNavigation, PersonalizationSeriesProgress {

    /**
     * The result is typed as the single interface this method belongs to, even though the object
     * is still a full SeriesPersonalization.
     */
    override fun withFollowState(value: State<Boolean>): PersonalizationFollow =
        copy(followState = value)

    override fun withBookmarkState(value: State<Boolean>): PersonalizationBookmark =
        copy(bookmarkState = value)

    override fun withNavigationState(value: State<Uri>): PersonalizationNavigation =
        copy(navigationState = value)

    override fun withSeriesProgressState(value: State<Boolean>): PersonalizationSeriesProgress =
        copy(seriesProgressState = value)
}
