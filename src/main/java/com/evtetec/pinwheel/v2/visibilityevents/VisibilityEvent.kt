package com.evtetec.pinwheel.v2.visibilityevents

/**
 * Events received when the visibility of a view or column changes.
 *
 * @param id Can be anything to check for equality
 */
abstract class VisibilityEvent private constructor(val id: Any) {

    /**
     * Received when the view becomes visible.
     */
    class BecameVisible(id: Any): VisibilityEvent(id)

    /**
     * Received when the view goes under 50% visible.
     */
    class WentUnder50PercentVisible(id: Any): VisibilityEvent(id)

    /**
     * Received when the view goes over 50% visible.
     */
    class WentOver50PercentVisible(id: Any): VisibilityEvent(id)

    /**
     * Received when the view becomes hidden.
     */
    class BecameHidden(id: Any): VisibilityEvent(id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Subclasses are compared too, so BecameVisible(1) never equals BecameHidden(1) even
         * though the ids match.
         */
        if (javaClass != other?.javaClass) return false

        other as VisibilityEvent

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Based only on id, which agrees with equals because equal events always share an id.
        return id.hashCode()
    }
}
