/*
 * Lists the three directions an action can carry, UNKNOWN among them.
 */
package com.evtetec.model.issue

enum class ActionDirection {
    READING,
    ANTIREADING,
    UNKNOWN
}
