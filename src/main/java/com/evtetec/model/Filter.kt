/*
 * Pairs a display text with a deep link string as an immutable value.
 */
package com.evtetec.model

data class Filter(val text: String, val deepLink: String) {
}
