/*
 * Builds a NestedInt from dotted digit text such as 1.2.3, checking the shape against PATTERN
 * first.
 */
@file:JvmName("NestedIntKt")

package com.evtetec.model.core

val PATTERN = "[0-9]+(\\.[0-9]+)*".toRegex()

internal fun parseToNestedInt(value: String): NestedInt {
    require(PATTERN.matches(value)) { IllegalArgumentException("Value provided for NestedInt does not match creation pattern.") }
    // Folding from the right builds the innermost link first, so "1.2" gives NestedInt(1,
    // NestedInt(2)).
    val filledNestedInt = value.split(".").map { it.toInt() }
        .foldRight(null) { currentValue: Int, createdNest: NestedInt? ->
            return@foldRight if (createdNest == null) {
                NestedInt(currentValue)
            } else {
                NestedInt(currentValue, createdNest)
            }
        }
    require(filledNestedInt != null){ IllegalStateException("Parsing failing when accumulating NestedInt.") }
    return filledNestedInt
}
