package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

/**
 * Response wrapping the [EntityLayout] of an Entity page.
 */
@JsonClass(generateAdapter = true)
data class EntityLayoutResponse(
    val layout: EntityLayout
)
