package com.evtetec.pinwheel.v2

import io.reactivex.Observable

/**
 * Class that wraps the item and the [PinwheelItemAdapterV2]
 * so the item and view holder may be bound by the adapter.
 * @param data The [DataType] wrapped by the [PinwheelDataItemV2].
 * @param itemAdapter The [PinwheelItemAdapterV2] that will create
 * the view holder and bind the item to the view held by the view holder.
 * @property identifier A function that provides the stable id of the
 * item.  Defaults to the hash code of [data], or 0 if it is null.
 * @property itemAdapter The [PinwheelItemAdapterV2]
 * @property layoutId The layout id of the [PinwheelItemAdapterV2]
 * @param DataType The generic type of the data contained in the
 * [PinwheelDataItemV2].
 * @param EventType The generic type of the event that the [PinwheelAdapterV2]
 * will publish. The [EventType] of the item adapter must match the [EventType]
 * of the wrapped data item.
 */
class PinwheelDataItemV2<DataType, EventType, ViewHolderType : PinwheelViewHolder>(
    val data: DataType,
    itemAdapter: PinwheelItemAdapterV2<in DataType, EventType, ViewHolderType>,
    val identifier: () -> Long = {
        data?.hashCode()?.toLong() ?: 0
    }
) {
    // This unchecked cast is sound only for passing data back in. The in-projected adapter accepts
    // DataType, so using it as exactly DataType only narrows what it is handed. By default
    // identifier hashes data, so equal data gives equal ids.
    val itemAdapter: PinwheelItemAdapterV2<DataType, EventType, ViewHolderType> = itemAdapter as PinwheelItemAdapterV2<DataType, EventType, ViewHolderType>
    val layoutId: Int
        get() = itemAdapter.layoutId

    // The bind goes through the item's own adapter, so the data keeps this item's DataType rather
    // than the adapter set's wildcard.
    internal fun bindInternal(viewHolder: PinwheelViewHolder): Observable<EventType> = itemAdapter.bindInternal(viewHolder, data)
}
