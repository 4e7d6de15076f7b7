/*
 * Byte multipliers for each unit, in powers of 1024.
 */
package com.evtetec

enum class StorageUnit(val value: Long) {
    BYTES(1),
    KILOBYTES(1024),
    MEGABYTES(1048576),
    GIGABYTES(1073741824)
}
