/*
 * Holds a sort option's display text, value and name, parcelled as three strings in declaration
 * order.
 */
package com.evtetec.model.entity

import android.os.Parcel
import android.os.Parcelable

data class EntitySortItem(val text: String, val sortValue: String, val sortName: String) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(sortValue)
        parcel.writeString(sortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntitySortItem> {
            override fun createFromParcel(parcel: Parcel): EntitySortItem {
                // Reads the three strings back in the order writeToParcel wrote them; the non-null
                // assertions throw if any comes back null.
                return EntitySortItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EntitySortItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
