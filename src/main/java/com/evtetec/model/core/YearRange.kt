/*
 * Holds an int min/max pair that can travel in a Parcel, written as min then max.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

data class YearRange(val min: Int, val max: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YearRange> = object : Parcelable.Creator<YearRange> {
            override fun createFromParcel(parcel: Parcel): YearRange = YearRange(parcel)
            override fun newArray(size: Int): Array<YearRange?> = arrayOfNulls(size)
        }
    }
}

/**
 * Parameters are read in order, so the first int becomes min and the second max, matching
 * writeToParcel.
 */
private fun YearRange(parcel: Parcel): YearRange = YearRange(
    parcel.readInt(), parcel.readInt()
)
