/*
 * Lists the transition kinds; PanelTransitionTypeConverter stores them by constant name.
 */
package com.evtetec.model.issue

enum class TransitionType {
    PAN,
    FADE,
    NONE,
}
