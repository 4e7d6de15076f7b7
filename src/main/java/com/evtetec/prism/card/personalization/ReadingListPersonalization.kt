/*
 * Holds only a boolean bookmark state, which starts as Unknown. Updates return copies.
 */
package com.evtetec.prism.card.personalization

data class ReadingListPersonalization(
    override val bookmarkState: Personalization.State<Boolean> = Personalization.State.Unknown()
) : PersonalizationBookmark {
    override fun withBookmarkState(value: Personalization.State<Boolean>) = copy(bookmarkState = value)
}
