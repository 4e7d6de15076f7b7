/*
 * Gives an item's width as a number in a unit, where COLUMNS is the only unit. For example,
 * ItemWidth(2f, COLUMNS) means two columns. It is parcelled as the float followed by the unit's
 * name.
 */
package com.evtetec.model.prism

import android.os.Parcel
import android.os.Parcelable

data class ItemWidth(val value: Float, val unit: ItemWidthUnit) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        parcel.writeString(unit.name)
    }

    enum class ItemWidthUnit {
        COLUMNS
    }

    companion object CREATOR : Parcelable.Creator<ItemWidth> {
        override fun createFromParcel(parcel: Parcel): ItemWidth {
            // Fields are read in the order writeToParcel wrote them: the float first, then the
            // unit name.
            return ItemWidth(
                value = parcel.readFloat(),
                unit = ItemWidthUnit.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ItemWidth?> {
            return arrayOfNulls(size)
        }
    }
}
