package com.evtetec.contract

/**
 * Checks that [value] is of the specified type and casts it to that type. If [value] is not of the
 * specified type, an [IllegalArgumentException] is thrown.
 *
 * @return [value] cast as the specified type.
 */
inline fun <reified T> requireType(value: Any): T {
    // Reified T makes this a real runtime check, enabling the cast.
    require(value is T)
    return value
}
