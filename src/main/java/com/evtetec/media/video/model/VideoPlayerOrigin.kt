/*
 * Parcelable enum of where the player was opened.
 */
package com.evtetec.media.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the video player was opened from; written to a parcel by name.
 */

enum class VideoPlayerOrigin : Parcelable {
    FULLSCREEN, EMBED;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * Exposed as a static field, as Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerOrigin> = Creator()
    }

    class Creator : Parcelable.Creator<VideoPlayerOrigin> {

        override fun createFromParcel(parcel: Parcel): VideoPlayerOrigin {
            // A null string fails the non-null assertion, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoPlayerOrigin?> {
            return arrayOfNulls(size)
        }

    }
}
