package com.evtetec.pinwheel.v2

/**
 * Default implementation of [PinwheelItemAdapterRegistry] that uses
 * a [MutableMap] to associate the layoutId for [PinwheelItemAdapterV2]
 * of type [DataType], [EventType] and [ViewHolderType]. Layout ids
 * of the item adapters must be unique.
 * @param itemAdapters The set of item adapters that can contain
 * different data and view holder types, but must share
 * a common event type.
 */
class DefaultPinwheelItemAdapterRegistry(
    itemAdapters: Set<PinwheelItemAdapterV2<*, *, *>>
) : PinwheelItemAdapterRegistry {
    /**
     * associateBy keeps the last adapter for a repeated layoutId, so duplicates in the constructor
     * set are silently dropped.
     */
    private val itemAdapters = itemAdapters.associateBy(PinwheelItemAdapterV2<*, *, *>::layoutId).toMutableMap()

    /**
     * Registers the item adapter with the registry.
     * @param itemAdapter The item adapter used to create the
     * view holder and bind the data.
     * @return Returns if the registration was successful.
     */
    override fun register(itemAdapter: PinwheelItemAdapterV2<*, *, *>): Boolean {
        var retVal = false

        // The first registration wins. A later adapter with a taken layoutId is ignored and false
        // is returned.
        if (itemAdapters[itemAdapter.layoutId] == null) {
            itemAdapters[itemAdapter.layoutId] = itemAdapter
            retVal = true
        }

        return retVal
    }

    /**
     * Retrieves the item adapter based on the layoutId that was
     * passed in when it was registered.
     * @param itemType The layout id the item adapter was registered with.
     * @return Returns the [PinwheelItemAdapterV2]
     */
    override fun itemAdapter(itemType: Int): PinwheelItemAdapterV2<*, *, *>? {
        // Returns null for a layout id that was never registered.
        return itemAdapters[itemType]
    }
}
