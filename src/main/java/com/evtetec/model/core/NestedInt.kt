/*
 * Holds a dotted number such as 1.2.3 as a chain of NestedInt links, each carrying one integer
 * segment. compareTo orders two chains segment by segment, and toString joins the segments back
 * with dots.
 */
package com.evtetec.model.core

data class NestedInt(
    val value: Int,
    val nestedValue: NestedInt? = null
): Number(), Comparable<NestedInt> {

    /** Starting from current nest and recursively looping through nests. */
    override fun compareTo(other: NestedInt): Int {
        // Head segments decide first, so 2.9 versus 3.0 compares 2 with 3 and comes out negative.
        var compare = value.compareTo(other.value)
        // On a tied head, the chain with more segments ranks higher, so 1.2 is greater than 1.
        if (compare == 0
            && nestedValue != null
            && other.nestedValue == null) {
            return 1
        }
        if (compare == 0
            && nestedValue == null
            && other.nestedValue != null) {
            return -1
        }
        if( compare == 0
            && nestedValue != null
            && other.nestedValue != null) {
            // Both chains continue, so recurse: 1.2.5 versus 1.2.10 ties twice and ends comparing
            // 5 with 10.
            compare = nestedValue.compareTo(other.nestedValue)
        }
        return compare
    }

    override fun toDouble(): Double {
        throw NotImplementedError()
    }

    override fun toFloat(): Float {
        throw NotImplementedError()
    }

    override fun toInt(): Int {
        throw NotImplementedError()
    }

    override fun toLong(): Long {
        throw NotImplementedError()
    }

    override fun toShort(): Short {
        throw NotImplementedError()
    }

    override fun toByte(): Byte {
        throw NotImplementedError()
    }

    override fun toChar(): Char {
        throw NotImplementedError()
    }

    override fun toString(): String {
        var nextNest: NestedInt? = nestedValue
        val valueBuilder = StringBuilder().append(value)
        // Walks the links in order, so NestedInt(1, NestedInt(2)) prints as 1.2.
        while (nextNest != null) {
            valueBuilder.append(".")
            valueBuilder.append(nextNest.value)
            nextNest = nextNest.nestedValue
        }
        return valueBuilder.toString()
    }

}
