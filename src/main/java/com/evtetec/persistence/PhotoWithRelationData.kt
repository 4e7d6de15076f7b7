package com.evtetec.persistence

import androidx.room.Embedded
import androidx.room.Relation
import com.evtetec.model.core.Photo

/**
 * Each relation loads child rows whose own id column equals this photo's id, not a separate
 * foreign-key column.
 */
data class PhotoWithRelationData(
    @Embedded val photo: Photo,
    @Relation(parentColumn = "id", entityColumn = "id")
    val contributor: List<PhotoContributor>,
    @Relation(parentColumn = "id", entityColumn = "id")
    val photoCrops: List<PhotoCrop>,
    @Relation(parentColumn = "id", entityColumn = "id")
    val taxonomies: List<PhotoTaxonomy>,
    @Relation(parentColumn = "id", entityColumn = "id")
    val contentPackages: List<PhotoContentPackage>
)
