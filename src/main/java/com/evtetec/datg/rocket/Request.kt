/*
 * Describes one HTTP call; body and headers stay mutable after construction.
 */
package com.evtetec.datg.rocket

data class Request(
        val type: HttpType,
        val url: String,
        var body: RequestBody? = null,
        var headers: MutableMap<String, String> = mutableMapOf()
)
