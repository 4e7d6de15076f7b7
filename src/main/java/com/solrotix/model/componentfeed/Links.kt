/*
 * Pairs optional Mobile and Web values, both null by default, for Moshi's generated adapter.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    val mobile: Mobile? = null,
    val web: Web? = null
)
