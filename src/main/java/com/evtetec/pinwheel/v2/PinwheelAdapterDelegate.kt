/*
 * Contracts that split an adapter delegate into three roles: a registry from view type to item
 * adapter, a cache of pre-inflated view holders, and a factory that creates holders for each view
 * type.
 */
package com.evtetec.pinwheel.v2

import android.view.ViewGroup

interface PinwheelItemAdapterRegistry {
    /**
     * Returns a Boolean that reports whether the registration took place.
     */
    fun register(itemAdapter: PinwheelItemAdapterV2<*, *, *>): Boolean
    /**
     * Null when no adapter is registered for itemType.
     */
    fun itemAdapter(itemType: Int): PinwheelItemAdapterV2<*, *, *>?
}

interface PinwheelViewHolderCache {
    fun get(itemAdapter: PinwheelItemAdapterV2<*, *, *>): PinwheelViewHolder?
    fun populate(viewGroup: ViewGroup, typesToInflate: List<Pair<PinwheelItemAdapterV2<*, *, *>, Int>>)
}

interface PinwheelViewHolderFactory {
    fun create(viewGroup: ViewGroup, viewType: Int): PinwheelViewHolder
}

/**
 * What a pinwheel adapter hands on: registering item adapters, caching and creating view holders.
 */
interface PinwheelAdapterDelegate : PinwheelItemAdapterRegistry, PinwheelViewHolderCache, PinwheelViewHolderFactory
