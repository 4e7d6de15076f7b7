/*
 * Keeps pre-inflated view holders in a queue for each item adapter so they can be reused instead
 * of inflated on demand. populate installs a fresh queue for each requested adapter and starts
 * asynchronous inflation, and each finished inflation adds one holder. get removes one holder from
 * that adapter's queue. Holders appear only after their inflation callback has run, so get may
 * return null right after populate.
 */
package com.evtetec.pinwheel.v2

import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.evtetec.log.DevLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

class DefaultPinwheelViewHolderCache : PinwheelViewHolderCache {
    private val viewHolderCache: ConcurrentMap<PinwheelItemAdapterV2<*, *, *>, ConcurrentLinkedQueue<PinwheelViewHolder>> =
        ConcurrentHashMap()

    override fun get(itemAdapter: PinwheelItemAdapterV2<*, *, *>): PinwheelViewHolder? {
        val viewHolderQueue = viewHolderCache[itemAdapter]
        // poll gives null when the queue is empty or the adapter was never populated; each holder
        // is handed out once, so a count of 3 allows three hits.
        val viewHolder = viewHolderQueue?.poll()

        DevLog.debug("Returning cached ViewHolder ${viewHolder} for: ${itemAdapter}.  Instances remaining in cache: ${viewHolderQueue?.size}")

        return viewHolder
    }

    override fun populate(
        viewGroup: ViewGroup,
        typesToInflate: List<Pair<PinwheelItemAdapterV2<*, *, *>, Int>>
    ) {
        if (typesToInflate.isNotEmpty()) {
            val asyncLayoutInflater = AsyncLayoutInflater(viewGroup.context)

            // Populating the same adapter again replaces its queue, so unclaimed holders in the
            // old queue are dropped.
            typesToInflate.forEach { (itemAdapter, inflateCount) ->
                val viewHolderQueue = ConcurrentLinkedQueue<PinwheelViewHolder>()

                // Populate the cache with the ViewHolder queue.  This will work even if it remains empty.
                viewHolderCache[itemAdapter] = viewHolderQueue

                // A count of 0 inflates nothing, and get returns null for that adapter.
                repeat(inflateCount) {
                    asyncLayoutInflater.inflate(itemAdapter.layoutId, viewGroup) { view, _, _ ->
                        viewHolderQueue.add(itemAdapter.createViewHolder(view))
                    }
                }
            }
        }
    }
}
