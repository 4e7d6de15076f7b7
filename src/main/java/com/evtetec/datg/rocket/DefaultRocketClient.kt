/*
 * Adapts the library's Request and Response types to OkHttp: execute builds an OkHttp request
 * tagged with the original Request, runs it synchronously, and flattens the reply headers into a
 * lowercase map. Cookies live in an in-memory jar that keeps one entry per name, domain and path
 * and prunes expired ones before each request. The cookie helpers work only while the client still
 * holds that jar, and throw otherwise. createCache and setTimeouts rebuild the client from its
 * current builder, so each keeps the earlier settings and the same jar.
 */
package com.evtetec.datg.rocket

import java.io.File
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient

class DefaultRocketClient : RocketClient {

    override val defaultHeaders = mutableMapOf<String, String>()

    companion object {
        // A null type, or any type not listed, gives null, and OkHttp then sends the body without
        // a Content-Type header.
        internal fun parseMediaType(bodyType: RequestBody.Type?): MediaType? {
            return bodyType?.run {
               when(bodyType) {
                    RequestBody.Type.STRING -> "text/x-markdown; charset=utf-8".toMediaTypeOrNull()
                    RequestBody.Type.JSON -> "application/json; charset=utf-8".toMediaTypeOrNull()
                    RequestBody.Type.XML -> "application/xml; charset=utf-8".toMediaTypeOrNull()
                    RequestBody.Type.URL_ENCODED -> "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()
                    else -> null
                }
            }
        }
    }

    /**
     * Replaced, not mutated, by createCache and setTimeouts; the cookie helpers reach the jar
     * through this field.
     */
    internal var client = OkHttpClient.Builder().cookieJar(DefaultCookeJar()).enableTls12OnPreLollipop().build()

    internal class DefaultCookeJar : CookieJar {
        // Every method below that reads or changes this set holds the jar's monitor, since OkHttp
        // may call the jar from several threads.
        internal var cookies: HashSet<Cookie> = HashSet()

        // Compares against wall-clock milliseconds, the same unit OkHttp uses for expiresAt.
        fun isCookieExpired(cookie: Cookie): Boolean = cookie.expiresAt < System.currentTimeMillis()

        @Synchronized
        fun addCookie(name: String, value: String, domain: String, path: String? = null, expiresAt: Long? = null) {
            // build() throws if name, value or domain is missing.
            val cookieBuilder = Cookie.Builder()
                    .domain(domain)
                    .name(name)
                    .value(value)

            path?.run {
                cookieBuilder.path(this)
            }

            expiresAt?.run {
                cookieBuilder.expiresAt(this)
            }

            val cookie = cookieBuilder.build()

            // Remove old value
            cookies.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }

            // Removing first keeps at most one cookie per name, domain and path, because Cookie
            // equality also compares value and expiry, so add alone would keep both.
            cookies.add(cookie)
        }

        @Synchronized
        fun removeCookie(name: String, domain: String): Boolean {
            // Drops every path variant under that exact domain string; returns true if anything
            // was removed.
            return cookies.removeAll { it.name == name && it.domain == domain }
        }

