package com.evtetec.model.core

/**
 * Model representing a single query parameter
 * @param key the key for the query parameter
 * @param value the value for the query parameter
 */
data class QueryParameter(
    val key: String,
    val value: String,
    val applyEncoding: Boolean = false
)
