/*
 * Moshi models for a node, which has optional header and footer banners and a list of components.
 * NodeComponent carries a Node as its typed payload, so nodes can nest inside components.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

/**
 * components falls back to an empty list when the JSON leaves it out, so it is never null.
 */
@JsonClass(generateAdapter = true)
data class Node(
    val header: NodeBanner?,
    val footer: NodeBanner?,
    val components: List<Component<*>> = emptyList()
)

@JsonClass(generateAdapter = true)
data class NodeBanner(val title: String?)

@JsonClass(generateAdapter = true)
data class NodeComponent(
    override val type: String,
    override val data: Node
) : Component<Node>

@JsonClass(generateAdapter = true)
data class Title(val plaintext: String?)

@JsonClass(generateAdapter = true)
data class InterestTagComponentData(val id: String?, val title: String?)
