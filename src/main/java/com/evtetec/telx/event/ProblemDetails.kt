/*
 * Holds a problem message together with a throwable that cannot be null.
 */
package com.evtetec.telx.event

data class ProblemDetails(val message: String, val throwable: Throwable)
