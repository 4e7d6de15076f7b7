/*
 * Holds the action text for a tap, which may be null.
 */
package com.evtetec.model.issue

data class Tap(val action: String?)
