package com.evtetec.api.unison.component

/**
 * Covariant, so a Component of a subtype passes as a Component of its supertype.
 */
interface Component<out T> {
    val type: String
    val data: T
}
