package com.evtetec.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.evtetec.model.core.Crop
import com.evtetec.model.core.Photo

/**
 * The key is composite, so a crop_id only has to be unique within one photo. Rows here also block
 * deleting their photo.
 */
@Entity(
    tableName = "photo_crop",
    primaryKeys = ["photo_id", "crop_id"],
    indices = [Index("photo_id")],
    foreignKeys = [
        ForeignKey(
            entity = Photo::class,
            parentColumns = ["asset_id"],
            childColumns = ["photo_id"]
        )
    ]
)
data class PhotoCrop(
    @ColumnInfo(name = "crop_id") val cropId: Int = 0,
    @ColumnInfo(name = "photo_id") val photoId: String,
    @Embedded val crop: Crop
)
