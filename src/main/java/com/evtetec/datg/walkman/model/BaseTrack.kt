/*
 * Base class for track descriptions, holding a name, language and MIME type that may each be null,
 * with value-based equality and hashing over those three fields.
 */
package com.evtetec.datg.walkman.model

abstract class BaseTrack(val nameTrack: String?,
                         val languageTrack: String?,
                         val mimeTypeTrack: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means two different subclasses with equal values are never
        // equal.
        if (javaClass != other?.javaClass) return false

        other as BaseTrack

        if (nameTrack != other.nameTrack) return false
        if (languageTrack != other.languageTrack) return false
        if (mimeTypeTrack != other.mimeTypeTrack) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash, with null counted as 0, so a track with all three
        // fields null hashes to 0.
        var result = nameTrack?.hashCode() ?: 0
        result = 31 * result + (languageTrack?.hashCode() ?: 0)
        result = 31 * result + (mimeTypeTrack?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BaseTrack(nameTrack=$nameTrack, languageTrack=$languageTrack, mimeTypeTrack=$mimeTypeTrack)"
    }
}
