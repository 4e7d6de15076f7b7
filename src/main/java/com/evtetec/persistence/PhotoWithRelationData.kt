package com.evtetec.persistence

import androidx.room.Embedded
import androidx.room.Relation
import com.evtetec.model.core.Photo

/**
 * Each relation loads the child rows whose photo_id foreign key equals this photo's id.
 */
data class PhotoWithRelationData(
    @Embedded val photo: Photo,
    @Relation(parentColumn = "id", entityColumn = "photo_id")
    val contributor: List<PhotoContributor>,
    @Relation(parentColumn = "id", entityColumn = "photo_id")
    val photoCrops: List<PhotoCrop>,
    @Relation(parentColumn = "id", entityColumn = "photo_id")
    val taxonomies: List<PhotoTaxonomy>,
    @Relation(parentColumn = "id", entityColumn = "photo_id")
    val contentPackages: List<PhotoContentPackage>
)
