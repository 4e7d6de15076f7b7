/*
 * Holds metadata for a media asset and moves it between JSON, Android Parcels and plain Kotlin
 * code. An instance comes from the primary constructor, from a JSONObject, or from a Parcel
 * through CREATOR. The JSON constructor starts from the defaults and overwrites only the keys
 * present. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order, so a change to one needs the same change in the other.
 */
package com.evtetec.datg.walkman.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

/**
 * Ratings default to -1, the other numbers to zero and the strings to null; a field keeps its
 * default when its JSON key is missing.
 */
data class AssetInfo(
        var isAudioOnly: Boolean = false,
        var isAd: Boolean = false,
        var error: Boolean = false,
        var tvRating: Int = -1,
        var movieRating: Int = -1,
        var ratingFlags: Int = 0,
        var maxSlice: Int = 0,
        var sliceDuration: Double = 0.0,
        var duration: Double = 0.0,
        var thumbnailPrefix: String? = null,
        var ownerId: String? = null,
        var assetDescription: String? = null,
        var assetId: String? = null) : Parcelable {

    companion object {

        /** Json keys. */
        private const val KEY_AUDIO_ONLY = "audio_only"
        private const val KEY_ERROR = "error"
        private const val KEY_TV_RATING = "tv_rating"
        private const val KEY_MAX_SLICE = "max_slice"
        private const val KEY_THUMB_PREFIX = "thumb_prefix"
        private const val KEY_SLICE_DUR = "slice_dur"
        private const val KEY_MOVIE_RATING = "movie_rating"
        private const val KEY_OWNER = "owner"
        private const val KEY_DURATION = "duration"
        private const val KEY_DESC = "desc"
        private const val KEY_RATING_FLAGS = "rating_flags"
        private const val KEY_IS_AD = "is_ad"
        private const val KEY_ASSET = "asset"

        @JvmField
        val CREATOR: Parcelable.Creator<AssetInfo> = object : Parcelable.Creator<AssetInfo> {
            override fun createFromParcel(source: Parcel): AssetInfo {
                return AssetInfo(source)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<AssetInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Creates an AssetInfo instance by parsing JSON data.
     *
     * @param json The JSON data representing the asset information.
     */
    constructor(json: JSONObject) : this() {
        // One try covers every read, so the first key that fails a type conversion stops parsing;
        // keys after it keep their defaults.
        try {
            // Flags arrive as integers, and any nonzero value counts as true, so 2 gives true and
            // 0 gives false; the isNull guard skips an explicit null instead of letting getInt
            // throw on it.
            if (json.has(KEY_AUDIO_ONLY) && !json.isNull(KEY_AUDIO_ONLY)) {
                isAudioOnly = json.getInt(KEY_AUDIO_ONLY) != 0
            }

            if (json.has(KEY_ERROR) && !json.isNull(KEY_ERROR)) {
                error = json.getInt(KEY_ERROR) != 0
            }

            // This key and the numeric keys below have no isNull guard, so an explicit null makes
            // getInt or getDouble throw and ends parsing here.
            if (json.has(KEY_TV_RATING)) {
                tvRating = json.getInt(KEY_TV_RATING)
            }

            if (json.has(KEY_MAX_SLICE)) {
                maxSlice = json.getInt(KEY_MAX_SLICE)
            }

            if (json.has(KEY_THUMB_PREFIX)) {
                thumbnailPrefix = json.getString(KEY_THUMB_PREFIX)
            }

            if (json.has(KEY_SLICE_DUR)) {
                sliceDuration = json.getDouble(KEY_SLICE_DUR)
            }

            if (json.has(KEY_MOVIE_RATING)) {
                movieRating = json.getInt(KEY_MOVIE_RATING)
            }

            if (json.has(KEY_OWNER)) {
                ownerId = json.getString(KEY_OWNER)
            }

            // getDouble also accepts integer JSON values, so 30 becomes 30.0.
            if (json.has(KEY_DURATION)) {
                duration = json.getDouble(KEY_DURATION)
            }

            if (json.has(KEY_DESC)) {
                assetDescription = json.getString(KEY_DESC)
            }

            if (json.has(KEY_RATING_FLAGS)) {
                ratingFlags = json.getInt(KEY_RATING_FLAGS)
            }

            if (json.has(KEY_IS_AD) && !json.isNull(KEY_IS_AD)) {
                isAd = json.getInt(KEY_IS_AD) != 0
            }

            if (json.has(KEY_ASSET)) {
                assetId = json.getString(KEY_ASSET)
            }
        } catch (e: JSONException) {
            // The exception is only logged, so the object is still built, with the fields read
            // before the failure set and the rest at their defaults.
            Groot.error("Error parsing AssetInfo: ${e.message}")
        }
    }

    /**
     * Called by AssetInfo#CREATOR instance to create a new instance.
     *
     * @param source The source Parcel.
     */
    private constructor(source: Parcel) : this(
            source.readByte().toInt() != 0, // isAudioOnly
            source.readByte().toInt() != 0, // isAd
            source.readByte().toInt() != 0, // error
            source.readInt(), // tvRating
            source.readInt(), // movieRating
            source.readInt(), // ratingFlags
            source.readInt(), // maxSlice
            source.readDouble(), // sliceDuration
            source.readDouble(), // duration
            source.readString(), // thumbnailPrefix
            source.readString(), // ownerId
            source.readString(), // assetDescription
            source.readString()) // assetId

    // Parcelable methods

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as one byte each (1 or 0) and read back as true when the byte is
     * nonzero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (isAudioOnly) 1 else 0)
        dest.writeByte(if (isAd) 1 else 0)
        dest.writeByte(if (error) 1 else 0)
        dest.writeInt(tvRating)
        dest.writeInt(movieRating)
        dest.writeInt(ratingFlags)
        dest.writeInt(maxSlice)
        dest.writeDouble(sliceDuration)
        dest.writeDouble(duration)
        // Null strings survive the round trip, because readString returns null for a string
        // written as null.
        dest.writeString(thumbnailPrefix)
        dest.writeString(ownerId)
        dest.writeString(assetDescription)
        dest.writeString(assetId)
    }
}
