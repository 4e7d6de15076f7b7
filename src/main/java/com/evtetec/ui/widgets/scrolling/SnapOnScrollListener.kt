/*
 * Waits for a RecyclerView to go idle, then asks the SnapHelper which view is snapped and maps
 * that view to its adapter position. The listener hears only positions that differ from the last
 * one recorded, and the position is recorded even when no listener is set.
 */
package com.evtetec.ui.widgets.scrolling

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}

/**
 * Tells the listener the adapter position of the snapped view each time scrolling settles on a new one.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at NO_POSITION, so the first settled snap is always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        // When no layout manager is set or no view is snapped, for example in an empty list, the
        // method returns without reporting.
        val position = snapHelper.findSnapView(layoutManager)?.let(layoutManager::getPosition) ?: return
        if (position != snapPosition) {
            snapPosition = position
            onSnapPositionChangeListener?.onSnapPositionChange(position)
        }
    }
}
