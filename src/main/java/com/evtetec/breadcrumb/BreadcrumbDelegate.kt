/*
 * Keeps open signposts in a concurrent map keyed by id and drives each through begin, breadcrumb
 * and end. When one ends, its name and attributes go to the subclass through recordEvent. Calls
 * for an id with no open signpost do nothing.
 */
package com.evtetec.breadcrumb

import java.util.concurrent.ConcurrentHashMap

abstract class BreadcrumbDelegate(private val currentSignposts: ConcurrentHashMap<String, Signpost> = ConcurrentHashMap()) :
    BreadcrumbActions {

    override fun beginSignpost(id: String, name: String, attributes: ConcurrentHashMap<String, Any>) {
        // Reusing an id first closes the old signpost as Unexpected, so it is still recorded
        // before it is replaced.
        if (currentSignposts.containsKey(id)) {
            endSignpost(id, Signpost.Result.Unexpected)
        }
        // The caller's attribute map becomes the signpost's own map, so later attribute writes go
        // into it.
        currentSignposts[id] = Signpost(SignpostId(id, name), customAttributes = attributes).begin()
    }

    override fun breadcrumb(signpostId: String, eventId: String) {
        currentSignposts[signpostId]?.let {
            addTrail(it, eventId).also { breadCrumbedSignpost ->
                breadCrumbedSignpost.breadcrumb(SignpostEventId(eventId))
            }
        }
    }

    override fun endSignpost(id: String, result: Signpost.Result) {
        currentSignposts[id]?.let {
            // Only a signpost with a non-null name is removed and recorded; otherwise it stays in
            // the map.
            it.signpostId.name?.let { name ->
                currentSignposts.remove(id)?.let { removedSignpost ->
                    removedSignpost.end(result).let { endedSignpost ->
                        recordEvent(name, endedSignpost.customAttributes)
                    }
                }
            }
        }
    }

    override fun setAttributeToSignpost(signpostId: String, attribute: String, value: Any) {
        currentSignposts[signpostId]?.customAttributes?.set(attribute, value)
    }

    override fun putAttributesToSignpost(signpostId: String, attributes: Map<String, Any>) {
        currentSignposts[signpostId]?.customAttributes?.putAll(attributes)
    }

    fun currentSignposts() = currentSignposts

    private fun addTrail(signpost: Signpost, eventId: String): Signpost {

        // Trail entries are joined with '|': events "a" then "b" give "a|b".
        signpost.customAttributes[TRAIL_KEY]?.let {
            signpost.customAttributes[TRAIL_KEY] = "$it|$eventId"
        } ?: run {
            signpost.customAttributes[TRAIL_KEY] = eventId
        }

        return signpost
    }

    abstract fun recordEvent(name: String, attributes: Map<String, Any>)

    companion object {
        private const val TRAIL_KEY = "trail"
    }
}
