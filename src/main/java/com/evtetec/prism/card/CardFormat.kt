/*
 * Lists the four layout formats a card can take.
 */
package com.evtetec.prism.card

enum class CardFormat {
    INLINE,
    STACKED,
    IMMERSIVE,
    GRID
}
