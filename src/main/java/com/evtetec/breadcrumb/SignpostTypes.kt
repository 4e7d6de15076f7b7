/*
 * Small value types: a signpost id with an optional name, an event id, and six severity levels.
 */
package com.evtetec.breadcrumb

data class SignpostId(val id: String, val name: String?)

data class SignpostEventId(val id: String)

enum class Severity { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT }
