package com.evtetec.pinwheel.v2

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

/**
 * A [PinwheelAdapterV2] that tells consumers through [pagingEvents] when more items should be
 * added.
 *
 * @param prefetchDistance How close to the end of the current list a bound position has to be
 * before [pagingEvents] emits a [PagingEvent]. A [PagingEvent] is fired when
 * prefetchDistance + position - itemCount is >= 0.
 */
class PinwheelPagedAdapterV2<ItemType, EventType : Any>(
    private val prefetchDistance: Int,
    itemAdapters: Set<PinwheelItemAdapterV2<in ItemType, EventType, *>>,
    diffUtilItemCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out ItemType, EventType, *>>,
    diffBackgroundThreadExecutor: Executor? = null
) : PinwheelAdapterV2<ItemType, EventType>(itemAdapters, diffUtilItemCallback, diffBackgroundThreadExecutor) {

    /**
     * Subscribers get only the events emitted after they subscribe. Nothing is replayed.
     */
    private val pagingEventPublisher = PublishSubject.create<PagingEvent>()
    private var lastAccessedPosition = 0

    override fun onBindViewHolder(viewHolder: PinwheelViewHolder, position: Int) {

        // Checked before binding, so every bind within range emits again. With prefetchDistance 5
        // and itemCount 20, position 15 gives 0 and fires, but position 14 gives -1 and does not.
        checkAndNotifyPagingIfNeeded(position)
        super.onBindViewHolder(viewHolder, position)
    }

    private fun checkAndNotifyPagingIfNeeded(accessedPosition: Int) {

        val prefetchNumber = prefetchDistance + accessedPosition - itemCount
        if (prefetchNumber >= 0) {
            pagingEventPublisher.onNext(PagingEvent)
        }
        // Kept so a list change can recheck against the last bound position without waiting for
        // another bind.
        lastAccessedPosition = accessedPosition
    }

    override fun onCurrentListChanged(previousList: List<PinwheelDataItemV2<out ItemType, EventType, *>>,
                                      currentList: List<PinwheelDataItemV2<out ItemType, EventType, *>>
    ) {
        // An empty list never triggers a paging check from here.
        if (currentList.isNotEmpty()) {
            val positionToAccess = currentList.size - 1
            // Clamped to the last index, so a list shorter than the last bound position is checked
            // at its end.
            val accessPosition = Math.min(lastAccessedPosition, positionToAccess)
            checkAndNotifyPagingIfNeeded(accessPosition)
        }
    }

    /**
     * An [Observable] of [PagingEvent]s notifying this component that it needs more items to be
     * added.
     */
    fun pagingEvents(): Observable<PagingEvent> = pagingEventPublisher.hide()

    /**
     * Notifies this component that more items need to be added to the [PinwheelPagedAdapterV2].
     */
    object PagingEvent
}
