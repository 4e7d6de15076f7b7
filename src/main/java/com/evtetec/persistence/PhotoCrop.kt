package com.evtetec.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.evtetec.model.core.Crop
import com.evtetec.model.core.Photo

/**
 * crop_id is generated, so a row inserted with the default 0 gets its own key. Rows here also
 * block deleting their photo.
 */
@Entity(
    tableName = "photo_crop",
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
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "crop_id") val cropId: Int = 0,
    @ColumnInfo(name = "photo_id") val photoId: String,
    @Embedded val crop: Crop
)
