/*
 * Pairs each card selection state with its string tag.
 */
package com.evtetec.prism.card

enum class CardSelectionState(val state: String) {
    SELECTED("card_selected"),
    UNSELECTED("card_unselected")
}
