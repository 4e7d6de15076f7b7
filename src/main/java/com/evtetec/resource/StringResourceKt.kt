/*
 * Resolves StringResource values to plain strings using a Context; a Formatted value first
 * resolves its Text pattern, then fills it in.
 */
@file:JvmName("StringResourceKt")

package com.evtetec.resource

import android.content.Context

fun StringResource.toString(context: Context): String =
    when (this) {
        is StringResource.Text -> toString(context)
        is StringResource.Formatted -> {
            val resourceString = stringResource.toString(context)

            // Spreads the list as varargs, so the pattern "%s of %d" with ["Page", 3] gives "Page
            // of 3".
            String.format(resourceString, *formatValues.toTypedArray())
        }
    }

fun StringResource.Text.toString(context: Context): String =
    when (this) {
        is StringResource.Text.Id -> context.getString(id)
        is StringResource.Text.Instance -> string
    }
