/*
 * Builds the view holder for a view type, which is the layout id of a registered item adapter. A
 * holder from the cache is used when one is available; otherwise a new view is inflated
 * synchronously. Registry and cache calls are delegated to the supplied objects.
 */
package com.evtetec.pinwheel.v2

import android.view.ViewGroup

class DefaultPinwheelViewHolderFactory(
    private val itemAdapterRegistry: PinwheelItemAdapterRegistry,
    private val viewHolderCache: PinwheelViewHolderCache
) : PinwheelAdapterDelegate, PinwheelViewHolderFactory,
    PinwheelItemAdapterRegistry by itemAdapterRegistry, PinwheelViewHolderCache by viewHolderCache {

    override fun create(viewGroup: ViewGroup, viewType: Int): PinwheelViewHolder {
        val itemAdapter = itemAdapter(viewType)

        // An unregistered view type throws IllegalArgumentException instead of returning null.
        return requireNotNull(itemAdapter) { "Cannot create ViewHolder for unregistered type: " + viewType }.let { itemAdapter ->
            viewHolderCache.get(itemAdapter) ?: itemAdapter.createViewHolderInternal(viewGroup.context, viewGroup)
        }
    }
}
