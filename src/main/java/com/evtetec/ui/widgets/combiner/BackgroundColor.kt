/*
 * Holds a background colour as a string, not as a parsed integer.
 */
package com.evtetec.ui.widgets.combiner

data class BackgroundColor(val color: String)
