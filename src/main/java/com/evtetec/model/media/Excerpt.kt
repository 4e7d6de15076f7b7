/*
 * Pairs required excerpt text with an optional accessibility string.
 */
package com.evtetec.model.media

data class Excerpt(val text: String, val accessibility: String?)
