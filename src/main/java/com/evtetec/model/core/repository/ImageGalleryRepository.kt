package com.evtetec.model.core.repository

import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Gallery repository interface
 */
interface ImageGalleryRepository {

    /**
     * Retrieve the gallery for the given ID
     *
     * @param id The gallery ID
     * @return a [Single] of an [ImageGallery]
     */
    fun gallery(id: String): Single<ImageGallery>

    /**
     * Retrieve the gallery without photo instances for the given ID
     *
     * @param id The gallery ID
     * @return a [Single] of an [ImageGallery]
     */
    fun galleryWithoutPhotoInstances(id: String): Single<ImageGallery>

    /**
     * Retrieve the photos for the given [ImageGallery]
     *
     * @param gallery the gallery
     * @return a [Single] of an [ImageGallery]
     */
    fun galleryPhotos(gallery: ImageGallery): Single<ImageGallery>

    /**
     * Retrieve [Photo] for the given ID
     *
     * @param id The photo ID
     * @return a [Single] of a [Photo]
     */
    fun photo(id: String): Single<Photo>

    /**
     * Bookmark a page for the given ID and type
     *
     * @param id the page ID
     * @param type the page type
     * @return a [Completable]
     */
    fun bookmark(id: String, type: String): Completable

    /**
     * Unbookmark a page for the given ID
     *
     * @param id the page ID
     * @return a [Completable]
     */
    fun unBookmark(id: String): Completable

    /**
     * Is the page with the given ID bookmarked for the current user
     *
     * @param id the page ID
     * @param type the page type
     * @return a [Single] of [Boolean]
     */
    fun isBookmarked(id: String, type: String): Single<Boolean>

    /**
     * Is the current user entitled
     *
     * @return a [Single] of [Boolean]
     */
    fun userIsEntitled(): Single<Boolean>

    /**
     * Parse a photo from the given http exception
     *
     * @param exception the http exception
     * @return A [Maybe] as a [Photo]
     */
    fun parsePhoto(exception: HttpException): Maybe<Photo>

    /**
     * Delete a photo by the photo Id
     *
     * @param id the id of the photo
     * @return A [Completable]
     */
    fun deletePhoto(id: String): Completable
}
