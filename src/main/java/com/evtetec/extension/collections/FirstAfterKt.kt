package com.evtetec.extension.collections

/**
 * Return the first item after one that matches the given [predicate]
 */
fun <T> List<T>.firstAfter(predicate: (T) -> Boolean): T? =
    (indexOfFirst(predicate) + 1)
        .takeIf { it in 1 until size }
        ?.let { indexAfter ->
            get(indexAfter)
        }

/**
 * Null when nothing matches (index -1 becomes 0) or the match is last.
 */
fun <T> List<T>.firstAfter(item: T): T? =
    firstAfter(predicate = { it == item })
