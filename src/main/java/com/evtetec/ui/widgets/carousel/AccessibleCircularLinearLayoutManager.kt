/*
 * A linear layout manager that reports accessibility data in terms of the inner adapter's item
 * count when the attached RecyclerView uses a CircularAdapter. It keeps the RecyclerView from
 * attach until detach. Each override looks up that inner count and reduces positions modulo it.
 * Without such a count, it falls back to LinearLayoutManager.
 */
package com.evtetec.ui.widgets.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LinearLayoutManager] that is aware of the circular behaviors of a circular [RecyclerView]
 */
public class AccessibleCircularLinearLayoutManager : LinearLayoutManager {
    /**
     * Null while detached, so every override then falls back to the superclass behaviour.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Same as [LinearLayoutManager]
     */
    public constructor(context: Context) : super(context)

    /**
     * Same as [LinearLayoutManager]
     */
    public constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    /**
     * Same as [LinearLayoutManager]
     */
    public constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromWindow(view: RecyclerView) {
        super.onDetachedFromWindow(view)
        this.recyclerView = null
    }

    override fun getColumnCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Count is null if the view is detached, its adapter is not a CircularAdapter, or the
        // inner adapter is null; a horizontal carousel over 5 items reports 5 columns in a single
        // row.
        val count = (recyclerView?.adapter as? CircularAdapter)?.adapter?.count
        return when {
            count == null -> super.getColumnCountForAccessibility(recycler, state)
            canScrollHorizontally() -> count
            else -> 1
        }
    }

    override fun getRowCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Mirror of the column case: a vertical carousel over 5 items reports 5 rows, and a
        // horizontal one reports 1 row.
        val count = (recyclerView?.adapter as? CircularAdapter)?.adapter?.count
        return when {
            count == null -> super.getRowCountForAccessibility(recycler, state)
            canScrollVertically() -> count
            else -> 1
        }
    }

    override fun onInitializeAccessibilityNodeInfoForItem(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        val count = (recyclerView?.adapter as? CircularAdapter)?.adapter?.count
        if (count != null) {
            // Folds the adapter position into the inner range: with count 5, position 12 gives
            // index 2, so a horizontal item gets row 0, column 2.
            val row = if (canScrollVertically()) getPosition(host) % count else 0
            val column = if (canScrollHorizontally()) getPosition(host) % count else 0
            // Each item spans one row and one column and is marked as neither heading nor
            // selected.
            info.setCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                    row, 1, column, 1, false, false
                )
            )
        } else {
            super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info)
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        (recyclerView?.adapter as? CircularAdapter)?.adapter?.count?.takeIf { it > 0 }?.let { count ->
            event.itemCount = count
            // The takeIf above rules out a modulo by zero; with count 4, fromIndex 10 and toIndex
            // 13 become 2 and 1.
            event.fromIndex %= count
            event.toIndex %= count
            event.currentItemIndex %= count
        }
    }
}
