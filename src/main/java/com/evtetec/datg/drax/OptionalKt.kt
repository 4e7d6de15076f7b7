/*
 * Returns the Empty value, unchecked-cast to whatever Optional element type the caller needs.
 */
@file:JvmName("OptionalKt")

package com.evtetec.datg.drax

fun <T> emptyOptional(): Optional<T> = Empty as Optional<T>
