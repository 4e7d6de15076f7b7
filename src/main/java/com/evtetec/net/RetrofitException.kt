/*
 * Turns any Throwable from a Retrofit call into a RetrofitException whose Type classifies it. HTTP
 * errors are sorted by status code, I/O errors by exception class, and anything else becomes
 * UNEXPECTED. asRetrofitException picks the branch and hands off to one of three private
 * factories. Only the HTTP path records a URL and the Retrofit Response, and the original
 * throwable is kept as the cause in every case.
 */
package com.evtetec.net

import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class RetrofitException(message: String?, val url: String?, val response: Response<*>?, val type: Type, exception: Throwable) : RuntimeException(message, exception) {

/**
 * peek() reads the error body through a separate view, so the response's own source is not
 * consumed; with no response or no error body the text is empty.
 */
override fun toString(): String = (response?.errorBody()?.source()?.peek()?.readUtf8().orEmpty()).let { responseError -> "${super.toString()} : $type : $url : $responseError" }

    /**
     * Six status codes get their own value, and any other status maps to HTTP; IOExceptions other
     * than timeout and unknown host map to NETWORK.
     */
    enum class Type {
        NETWORK,
        NETWORK_SOCKET_TIMEOUT,
        NETWORK_UNKNOWN_HOST,
        HTTP,
        HTTP_BAD_REQUEST,
        HTTP_NOT_AUTHORIZED,
        HTTP_FORBIDDEN,
        HTTP_NOT_FOUND,
        HTTP_INTERNAL_SERVER_ERROR,
        HTTP_BAD_GATEWAY,
        UNEXPECTED
    }
}

/**
 * Already-wrapped exceptions come back unchanged, so calling this more than once is harmless.
 */
fun Throwable.asRetrofitException(): RetrofitException {
    if (this is RetrofitException) {
        return this
    }
    // We had non-200 http error
    if (this is HttpException) {
        // response() can be null, and then the HTTP error is reported as UNEXPECTED; otherwise the
        // URL comes from the raw OkHttp request.
        response()?.let {
            return httpError(it.raw().request.url.toString(), it, this)
        } ?: return unexpectedError(this)
    }
    // A network error happened
    if (this is IOException) {
        // Covers SocketTimeoutException and UnknownHostException, which networkError then tells
        // apart.
        return networkError(this)
    }
    // We don't know what happened. We need to simply convert to an unknown error
    return unexpectedError(this)
}

private fun httpError(url: String, response: Response<*>, httpException: HttpException): RetrofitException {
    // For example, a 404 with reason "Not Found" gives "404 Not Found".
    val message = "${response.code()} ${response.message()}"
    // For example, 401 gives HTTP_NOT_AUTHORIZED, while 503 has no case of its own and falls to
    // HTTP.
    val type = when (httpException.code()) {
        400 -> RetrofitException.Type.HTTP_BAD_REQUEST
        401 -> RetrofitException.Type.HTTP_NOT_AUTHORIZED
        403 -> RetrofitException.Type.HTTP_FORBIDDEN
        404 -> RetrofitException.Type.HTTP_NOT_FOUND
        500 -> RetrofitException.Type.HTTP_INTERNAL_SERVER_ERROR
        502 -> RetrofitException.Type.HTTP_BAD_GATEWAY
        else -> RetrofitException.Type.HTTP
    }
    return RetrofitException(message, url, response, type, httpException)
}

private fun networkError(exception: IOException): RetrofitException {
    val type = when (exception) {
        is SocketTimeoutException -> RetrofitException.Type.NETWORK_SOCKET_TIMEOUT
        is UnknownHostException -> RetrofitException.Type.NETWORK_UNKNOWN_HOST
        else -> RetrofitException.Type.NETWORK
    }
    // An IOException carries no URL or response, so both are null.
    return RetrofitException(exception.message, null, null, type, exception)
}

private fun unexpectedError(exception: Throwable): RetrofitException {
    return RetrofitException(exception.message, null, null, RetrofitException.Type.UNEXPECTED, exception)
}
