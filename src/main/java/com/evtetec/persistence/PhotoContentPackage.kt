/*
 * Room join entity that links a photo, by its uuid, to a content package, with each link row
 * getting its own key. Foreign keys require both referenced rows to exist. With no onDelete action
 * set, a photo or package can't be deleted while a link still points at it.
 */
package com.evtetec.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.evtetec.model.core.ContentPackage

/**
 * The index on photo_id lets lookups and foreign-key checks by photo avoid scanning the whole
 * table.
 */
@Entity(indices = [Index(name = "index_photo_content_package_photo_id", value = ["photo_id"])],
        foreignKeys = [
            ForeignKey(entity = PhotoEntity::class, parentColumns = ["uuid"], childColumns = ["photo_id"]),
            ForeignKey(entity = ContentPackageEntity::class, parentColumns = ["id"], childColumns = ["contentPackage"])
        ])
/**
 * id is generated, so a row inserted with the default 0 gets its own key.
 */
data class PhotoContentPackage(@PrimaryKey(autoGenerate = true)
                               @ColumnInfo(name = "id")
                               val id: Int = 0,
                               @ColumnInfo(name = "photo_id")
                               val photoId: String,
                               val contentPackage: ContentPackage)
