/*
 * Wraps a single string value; equality, hashing and copying all follow that value.
 */
package com.evtetec

data class Cookie(val value: String)
