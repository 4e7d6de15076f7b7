/*
 * Answers any request whose full URL string is a key in the map with a 200 JSON response whose
 * body is read from the mapped asset path. Every other request goes on down the chain unchanged,
 * so only the listed URLs are mocked.
 */
package com.evtetec.net

import android.content.res.AssetManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Local asset interceptor for mocking out HTTP responses to allow testing without making HTTP/API calls.
 */
class MockInterceptor(
        private val assetManager: AssetManager,
        private val responseMap: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The lookup uses the whole URL, query string included, so a map key must match it
        // exactly.
        val uri = chain.request().url.toString()
        val responseString = responseMap[uri]

        responseString?.let {
            return Response.Builder()
                    .code(200)
                    .message("MOCKED")
                    .body(fileContent(responseString).toResponseBody("application/json".toMediaType()))
                    .request(chain.request())
                    .protocol(Protocol.HTTP_2)
                    .build()
        }

        return chain.proceed(chain.request())
    }

    private fun fileContent(filePath: String): String {
        val lines = assetManager.open(filePath).bufferedReader().readLines()

        val builder = StringBuilder()
        for (lineIndex in lines.indices) {
            // Lines are joined with newlines but none is added after the last line, so a trailing
            // newline in the asset is dropped.
            builder.append(lines[lineIndex] + if (lineIndex < lines.size - 1) "\n" else "")
        }

        return builder.toString()
    }
}
