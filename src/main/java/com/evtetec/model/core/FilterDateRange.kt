/*
 * Parcelable range with two FilterDate ends. writeToParcel writes min and then max, and CREATOR
 * reads them back in the same order, so swapping either side would swap the ends.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

data class FilterDateRange<T : FilterDate>(val min: T, val max: T) : Parcelable {
    override fun describeContents() = 0

    // FilterDate carries no type tag, so each end is written with its class name.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(min, flags)
        dest.writeParcelable(max, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterDateRange<FilterDate>> = object : Parcelable.Creator<FilterDateRange<FilterDate>> {
            // Always rebuilds the range as FilterDateRange<FilterDate>, so the narrower T is not
            // kept. Reading throws if either end comes back as null.
            override fun createFromParcel(source: Parcel) = FilterDateRange<FilterDate>(
                source.readParcelable(FilterDate::class.java.classLoader)!!,
                source.readParcelable(FilterDate::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<FilterDateRange<FilterDate>?> = arrayOfNulls(size)
        }
    }
}
