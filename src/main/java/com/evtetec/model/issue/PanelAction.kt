/*
 * Pairs one Action with one Transition; a Panel holds a list of these.
 */
package com.evtetec.model.issue

data class PanelAction(
    val action: Action,
    val transition: Transition
)
