/*
 * Room data access for photos, whose contributors, crops, taxonomy and content packages live in
 * child tables keyed by the photo's id. insert writes the photo row and then each child list
 * through the matching insert method, reporting the photo's row id through a Single. find reads
 * the photo with its child rows and copies them back into the photo's metadata and image. The
 * extension functions at the end build the child rows.
 */
package com.evtetec.persistence

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.evtetec.model.core.ContentPackage
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Crop
import com.evtetec.model.core.Photo
import com.evtetec.model.core.Taxonomy
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface PhotoDao : BaseDao<Photo> {
    /**
     * EXISTS yields 1 or 0, so count is never above 1, and contains turns it into a Boolean.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM $TABLE_NAME_PHOTO WHERE $TABLE_NAME_PHOTO.asset_id = :photoId LIMIT 1)")
    fun count(photoId: String): Single<Long>
    fun contains(photoId: String): Single<Boolean> = count(photoId).map { it > 0 }

    @SuppressLint("CheckResult", "RxSubscribeOnError")
    @Insert
    fun insertPhotoContributors(map: List<PhotoContributor>): List<Long>

    @SuppressLint("CheckResult", "RxSubscribeOnError")
    @Insert
    fun insertPhotoCrops(map: List<PhotoCrop>): List<Long>

    @SuppressLint("CheckResult", "RxSubscribeOnError")
    @Insert
    fun insertPhotoTaxonomies(map: List<PhotoTaxonomy>): List<Long>

    @SuppressLint("RxLeakedSubscription", "CheckResult")
    @Transaction
    override fun insert(entity: Photo) = Single.create<Long> {
        try {
            // The photo row goes in first because each child row stores entity.id as photo_id, a
            // foreign key into photo. The Single emits this id.
            val id = insertSync(entity)
            entity.metadata.contributors
                .map { it.toPhotoContributor(entity.id) }
                .let { insertPhotoContributors(it) }
            entity.image.crops
                .map { it.toPhotoCrop(entity.id) }
                .let { insertPhotoCrops(it) }
            entity.metadata.taxonomy
                .map { it.toPhotoTaxonomy(entity.id) }
                .let { insertPhotoTaxonomies(it) }
            entity.metadata.contentPackages
                .map { it.toPhotoContentPackage(entity.id) }
                .let { insertPhotoContentPackages(it) }

            // A subscriber that has already disposed gets no callback, though the rows written
            // above stay written.
            if (!it.isDisposed) {
                it.onSuccess(id)
            }
        } catch (e: Exception) {
            // Any insert that throws skips the later child lists and surfaces here as the error.
            if (!it.isDisposed) {
                it.onError(e)
            }
        }
    }

    @Insert
    fun insertPhotoContentPackages(map: List<PhotoContentPackage>): List<Long>

    /**
     * Taxonomy rows go with the photo through their cascade; this query removes no other child
     * rows itself.
     */
    @Query("DELETE FROM photo WHERE photo.asset_id = :photoId ")
    fun delete(photoId: String): Completable

    @Transaction
    @Query("SELECT * FROM photo WHERE photo.asset_id = :id")
    fun findPhotoWithRelationData(id: String): Maybe<PhotoWithRelationData>

    // Rebuilds the photo with the related rows stored in the child tables.
    fun find(photoId: String): Maybe<Photo> =
        findPhotoWithRelationData(photoId)
            .map {
                // The lists come only from the child tables, so a photo with no rows there gets
                // empty lists.
                val metadata =
                    it.photo.metadata.copy(
                        contributors = it.contributor.map { pc -> pc.contributor },
                        taxonomy = it.taxonomies.map { pt -> pt.taxonomy },
                        contentPackages = it.contentPackages.map { pcp -> pcp.contentPackage }
                    )

                // Crops become a Set, so two rows with equal crops give one crop.
                val image =
                    it.photo.image.copy(
                        crops = it.photoCrops.map { pc -> pc.crop }.toSet()
                    )

                it.photo.copy(image = image, metadata = metadata)
            }

    /**
     * Unlike find, nothing from the child tables is merged into the result.
     */
    @Transaction
    @Query("SELECT * FROM photo WHERE photo.asset_id = :photoId LIMIT 1")
    fun findPhoto(photoId: String): Maybe<Photo>
}

/**
 * Only count uses this; the other queries spell the table name out, so a rename must change both.
 */
private const val TABLE_NAME_PHOTO = "photo"

/**
 * Each helper leaves the row id at its default 0, so Room generates a new key on insert.
 */
internal fun Contributor.toPhotoContributor(photoId: String) =
    PhotoContributor(photoId = photoId, contributor = this)

internal fun Crop.toPhotoCrop(photoId: String) =
    PhotoCrop(photoId = photoId, crop = this)

internal fun Taxonomy.toPhotoTaxonomy(photoId: String) =
    PhotoTaxonomy(photoId = photoId, taxonomy = this)

internal fun ContentPackage.toPhotoContentPackage(photoId: String) =
    PhotoContentPackage(photoId = photoId, contentPackage = this)
