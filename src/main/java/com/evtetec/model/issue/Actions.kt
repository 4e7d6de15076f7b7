/*
 * Wraps an optional tap action; null means no tap is set.
 */
package com.evtetec.model.issue

data class Actions(
        val tap: Tap?
)
