/*
 * Component whose data payload is a Title, tagged with a type string.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleComponent(
        override val type: String,
        override val data: Title
) : Component<Title>
