package com.evtetec.breadcrumb

import java.util.concurrent.ConcurrentHashMap

/**
 * Declares how to open, annotate and close named signposts keyed by a string id, and how to add
 * attributes to an open one.
 */
interface BreadcrumbActions {
    fun beginSignpost(id: String, name: String, attributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap())

    fun breadcrumb(signpostId: String, eventId: String)

    fun endSignpost(id: String, result: Signpost.Result)

    fun setAttributeToSignpost(signpostId: String, attribute: String, value: Any)

    fun putAttributesToSignpost(signpostId: String, attributes: Map<String, Any>)
}
