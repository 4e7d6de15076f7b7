/*
 * Holds a card's optional tap action and its optional list of inline actions.
 */
package com.evtetec.model.core

data class Actions(val tap: Tap?, val inline: List<Inline>?)
