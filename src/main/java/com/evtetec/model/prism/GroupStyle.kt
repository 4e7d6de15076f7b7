/*
 * Describes how a group is laid out, either as a grid or as a linear run, along a vertical or
 * horizontal orientation, so it can be passed in an Android Parcel. Each subtype writes only the
 * name of its orientation and rebuilds itself from that name. The subtype itself is not written
 * here, so readers rely on writeParcelable and readParcelable to record the class.
 */
package com.evtetec.model.prism

import android.os.Parcel
import android.os.Parcelable

sealed class GroupStyle : Parcelable {

    abstract val orientation: Orientation

    data class Grid(override val orientation: Orientation) : GroupStyle() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writing the name rather than the ordinal means reordering the constants does not
            // change the written value, but renaming a constant does.
            parcel.writeString(orientation.name)
        }

        companion object CREATOR : Parcelable.Creator<Grid> {
            override fun createFromParcel(parcel: Parcel): Grid {
                // valueOf throws for a name that matches no constant, and !! throws if the string
                // read is null.
                return Grid(Orientation.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Grid?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Linear(override val orientation: Orientation) : GroupStyle() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orientation.name)
        }

        companion object CREATOR : Parcelable.Creator<Linear> {
            override fun createFromParcel(parcel: Parcel): Linear {
                return Linear(Orientation.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Linear?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class Orientation {
        VERTICAL,
        HORIZONTAL
    }
}
