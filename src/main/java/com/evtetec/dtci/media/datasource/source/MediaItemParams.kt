/*
 * Carries a request's path id, type and headers plus a query-param map that subclasses override.
 * Its three encoders render that map as a query string, as URL-encoded pairs or as raw pairs, and
 * each applies the same trimming filter.
 */
package com.evtetec.dtci.media.datasource.source

import java.net.URLEncoder
import kotlin.text.Charsets

open class MediaItemParams(
    val pathId: String? = null,
    open val type: String? = null,
    open val headers: Map<String, String> = emptyMap()
) {

    /**
     * When true, entries whose value is null or prints as empty are dropped; when false, a null
     * value is written as the text null.
     */
    protected open val trimEmptyQueryParams = false

    protected open val queryParams: Map<String, Any?> = mutableMapOf()

    open val hasValidParams: Boolean = true

    open var params: Map<String, Any> = emptyMap()

    open fun urlMapping(): Map<String, String> = mapOf()

    /**
     * With trimming on, {"a b" to 1, "c" to ""} yields "a+b=1".
     */
    fun encodedUrl(): String = queryParams
        .toList()
        .filter { !trimEmptyQueryParams || (it.second != null && it.second.toString().isNotEmpty()) }
        .joinToString(separator = "&") { (key, value) -> "${key.encodeUtf8()}=${value.toString().encodeUtf8()}" }

    private fun filteredAndMappedParamSequence(map: (Map.Entry<String, Any?>) -> Pair<String, String>) = queryParams
        .asSequence()
        .filter { !trimEmptyQueryParams || (it.value != null && it.value.toString().isNotEmpty()) }
        .map(map)

    fun encodedParameters(): Sequence<Pair<String, String>> = filteredAndMappedParamSequence { it.key.encodeUtf8() to it.value.toString().encodeUtf8() }

    fun rawParameters(): Sequence<Pair<String, String>> = filteredAndMappedParamSequence { it.key to it.value.toString() }

    private fun String.encodeUtf8(): String = URLEncoder.encode(this, Charsets.UTF_8.name())
}
