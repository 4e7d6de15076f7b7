/*
 * Lead data in which immersive defaults to true and entities to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueLead(
        val immersive: Boolean = true,
        val entities: List<Entity>? = null
        )
