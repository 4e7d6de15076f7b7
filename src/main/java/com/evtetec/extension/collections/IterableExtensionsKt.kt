package com.evtetec.extension.collections

/**
 * Filters a list of values matching a predicate and invokes a callback when the item doesn't match
 */
fun <T> Iterable<T>.filter(
    predicate: (T) -> Boolean,
    onFilter: (T) -> Unit
): List<T> =
    filterTo(
        mutableListOf()
    ) { item -> predicate(item).also { isValid -> if (!isValid) onFilter(item) } }

/**
 * Filters a sequence of values with a predicate and calls a callback when the value fails predicate
 */
fun <T> Sequence<T>.filter(
    predicate: (T) -> Boolean,
    onFilter: (T) -> Unit
): Sequence<T> =
    filter { item -> predicate(item).also { isValid -> if (!isValid) onFilter(item) } }
