/*
 * Declares one top-level string constant holding the word weblink.
 */
package com.evtetec.api.unison

const val QUERY_WEBLINK = "weblink"
