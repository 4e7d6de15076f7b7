/*
 * Each row ties one taxonomy entry to a photo by the photo's asset_id, with a generated id and the
 * taxonomy's fields embedded as columns.
 */
package com.evtetec.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.evtetec.model.core.Photo
import com.evtetec.model.core.Taxonomy

/**
 * CASCADE makes deleting a photo also delete its taxonomy rows, unlike the contributor and crop
 * tables.
 */
@Entity(
    tableName = "photo_taxonomy",
    indices = [Index("photo_id")],
    foreignKeys = [
        ForeignKey(
            entity = Photo::class,
            parentColumns = ["asset_id"],
            childColumns = ["photo_id"],
            onDelete = ForeignKey.CASCADE
        )]
)
data class PhotoTaxonomy(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "photo_taxonomy_id") val id: Int = 0,
    @ColumnInfo(name = "photo_id") val photoId: String,
    @Embedded val taxonomy: Taxonomy
)
