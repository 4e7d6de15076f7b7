/*
 * OkHttp interceptors that add headers before a request proceeds. One adds a single name-and-value
 * token from a provider, and the other copies every pair that a header provider returns.
 */
package com.evtetec.net

import okhttp3.Interceptor
import okhttp3.Response

data class NetworkToken(val name: String, val token: String)

interface NetworkTokenProvider {
    fun token(): NetworkToken?
    fun refreshToken(url: String): NetworkToken?
}

/**
 * Sets the provider's current token, when it has one, as a header of every request.
 */
class TokenInterceptor(private val networkTokenProvider: NetworkTokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(networkTokenProvider.token()?.let {
            // header replaces any header of the same name already on the request; with no token,
            // the original request passes through unchanged.
            chain.request().newBuilder().header(it.name, it.token).build()
        } ?: chain.request())
}

class DynamicHeadersInterceptor(private val headers: RetrofitClient.RequestHeadersProvider) : Interceptor {
    /**
     * headers() is read again on every request, so the values may differ from one call to the
     * next.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().apply { headers.headers().forEach { (k, v) -> header(k, v) } }.build())
}
