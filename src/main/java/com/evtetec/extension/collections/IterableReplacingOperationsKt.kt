/*
 * Builds lazy sequences that swap matching items for a replacement, either only the first match or
 * every match.
 */
package com.evtetec.extension.collections

fun <T> Iterable<T>.replacingFirst(
    replacement: T,
    predicate: T.() -> Boolean
): Sequence<T> {
    // This flag lives outside the map, so a second pass over the returned sequence starts with it
    // set and replaces nothing.
    var found = false
    return asSequence().map { item ->
        if (!found && item.predicate()) {
            found = true
            replacement
        } else {
            item
        }
    }
}

fun <T> Sequence<T>.replacingAll(
    replacement: T,
    predicate: T.() -> Boolean
): Sequence<T> =
    map { item ->
        if (item.predicate()) replacement else item
    }

fun <T> Iterable<T>.replacingAll(
    replacement: T,
    predicate: T.() -> Boolean
): Sequence<T> =
    asSequence().replacingAll(replacement, predicate)
