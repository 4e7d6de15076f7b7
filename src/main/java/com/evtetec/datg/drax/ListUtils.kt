package com.evtetec.datg.drax

/**
 * Returns `true` if the Nullable collection is null or empty, and `false` otherwise.
 */
fun <E> List<E>?.isNullOrEmpty(): Boolean {
    // A null list counts as empty, so callers need no separate null check.
    return this == null || this.isEmpty()
}
