package com.evtetec.pinwheel.v2

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRegistry
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor

/**
 * RecyclerView adapter used to maintain a list of data of type [ItemType]
 * wrapped as a [PinwheelDataItemV2].
 * @param itemAdapters A set of adapters used to create the view holder of
 * type [PinwheelViewHolder] and to bind data to the view in the view holder.
 * The [EventType] of the item adapters must match the [EventType] for the
 * [PinwheelAdapterV2].
 * @param diffUtilItemCallback Callback used to determine if the items represent
 * the same object and if their contents are the same.
 * The generic type must be the same as the [PinwheelDataItemV2].
 * @param diffBackgroundThreadExecutor Executor used to compute the diff between
 * two lists to be evaluated for differences.  The diff
 * computation will be done on a background thread.
 * Defaults to null.
 * @param visibilityEventsGeneratorRegistry Defaults to null.
 * Registry used to hold references to visibility event
 * generators used to generate [VisibilityEvent].
 * @param ItemType The data type that is being used to populate the adapter.
 * @param EventType The event type that the adapter publishes.
 */
open class PinwheelAdapterV2<ItemType, EventType : Any>(
    itemAdapters: Set<PinwheelItemAdapterV2<in ItemType, *, *>>,
    diffUtilItemCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out ItemType, EventType, *>>,
    diffBackgroundThreadExecutor: Executor? = null,
    private val visibilityEventsGeneratorRegistry: VisibilityEventsGeneratorRegistry? = null
) : ListAdapter<PinwheelDataItemV2<out ItemType, EventType, *>, PinwheelViewHolder>(
    AsyncDifferConfig.Builder<PinwheelDataItemV2<out ItemType, EventType, *>>(diffUtilItemCallback)
        .setBackgroundThreadExecutor(diffBackgroundThreadExecutor)
        .build()
), PinwheelAdapterDelegate by DefaultPinwheelViewHolderFactory(DefaultPinwheelItemAdapterRegistry(itemAdapters), DefaultPinwheelViewHolderCache()) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * This single subject merges the events from every bound item; cardEvents exposes it hidden,
     * so callers cannot push events.
     */
    private val events = PublishSubject.create<EventType>()
    private val viewHolderDisposableMap = mutableMapOf<RecyclerView.ViewHolder, Disposable>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinwheelViewHolder = create(parent, viewType)

    override fun onBindViewHolder(viewHolder: PinwheelViewHolder, position: Int) {
        // A holder bound again without being recycled would keep forwarding events from its
        // previous item, so that subscription is disposed first.
        viewHolderDisposableMap.remove(viewHolder)?.let { compositeDisposable.remove(it) }

        // The subscription is kept per holder for later disposal. It is also added to
        // compositeDisposable so that destroy can end every subscription at once.
        viewHolderDisposableMap[viewHolder] = getItem(position).bindInternal(viewHolder)
            .subscribe { events.onNext(it) }
            .addTo(compositeDisposable)
    }

    /**
     * Disposing on recycle keeps a pooled holder silent until it is bound again. Visibility
     * tracking for its view is also removed.
     */
    override fun onViewRecycled(viewHolder: PinwheelViewHolder) {
        viewHolderDisposableMap.remove(viewHolder)?.let { compositeDisposable.remove(it) }
        visibilityEventsGeneratorRegistry?.unregisterFromVisibilityEvents(viewHolder.itemView)
        viewHolder.onViewRecycled()
    }

    /**
     * Overrides the super's method that gets the item type for the given position.
     * @return Retrieves the item view type, which is the layout id associated with
     * the [PinwheelItemAdapterV2].
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemAdapter.layoutId

    /**
     * Overrides the super's method that gets the stable identifier.
     * @param position The position where the StableId is being requested.
     * @return The identifier associated with the item in the list at the supplied position.
     */
    override fun getItemId(position: Int): Long = getItem(position).identifier()

    /**
     * Method that exposes the user events that have taken place over the
     * collection of views managed by the [PinwheelAdapterV2].
     * @return Returns an [Observable] of the type [EventType].
     */
    fun cardEvents(): Observable<EventType> = events.hide()

    /**
     * Destroys the adapter which performs the cleanup.
     * Cleanups includes disposing any disposables on the
     * [CompositeDisposable] that have been added over the lifecycle
     * of the adapter.
     */
    fun destroy() {
        // clear, unlike dispose, leaves the composite usable, so binds made after destroy still
        // subscribe. The events subject is not completed, so cardEvents subscribers receive no
        // terminal signal.
        compositeDisposable.clear()
    }
}
