/*
 * Holds only a progress state, which starts as Unknown. withProgressState returns a copy and
 * leaves the receiver unchanged.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.model.core.Progress

data class ProgressOnlyPersonalization(
    override val progressState: Personalization.State<Progress> = Personalization.State.Unknown()
) : PersonalizationProgress {
    override fun withProgressState(value: Personalization.State<Progress>): PersonalizationProgress = copy(progressState = value)
}
