/*
 * Holds the result of an HTTP request and lets it pass through an Android Parcel. The parcel
 * constructor reads fields in the same order that writeToParcel writes them: code, URL, duration,
 * body, then headers. Changing either side requires changing the other. Equality and hashing
 * compare the body by content rather than by array identity.
 */
package com.evtetec.datg.rocket

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.writeParcelMap

class Response(val code: Int, val requestUrl: String, val duration: Long, val body: ByteArray? = null, val headers: Map<String, String>? = null) : Parcelable {
    /**
     * Byte count of the body, or 0 when there is none; a 5-byte body gives 5.
     */
    val contentLength = body?.size?.toLong() ?: 0L
    /**
     * Decoded once, on first access, and null when there is no body.
     */
    val stringBody by lazy { body?.let { it.decodeString() } }

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readLong(),
            source.createByteArray(),
            readHeaders(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(requestUrl)
        dest.writeLong(duration)
        dest.writeByteArray(body)
        dest.writeParcelMap(headers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(source: Parcel): Response = Response(source)
            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }

        private fun readHeaders(source: Parcel): Map<String, String>? {
            // A leading byte of 1 means a header map follows; any other value yields null headers.
            val boolValue: Boolean = source.readByte().toInt() == 1
            return if (boolValue) {
                val headers = mutableMapOf<String, String>()

                source.readMap(headers, String::class.java.classLoader)
                return headers

            } else {
                null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Response) return false
        if (code != other.code) return false
        if (requestUrl != other.requestUrl) return false
        if (duration != other.duration) return false
        // The nullable contentEquals treats two null bodies as equal.
        if (!body.contentEquals(other.body)) return false
        if (headers != other.headers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + requestUrl.hashCode()
        result = 31 * result + duration.hashCode()
        // contentHashCode keeps the hash consistent with the content-based equals.
        result = 31 * result + (body?.contentHashCode() ?: 0)
        result = 31 * result + (headers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Response(code=$code, requestUrl='$requestUrl', duration=$duration,body=${body.contentToString()}, headers=$headers)"
    }
}
