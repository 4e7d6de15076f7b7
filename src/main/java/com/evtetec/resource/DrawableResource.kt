/*
 * Models a drawable given either as a resource id or as a ready Drawable.
 */
package com.evtetec.resource

import android.graphics.drawable.Drawable

sealed class DrawableResource {

    data class Id(val id: Int) : DrawableResource()

    data class Instance(val drawable: Drawable) : DrawableResource()

    /**
     * Needs no else branch because the class is sealed, so a new subclass will not compile here
     * until it is handled.
     */
    fun <R> whenThis(
        isId: (id: Int) -> R,
        isReference: (reference: Drawable) -> R
    ): R =
        when (this) {
            is Id -> isId(id)
            is Instance -> isReference(drawable)
        }
}
