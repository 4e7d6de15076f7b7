/*
 * Follows the cause chain recursively and returns the deepest throwable, or itself when it has no
 * cause.
 */
package com.evtetec.extension.throwable

fun Throwable.rootCause(): Throwable = cause?.rootCause() ?: this
