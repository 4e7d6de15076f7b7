/*
 * Pairs a string id with an optional, nullable type string.
 */
package com.evtetec.model.core.deprecated

data class Content(val id: String, val type: String?)
