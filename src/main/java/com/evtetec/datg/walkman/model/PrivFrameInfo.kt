/*
 * Pairs an owner string with raw bytes, comparing and hashing the bytes by content.
 */
package com.evtetec.datg.walkman.model

data class PrivFrameInfo(var owner: String, var data: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as PrivFrameInfo

        if (owner != other.owner) return false
        // contentEquals compares bytes one by one, not array references.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // contentHashCode keeps equal byte contents hashing equally, matching equals.
        result = 31 * result + data.contentHashCode()
        return result
    }
}
