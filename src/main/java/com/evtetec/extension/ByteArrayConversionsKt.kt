/*
 * Converts a Long to and from eight big-endian bytes through ByteBuffer.
 */
package com.evtetec.extension

import java.nio.ByteBuffer

/**
 * 8 bytes in a [Long].
 */
private const val BYTES_IN_LONG = 8

fun Long.toByteArray(): ByteArray = ByteBuffer.allocate(BYTES_IN_LONG).putLong(this).array()

fun ByteArray.toLong() : Long {
    // Any other length throws IllegalStateException.
    check(size == BYTES_IN_LONG)
    return ByteBuffer.wrap(this).getLong()
}
