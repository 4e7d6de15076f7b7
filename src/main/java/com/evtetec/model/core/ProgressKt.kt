/*
 * markCompleted returns a completed copy of any variant with its position moved to its total, with
 * Fixed wrapping the total in a new NestedInt. emptyProgress returns a Percent at 0.0.
 */
@file:JvmName("ProgressKt")

package com.evtetec.model.core

fun Progress.markCompleted(): Progress = when (this) {
    is Progress.Completed -> copy(completed = true)
    is Progress.Fixed -> copy(position = NestedInt(total), completed = true)
    is Progress.Percent -> copy(position = total, completed = true)
    is Progress.Time -> copy(position = total, completed = true)
}

fun emptyProgress(): Progress {
    return Progress.Percent(0.0)
}
