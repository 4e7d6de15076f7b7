package com.evtetec.extension.collections

import java.util.EmptyStackException
import java.util.Stack

/**
 * This will catch the [EmptyStackException] and return null on an attempt to do
 * a [Stack.peek] when no element exists.
 *
 * This API does not have any special thread-safe requirements and will not ensure thread
 * safety around the [Stack] access, merely allow an empty check where returning null
 * is acceptable should the stack be empty at the time of the call.
 */
fun <T> Stack<T>.safePeek() =
    try {
        // Null also comes back when the top element is itself null.
        peek()
    } catch (ce: EmptyStackException) {
        // Writes the exception to standard output on every empty peek.
        println(ce)
        null
    }
