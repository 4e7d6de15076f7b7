/*
 * Uri helpers that parse strings, filter, merge and replace query parameters, and match a host
 * against domain names. Each query edit clears the query and appends the kept parameters back in a
 * fixed order.
 */
package com.evtetec.extensions

import android.net.Uri
import com.evtetec.extension.collections.asSequenceOrEmpty

fun String.toUri(): Uri = Uri.parse(this)

/**
 * Remove all query parameters from a url except the ones explicitly allowed. (e.g. /app/episodes/1234/videos?l=Airings&p=search -> /app/episodes/1234/videos?l=Airings)
 */
fun Uri.withoutParameters(allowedParameters: List<String> = emptyList()): Uri = if (query.isNullOrBlank()) {
    this
} else {
    val queryParameterNames = queryParameterNames
    buildUpon()
        .clearQuery()
        .apply {
            // Kept parameters follow the order of allowedParameters, not the original URL; an
            // empty list yields a URL with no query.
            allowedParameters.asSequence()
                .filter { queryParameterNames.contains(it) }
                .forEach { appendQueryParameter(it, getQueryParameter(it)) }
        }
        .build()
}

fun Uri.Builder.appendQueryParameters(map: Map<String, String>): Uri.Builder =
    apply { map.forEach { (k, v) -> appendQueryParameter(k, v) } }

fun Uri.replaceOrAddQueryParam(key: String, value: String): Uri =
    replaceOrAddQueryParams(mapOf(key to value))

fun Uri.replaceOrAddQueryParams(parameters: Map<String, String>): Uri {
    if (this == Uri.EMPTY) return this

    return buildUpon()
        .apply {
            this.clearQuery()

            // Existing parameters that are not being replaced keep their relative order and come
            // first; replacements and new ones are appended after them.
            queryParameterNames.asSequenceOrEmpty()
                .filterNot { parameters.containsKey(it) }
                .forEach { name -> appendQueryParameter(name, getQueryParameter(name)) }

            // A blank value removes the key, since it was filtered out above and is not re-added.
            // Example: ?a=1&b=2 with a mapped to "" and c to "3" gives ?b=2&c=3.
            parameters.asSequence()
                .filter { (_, value) -> value.isNotBlank() }
                .forEach { (name, value) -> appendQueryParameter(name, value) }
        }
        .build()
}

fun Uri.belongsToDomain(domains: List<String>): Boolean {
    // A Uri with no host matches no domain.
    val host = host ?: return false
    val matchingDomain = domains.find { domain -> host.isWithinDomain(domain) }
    return matchingDomain != null
}

/**
 * With a leading dot only a suffix match counts; otherwise the host must equal the domain or end
 * with a dot plus it. Example: example.com matches a.example.com but not badexample.com.
 */
private fun String.isWithinDomain(domain: String): Boolean =
    if (domain.startsWith(".")) endsWith(domain) else this == domain || endsWith(".$domain")
