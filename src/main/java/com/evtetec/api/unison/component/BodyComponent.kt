/*
 * Pairs a type string with a Body payload as a component.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BodyComponent(
    override val type: String,
    override val data: Body
) : Component<Body>
