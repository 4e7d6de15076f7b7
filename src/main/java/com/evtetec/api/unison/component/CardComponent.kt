package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

/**
 * Represents a component that wraps info about a card through [ComponentDataCard] class.
 */
@JsonClass(generateAdapter = true)
data class CardComponent(
    override val type: String,
    override val data: ComponentDataCard
) : Component<ComponentDataCard>
