/*
 * Pairs an Action with a Transition, both required, for Moshi JSON mapping.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PanelAction(
    val action: Action,
    val transition: Transition
)
