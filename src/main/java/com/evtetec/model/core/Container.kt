/*
 * Value that pairs a required id with an optional type.
 */
package com.evtetec.model.core

data class Container(val id: String, val type: String?)
