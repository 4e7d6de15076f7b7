/*
 * Extends RegularAttributes with an autoplay flag and non-null secondary text.
 */
package com.evtetec.prism.card

interface EnhancedAttributes : RegularAttributes {
    val autoplay: Boolean
    val secondaryText: String
}
