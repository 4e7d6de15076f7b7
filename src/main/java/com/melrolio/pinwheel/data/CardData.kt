package com.melrolio.pinwheel.data

/**
 * Content that can be displayed in a card.
 */
interface CardData {
    val id: String
    val contentType: ContentType
    /**
     * Defaults to full equality; override to compare content only.
     */
    fun isSameContent(other: CardData): Boolean = this == other
}
