/*
 * Wraps a request failure; the message defaults to the cause's message.
 */
package com.evtetec.datg.rocket

class RocketRequestFailedException(
        val request: Request,
        cause: Throwable,
        detailMessage: String? = cause.message
) : Exception("Rocket request failed: $detailMessage\nRequest: $request", cause)
