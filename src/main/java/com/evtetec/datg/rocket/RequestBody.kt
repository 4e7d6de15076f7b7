/*
 * Holds a request body's text and the format it is sent as.
 */
package com.evtetec.datg.rocket

data class RequestBody(var contents: String, val bodyType: Type = Type.STRING) {
    enum class Type {
        STRING, JSON, XML, URL_ENCODED
    }
}
