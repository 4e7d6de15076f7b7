/*
 * Each row ties one contributor to a photo by the photo's asset_id, with a generated id and the
 * contributor's fields embedded as columns, so one photo can have many rows.
 */
package com.evtetec.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Photo

/**
 * No onDelete action is set, so while rows here point at a photo, deleting that photo breaks the
 * foreign key.
 */
@Entity(
    tableName = "photo_contributor",
    indices = [Index("photo_id")],
    foreignKeys = [
        ForeignKey(
            entity = Photo::class,
            parentColumns = ["asset_id"],
            childColumns = ["photo_id"]
        )]
)
data class PhotoContributor(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "photo_contributor_id") val id: Int = 0,
    @ColumnInfo(name = "photo_id") val photoId: String,
    @Embedded val contributor: Contributor
)
