/*
 * Pairs an invocation string and an action string with a reading direction.
 */
package com.evtetec.model.issue

data class Action(
        val invocation: String,
        val action: String,
        val direction: ActionDirection
)
