/*
 * Turns the platform's accessibility caption style into the walkman CaptionStyle, copying the
 * colors directly and mapping the typeface and edge type.
 */
package com.evtetec.dtci.media.player.base.caption

import android.graphics.Typeface
import android.view.accessibility.CaptioningManager
import android.view.accessibility.CaptioningManager.CaptionStyle.EDGE_TYPE_DEPRESSED
import android.view.accessibility.CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW
import android.view.accessibility.CaptioningManager.CaptionStyle.EDGE_TYPE_RAISED

import com.evtetec.datg.walkman.model.CaptionStyle
import com.evtetec.datg.walkman.model.CaptionStyle.EdgeType

/**
 * The text size comes from the caller, not from the style, and a style with no typeface falls back
 * to Typeface.MONOSPACE.
 */
fun CaptioningManager.CaptionStyle.toWalkmanCaptionStyle(textSize: Int) = CaptionStyle(
        foregroundColor,
        textSize,
        walkmanCaptionEdgeType(edgeType),
        typeface ?: Typeface.MONOSPACE,
        backgroundColor,
        windowColor
)

/**
 * Any edge type besides drop shadow, raised or depressed, such as outline, becomes NONE.
 */
private fun walkmanCaptionEdgeType(edgeType: Int): EdgeType {
    return when (edgeType) {
        EDGE_TYPE_DROP_SHADOW -> EdgeType.DROP_SHADOW
        EDGE_TYPE_RAISED -> EdgeType.RAISED
        EDGE_TYPE_DEPRESSED -> EdgeType.DEPRESSED
        else -> EdgeType.NONE
    }
}
