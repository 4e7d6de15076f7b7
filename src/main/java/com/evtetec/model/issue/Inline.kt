/*
 * Describes an inline element with an action, an optional title and an icon string.
 */
package com.evtetec.model.issue

data class Inline(
        val action: String,
        val title: String?,
        val icon: String
)
