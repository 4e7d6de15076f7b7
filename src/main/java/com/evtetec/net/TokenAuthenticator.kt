/*
 * Answers OkHttp auth challenges by retrying the failed request with a token refreshed for its
 * URL, until the retry limit is passed.
 */
package com.evtetec.net

import com.evtetec.networking.retryCount
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val retries: Int, private val networkTokenProvider: NetworkTokenProvider): Authenticator {
    override fun authenticate(route: Route?, response: Response) : Request? {
        // With retries = 2, responses with counts 0, 1 and 2 are retried, and the one with count 3
        // gets null, which makes OkHttp stop.
        if (retries < response.retryCount()) {
            return null
        }

        return networkTokenProvider.refreshToken(response.request.url.toString())?.let {
            response.request.newBuilder().removeHeader(it.name).addHeader(it.name, it.token).build()
        }
    }
}
