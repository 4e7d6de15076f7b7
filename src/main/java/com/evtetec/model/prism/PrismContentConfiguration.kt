/*
 * Bundles a group style with an optional item width so both can travel in a Parcel. The style is
 * written with writeParcelable. A following flag of 1 or 0 tells the reader whether ItemWidth's
 * fields come next.
 */
package com.evtetec.model.prism

import android.os.Parcel
import android.os.Parcelable

data class PrismContentConfiguration(
    val groupStyle: GroupStyle,
    val itemWidth: ItemWidth? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(groupStyle, flags)
        if (itemWidth != null) {
            parcel.writeInt(1)
            // ItemWidth's fields are written inline with no class name, so reading must call
            // ItemWidth.createFromParcel directly. For example, ItemWidth(2f, COLUMNS) adds 1, 2.0
            // and "COLUMNS" after the style.
            itemWidth.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PrismContentConfiguration> {
        override fun createFromParcel(parcel: Parcel): PrismContentConfiguration {
            return PrismContentConfiguration(
                groupStyle = parcel.readParcelable<GroupStyle>(PrismContentConfiguration::class.java.classLoader)!!,
                itemWidth = if (parcel.readInt() == 0) null else ItemWidth.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PrismContentConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
