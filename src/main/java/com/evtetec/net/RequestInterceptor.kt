/*
 * Adds the configured headers and query parameters to every request that passes through. The maps
 * are public and mutable, so changes made after construction apply to later requests. When all
 * three maps are empty the request is forwarded unchanged.
 */
package com.evtetec.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Can be used to add headers or
 * to add request query parameters to each network service request
 */
class RequestInterceptor(
        val headers: MutableMap<String, String> = mutableMapOf(),
        val queryParameters: MutableMap<String, String> = mutableMapOf(),
        /** [queryParameters] that should not have encoding applied */
        val encodedQueryParameters: MutableMap<String, String> = mutableMapOf()
    ) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = if (queryParameters.isEmpty() && encodedQueryParameters.isEmpty() && headers.isEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().also {
                addQueryParameters(chain, it)
                addHeaders(it)
            }.build()
        }

        return chain.proceed(requestBuilder)
    }

    private fun addQueryParameters(chain: Interceptor.Chain, requestBuilder: Request.Builder) {
        if (queryParameters.isEmpty() && encodedQueryParameters.isEmpty()) return
        val url = chain.request().url.newBuilder().also { url ->
            for ((key, value) in queryParameters) {
                url.apply {
                    addQueryParameter(key, value)
                }
            }
            for ((key, encodedValue) in encodedQueryParameters) {
                url.apply {
                    addEncodedQueryParameter(key, encodedValue)
                }
            }
        }.build()
        requestBuilder.url(url)
    }

    private fun addHeaders(requestBuilder: Request.Builder) {
        for ((key, value) in headers) {
            // addHeader keeps any existing header of the same name rather than replacing it.
            requestBuilder.addHeader(key, value)
        }
    }
}
