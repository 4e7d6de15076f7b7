/*
 * A query parameter held as a name string and a value string.
 */
package com.evtetec.model.core

data class FilterQueryParameter(val queryName: String, val value: String)
