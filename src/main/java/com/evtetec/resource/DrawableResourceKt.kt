/*
 * Turns a DrawableResource into a Drawable by resolving an id through the Context with
 * requireDrawable, or returning an existing instance unchanged.
 */
@file:JvmName("DrawableResourceKt")

package com.evtetec.resource

import android.content.Context
import android.graphics.drawable.Drawable

import com.evtetec.extensions.requireDrawable

fun DrawableResource.toDrawable(context: Context): Drawable =
    when (this) {
        is DrawableResource.Id -> context.requireDrawable(id)
        is DrawableResource.Instance -> drawable
    }
