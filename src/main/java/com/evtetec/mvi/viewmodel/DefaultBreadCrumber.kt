/*
 * Keeps the most recent breadcrumbs in a concurrent queue capped at the given capacity, and
 * crumbs() returns them oldest first as a copied list.
 */
package com.evtetec.mvi.viewmodel

import com.evtetec.extension.nameWithoutPackage
import com.evtetec.log.DevLog
import com.evtetec.telx.model.BreadCrumb
import java.util.concurrent.ConcurrentLinkedQueue

class DefaultBreadCrumber(private val capacity: Int) : BreadCrumber {

    private val queue = ConcurrentLinkedQueue<BreadCrumb>()

    init {
        DevLog.debug("Breadcrumber Capacity: $capacity")
    }

    override fun add(identifier: Any, type: BreadcrumbType, crumb: Any) {
        DevLog.debug("Breadcrumber identifier: ${identifier.nameWithoutPackage()}")
        DevLog.debug("Breadcrumber crumb: $crumb")
        queue.add(BreadCrumb(type.name, identifier.nameWithoutPackage(), crumb.toString(), System.currentTimeMillis(), null, null))
        // Oldest crumbs leave from the head: with capacity 3, a fourth add leaves crumbs two to
        // four. A capacity of zero or less empties the queue on every add.
        while (queue.size > capacity) queue.poll()
    }

    override fun crumbs(): List<BreadCrumb> {
        return queue.toList()
    }
}
