package com.evtetec.ui.widgets.carousel

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Acts as a wrapping layer between the carousel adapter and the actual recycler view.
 * It tells the recycler view that there are an infinite number of items, but the
 * actual data it manages is from the carousel adapter.
 */
internal class CircularAdapter(val adapter: CarouselView.Adapter?) : RecyclerView.Adapter<PageViewHolder>() {
  /**
   * -1 when no carousel adapter is set.
   */
  internal val trueCount: Int
    get() = adapter?.count ?: -1

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
    return PageViewHolder(requireNotNull(adapter).createPageView(parent, viewType))
  }

  override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
    // Throws IllegalArgumentException without a carousel adapter, and lets adapter be used as
    // non-null below.
    requireNotNull(adapter)

    //  Offset the position to get the "true" position in the carousel adapter data list.
    val truePosition = position.rem(trueCount)

    // Example: raw position 1073741822 with 3 items binds page 2.
    adapter.bindPageView(holder.itemView, truePosition)
  }

  /**
   * Two or more pages report Int.MAX_VALUE so the list never ends in practice; a count of zero or
   * one is reported as is.
   */
  override fun getItemCount(): Int {
    //  Big bad hack to give RecyclerView a "circular" list of items to work with.
    //  RecyclerView doesn't know the actual true count of the data in the "adapter" field, so this makes it seem infinite.
    return if (trueCount > 1) Integer.MAX_VALUE else trueCount
  }
}
