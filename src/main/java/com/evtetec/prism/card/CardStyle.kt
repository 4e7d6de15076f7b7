/*
 * Holds a card's display options, each with a default, so CardStyle() gives a high-visibility,
 * edge-to-edge, single-column card with no item width or aspect ratio.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.prism.ItemWidth

data class CardStyle(
    val visibility: Visibility = Visibility.HIGH,
    val decoration: Decoration = Decoration.EDGE_TO_EDGE,
    val columnSpan: ColumnSpanType = ColumnSpanType.SINGLE_COLUMN,
    val spanText: String = "",
    val itemWidth: ItemWidth? = null,
    val mediaAspectRatio: AspectRatio? = null
) {
    enum class Visibility {
        HIGH, LOW
    }

    enum class Decoration {
        EDGE_TO_EDGE, INSET
    }

    enum class ColumnSpanType {
        SINGLE_COLUMN, HALF_GRID, FILL_GRID
    }
}
