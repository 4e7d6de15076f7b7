/*
 * Defines the HTTP backend that Rocket delegates to: execution, cancellation, caching, cookies,
 * timeouts, and a per-client default header map.
 */
package com.evtetec.datg.rocket

import java.io.File
import java.io.IOException

interface RocketClient {
    @Throws(IOException::class)
    fun execute(request: Request): Response

    fun cancel(request: Request)
    fun createCache(dir: File, size: Long)

    fun addCookie(name: String, value: String, domain: String, path: String? = null, expiresAt: Long? = null)
    fun addCookie(domain: String, cookie: String)
    fun removeCookie(name: String, domain: String): Boolean

    fun setTimeouts(connectTime: Long, writeTime: Long, readTime: Long)

    /**
     * Rocket.create merges these after the global headers and before the request's own headers.
     */
    val defaultHeaders: MutableMap<String, String>

    fun addDefaultHeader(key: String, value: String) {
        defaultHeaders[key] = value
    }

    fun removeDefaultHeader(key: String) {
        defaultHeaders.remove(key)
    }
}
