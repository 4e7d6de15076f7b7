/*
 * Component holding a type string and an Empty payload; both required.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmptyComponent(
    override val type: String,
    override val data: Empty
) : Component<Empty>
