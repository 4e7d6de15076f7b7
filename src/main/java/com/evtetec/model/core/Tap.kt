package com.evtetec.model.core

/**
 * A tap action and its title.
 */
data class Tap(
    val action: String?,
    val title: String?
)
