package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

/**
 * Represents a component that wraps a list of cards through [ComponentDataCardList] class.
 */
@JsonClass(generateAdapter = true)
data class CardListComponent(
    override val type: String,
    override val data: ComponentDataCardList
) : Component<ComponentDataCardList>
