package com.evtetec.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.evtetec.model.core.ContentPackage

/**
 * Each row links one photo_id (a PhotoEntity uuid) to one ContentPackageEntity id; the photo_id
 * index serves lookups by photo.
 */
@Entity(primaryKeys = ["id"],
        indices = [Index(name = "index_photo_content_package_photo_id", value = ["photo_id"])],
        foreignKeys = [
            ForeignKey(entity = PhotoEntity::class, parentColumns = ["uuid"], childColumns = ["photo_id"]),
            ForeignKey(entity = ContentPackageEntity::class, parentColumns = ["id"], childColumns = ["contentPackage"])
        ])
/**
 * id is a plain primary key defaulting to 0, so each row needs its own id.
 */
data class PhotoContentPackage(@ColumnInfo(name = "id")
                               val id: Int = 0,
                               @ColumnInfo(name = "photo_id")
                               val photoId: String,
                               val contentPackage: ContentPackage)
