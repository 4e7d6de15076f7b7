/*
 * Bundles a share's subject, text, optional image URI and link URL as a Parcelable value, so it
 * can be passed inside Intents or Bundles.
 */
package com.evtetec.share

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Share(val subject: String? = "", val text: String? = "", val imageUri: Uri? = null, val linkUrl: String = "") : Parcelable {
    companion object CREATOR : Parcelable.Creator<Share> {
        override fun createFromParcel(parcel: Parcel): Share {
            return Share(parcel)
        }

        override fun newArray(size: Int): Array<Share?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Values are read in the same order writeToParcel writes them (subject, text, imageUri,
     * linkUrl). Any mismatch would shift values into the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Share::class.java.classLoader),
        parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subject)
        parcel.writeString(text)
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(linkUrl)
    }
}
