/*
 * Pairs a transition kind with a duration given as a Double.
 */
package com.evtetec.model.issue

data class Transition(val type: TransitionType,
                      val duration: Double)
