/*
 * Contract for a personalization that carries a Progress state and returns updated copies of
 * itself.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.model.core.Progress

interface PersonalizationProgress : Personalization {
    val progressState: Personalization.State<Progress>
    fun withProgressState(value: Personalization.State<Progress>): PersonalizationProgress
}
