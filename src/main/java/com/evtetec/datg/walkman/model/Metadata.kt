/*
 * Parcelable record of an asset id, a ray string, a slice index and nested asset info. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together. sliceIndex is -1 when not set.
 */
package com.evtetec.datg.walkman.model

import android.os.Parcel
import android.os.Parcelable

data class Metadata(var assetId: String? = null,
               var ray: String? = null,
               var sliceIndex: Int = -1,
               var assetInfo: AssetInfo? = null): Parcelable {

    constructor(parcel: Parcel) : this() {
        assetId = parcel.readString()
        ray = parcel.readString()
        sliceIndex = parcel.readInt()
        // Passing AssetInfo's class loader lets the nested Parcelable class be resolved on read.
        assetInfo = parcel.readParcelable<AssetInfo>(AssetInfo::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(assetId)
        parcel?.writeString(ray)
        parcel?.writeInt(sliceIndex)
        parcel?.writeParcelable(assetInfo, flags)
    }

    /**
     * The key is the asset id, so it is null whenever assetId is unset.
     */
    fun captionClearingKey() = assetId

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Metadata> = object : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel?): Metadata {
                return Metadata(parcel!!)
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
