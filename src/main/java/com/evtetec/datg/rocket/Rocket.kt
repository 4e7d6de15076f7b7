/*
 * Builds HTTP requests fluently and runs them as RxJava Singles. A factory such as get or post
 * creates a Rocket holding a new Request, and header and body calls modify it. create returns a
 * Single that, on each subscription, merges headers and executes the request synchronously on the
 * thread that subscribes. The global header map and default client in the companion are shared by
 * every Rocket that has no client of its own.
 */
package com.evtetec.datg.rocket

import android.os.Build
import io.reactivex.Single
import java.io.File

class Rocket private constructor() {
    companion object {
        private val defaultHeaders = mutableMapOf<String, String>()
        @JvmStatic
        fun getDefaultUserAgent(): String {
            System.getProperty("http-agent", null)?.let {
                return it
            }
            val result = StringBuilder(64)
            result.append("Dalvik/")
            result.append(System.getProperty("java.vm.version"))
            result.append(" (Linux; U; Android ")
            val version = if (Build.VERSION.RELEASE?.isNotEmpty() == true) Build.VERSION.RELEASE else "1.0"
            result.append(version)
            // The model is appended only on release builds, whose codename is "REL"; an empty
            // release string becomes "1.0".
            if ("REL" == Build.VERSION.CODENAME) {
                val model = Build.MODEL
                if (model.isNotEmpty()) {
                    result.append("; ")
                    result.append(model)
                }
            }
            val id = Build.ID
            if (id?.isNotEmpty() == true) {
                result.append(" Build/")
                result.append(id)
            }
            result.append(')')
            return result.toString()
        }

        /**
         * Used by every Rocket without its own client; createCache, setTimeouts and the cookie
         * calls configure only this one.
         */
        internal var defaultClient: RocketClient = DefaultRocketClient()

        @JvmStatic
        fun defaultClient(client: RocketClient) {
            defaultClient = client
        }

        @JvmStatic
        fun createCache(dir: File, size: Long) {
            defaultClient.createCache(dir, size)
        }

        @JvmStatic
        fun setTimeouts(connectTime: Long, writeTime: Long, readTime: Long) {
            defaultClient.setTimeouts(connectTime, writeTime, readTime)
        }

        fun addGlobalHeader(key: String, value: String) {
            defaultHeaders[key] = value
        }

        fun removeGlobalHeader(key: String) {
            defaultHeaders.remove(key)
        }

        fun addCookie(name: String, value: String, domain: String, path: String? = null, expiresAt: Long? = null) {
            defaultClient.addCookie(name, value, domain, path, expiresAt)
        }
        fun addCookie(domain: String, cookie: String) {
            defaultClient.addCookie(domain, cookie)
        }

        fun removeCookie(name: String, domain: String) {
            defaultClient.removeCookie(name, domain)
        }

        @JvmStatic
        fun get(url: String) = build(HttpType.GET, url)

        @JvmStatic
        fun post(url: String) = build(HttpType.POST, url)

        @JvmStatic
        fun put(url: String) = build(HttpType.PUT, url)

        @JvmStatic
        fun delete(url: String) = build(HttpType.DELETE, url)

        fun addCookie(name: String, value: String, domain: String) {
            addCookie(name, value, domain, null, null)
        }

        fun addCookie(name: String, value: String, domain: String, path: String?) {
            addCookie(name, value, domain, path, null)
        }

        @JvmStatic
        private fun build(type: HttpType, url: String): Rocket {
            // Sets the lateinit request that every other instance member reads.
            val rocket = Rocket()
            rocket.request = Request(type, url)

            return rocket
        }
    }

    internal lateinit var request: Request
    private var client: RocketClient? = null

    /**
     * When set, this client's execute and default headers are used in place of the shared default
     * client's.
     */
    fun withClient(client: RocketClient): Rocket {
        this.client = client
        return this
    }

    fun headers(headers: Map<String, String>): Rocket {
        this.request.headers.putAll(headers)
        return this
    }

    fun header(key: String, value: String): Rocket {
        this.request.headers[key] = value
        return this
    }

    /**
     * Attaches a string to the request body. Override `bodyType` if not String
     */
    fun body(contents: String, bodyType: RequestBody.Type = RequestBody.Type.STRING): Rocket {
        request.body = RequestBody(contents, bodyType)
        return this
    }

    fun create(): Single<Response> {
        return Single.create {
            try {
                // Later puts win: global headers, then client defaults, then request headers; e.g.
                // global A=1 and request A=2 sends A=2.
                val globalHeaders = mutableMapOf<String, String>()
                globalHeaders.putAll(defaultHeaders)
                globalHeaders.putAll((client ?: defaultClient).defaultHeaders)
                globalHeaders.putAll(request.headers)

                // The request keeps the merged set, so a later subscription merges onto it again.
                request.headers = globalHeaders

                // Use custom client if provided
                (client?.run { execute(request) } ?: defaultClient.execute(request)).let { response ->
                    if (!it.isDisposed) {
                        // Any status outside 2xx, such as 304 or 404, is emitted as a
                        // RocketException carrying both request and response.
                        if (response.code !in 200..299) {
                            it.onError(RocketException(request, response))
                        } else {
                            it.onSuccess(response)
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown while executing, such as an IOException, surface as a
                // RocketRequestFailedException wrapping the cause.
                if (!it.isDisposed) it.onError(RocketRequestFailedException(request, e))
            }
        }
    }
}
