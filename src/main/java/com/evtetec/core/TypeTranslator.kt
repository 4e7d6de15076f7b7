/*
 * Pairs two conversion functions, to and from, that turn T into R and back again.
 */
package com.evtetec.core

typealias TypeAdapter<T, R> = (T) -> R

interface TypeTranslator<T, R> {
    val to: TypeAdapter<T, R>
    val from: TypeAdapter<R, T>
}
