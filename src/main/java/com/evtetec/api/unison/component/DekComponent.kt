/*
 * A component whose data is a Dek, tagged with a type string.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DekComponent(
    override val type: String,
    override val data: Dek
) : Component<Dek>
