package com.evtetec.net

import retrofit2.Response

class RetrofitException(message: String?, val url: String?, val response: Response<*>?, val type: Type, exception: Throwable) : RuntimeException(message, exception) {

/**
 * Appends the error body text, or an empty string when there is no response or body.
 */
override fun toString(): String = (response?.errorBody()?.string().orEmpty()).let { responseError -> "${super.toString()} : $type : $url : $responseError" }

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
