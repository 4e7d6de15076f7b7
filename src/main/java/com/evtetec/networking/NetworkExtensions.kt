/*
 * Helpers for placing OkHttp interceptors, counting how many earlier responses led to a response,
 * and setting a bearer Authorization header.
 */
package com.evtetec.networking

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

fun OkHttpClient.Builder.prependInterceptor(interceptor: Interceptor) {
    // Index 0 puts this interceptor ahead of every interceptor already added, so it runs first.
    this.interceptors().add(0, interceptor)
}

fun OkHttpClient.Builder.addInterceptorsInOrder(vararg interceptors: Interceptor?) {
    // Null entries are skipped; the rest are added in argument order.
    interceptors.forEach { it?.let { this.addInterceptor(it) } }
}

fun Response.retryCount(): Int {
    var result = 0
    var priorResponse = priorResponse
    // Each step back through priorResponse adds one, so a first response yields 0.
    while (priorResponse != null) {
        result++
        priorResponse = priorResponse.priorResponse
    }
    return result
}

fun Request.Builder.addAuthorizationHeader(token: String): Request.Builder {
    // Removing first leaves exactly one Authorization header instead of adding a second.
    this.removeHeader("Authorization")
    this.addHeader("Authorization", "Bearer $token")
    return this
}
