package com.evtetec.extension.collections

/**
 * Drops all elements before the first element equal to [t]
 */
fun <T> List<T>.dropUntil(t: T): List<T> {
    // No match gives an empty list; dropWhile never resumes after the match.
    var elementFound = false
    return asSequence()
        .onEach { elementFound = it == t }
        .dropWhile { !elementFound }
        .toList()
}