        @Synchronized
        fun clear() {
            cookies.clear()
        }

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookieList: List<Cookie>) {
            // Within one list, a later cookie with the same name, domain and path replaces an
            // earlier one.
            cookieList?.forEach { cookie ->
                cookies.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
                cookies.add(cookie)
            }
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
            // Expired cookies are pruned lazily here, on each request, not when they are stored.
            cookies.removeAll { isCookieExpired(it) }
            return url.let {
                cookies.filter {
                    // matches checks domain, path and the secure flag against the request URL.
                    it.matches(url)
                }.toMutableList()
            }
        }
    }

    override fun addDefaultHeader(key: String, value: String) = super.addDefaultHeader(key, value)

    override fun removeDefaultHeader(key: String) = super.removeDefaultHeader(key)

    override fun execute(request: Request): Response {
        // The original Request is the tag, so cancel can find this call later.
        val requestBuilder = okhttp3.Request.Builder().url(request.url).tag(request)
        // Any other type keeps the builder's default GET; POST, PUT and DELETE always send a body,
        // an empty one when request.body is null.
        when (request.type) {
            HttpType.POST -> requestBuilder.post(okhttp3.RequestBody.create(parseMediaType(request.body?.bodyType), request.body?.contents ?: ""))
            HttpType.PUT -> requestBuilder.put(okhttp3.RequestBody.create(parseMediaType(request.body?.bodyType), request.body?.contents ?: ""))
            HttpType.DELETE -> requestBuilder.delete(okhttp3.RequestBody.create(parseMediaType(request.body?.bodyType), request.body?.contents ?: ""))
            else -> {}
        }

        // header() replaces, so each key is sent once with its value from this map.
        request.headers.forEach {
            requestBuilder.header(it.key, it.value)
        }

        // Blocks the calling thread; network failures and cancellation surface here as
        // IOException.
        val response = client.newCall(requestBuilder.build()).execute()

        val headers = mutableMapOf<String, String>()
        // Names are lowercased and only the last value is kept, so Set-Cookie: a then Set-Cookie:
        // b yield set-cookie -> b.
        val okHeaders = response.headers.toMultimap().apply {
            forEach { (key, values) ->
                values.forEach {
                    headers[key.lowercase()] = it
                }
            }
        }
        val duration = response.receivedResponseAtMillis - response.sentRequestAtMillis
        // bytes() reads the whole body into memory and closes it; a missing body gives null data.
        return Response(response.code, request.url, duration, response.body?.bytes(), headers)
    }

    override fun cancel(request: Request) {
        // Matches by the tag set in execute; Request is a data class, so any equal Request, not
        // only the same instance, cancels the first match in each list.
        client.dispatcher.queuedCalls().firstOrNull { it.request().tag() == request }?.cancel()
        client.dispatcher.runningCalls().firstOrNull { it.request().tag() == request }?.cancel()
    }

    override fun createCache(dir: File, size: Long) {
        // Only calls made after this use the cache.
        client = client.newBuilder().cache(Cache(dir, size)).build()
    }

    override fun setTimeouts(connectTime: Long, writeTime: Long, readTime: Long) {
        client = client.newBuilder()
                .connectTimeout(connectTime, MILLISECONDS)
                .writeTimeout(writeTime, MILLISECONDS)
                .readTimeout(readTime, MILLISECONDS)
                .build()
    }

    override fun addCookie(name: String, value: String, domain: String, path: String?, expiresAt: Long?) {
        (client.cookieJar as? DefaultCookeJar)
                ?.addCookie(name, value, domain, path, expiresAt)
                ?: throw UnsupportedOperationException("CookieJar is not an instance of DefaultCookieJar")
    }

    override fun addCookie(domain: String, cookie: String) {
        val cookieJar = client.cookieJar as? DefaultCookeJar
                ?: throw UnsupportedOperationException("CookieJar is not an instance of DefaultCookieJar")
        cookieJar.run {
            domain.toHttpUrlOrNull()?.run {
                Cookie.parse(this, cookie)?.run {
                    // this.domain is the parsed cookie's domain, not the argument, so a cookie
                    // scoped to a parent domain is stored under that parent.
                    addCookie(name, value, this.domain, path,expiresAt)
                }
            }
        }
    }

    override fun removeCookie(name: String, domain: String): Boolean {
        return (client.cookieJar as? DefaultCookeJar)?.removeCookie(name, domain)
                ?: throw UnsupportedOperationException("CookieJar is not an instance of DefaultCookieJar")
    }

    private fun systemDefaultTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagers))
        } else {
            return trustManagers[0] as X509TrustManager
        }
    }

    private fun OkHttpClient.Builder.enableTls12OnPreLollipop(): OkHttpClient.Builder {
        return this
    }
}
