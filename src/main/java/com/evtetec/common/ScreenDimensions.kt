/*
 * Holds a width and height, trims them to fit an aspect ratio and prints them as "WxH". It writes
 * them to a Parcel as two ints, width first, and the Creator reads them back in that same order.
 */
package com.evtetec.common

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.roundToInt

/**
 * A class containing screen dimensions.
 */
data class ScreenDimensions(val width: Int, val height: Int) : Parcelable {

    fun keepAspectRatio(aspectRatio: Double = 16.0 / 9.0): ScreenDimensions {
        var newWidth = width
        var newHeight = height
        // A size wider than the target keeps its height and narrows its width; otherwise the width
        // stays and the height shrinks. For example, 2000x1000 at 16:9 gives 2.0 > 1.78, so the
        // width becomes round(1000 * 16/9) = 1778.
        if (width / height.toDouble() > aspectRatio) {
            newWidth = (height * aspectRatio).roundToInt()
        } else {
            newHeight = (width / aspectRatio).roundToInt()
        }
        return ScreenDimensions(newWidth, newHeight)
    }

    override fun toString() =
            "${width}x${height}"

    override fun describeContents() =
            0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    class Creator : Parcelable.Creator<ScreenDimensions> {
        override fun createFromParcel(parcel: Parcel) =
                ScreenDimensions(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<ScreenDimensions?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenDimensions> = Creator()
    }
}
