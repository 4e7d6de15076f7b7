package com.evtetec.model.media

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Combines video lookup with bookmark handling. errorBody returns a Maybe, so it can complete
 * empty instead of emitting a Video. isBookmarkingEnabled is an app-level switch, separate from
 * the per-video isBookmarked state. bookmark and unBookmark carry no value, only success or
 * failure.
 */
interface VideoRepository {
    /**
     * Returns a video object for the given id.
     *
     * @param id the id for the given video
     *
     * @returns a [Single] for the video object
     */
    fun video(id: String, primaryTitle: String?, secondaryTitle: String?): Single<Video>

    /**
     * Emits the [Video] object for the given [Throwable].
     *
     * @param throwable the throwable to read the error body from
     *
     * @returns a [Maybe] for the video object
     */
    fun errorBody(throwable: Throwable): Maybe<Video>

    /**
     * Saves a bookmark for the given video id.
     *
     * @param videoId the video to bookmark
     *
     * @returns a [Completable] that emits states for success and failure
     */
    fun bookmark(videoId: String): Completable

    /**
     * Removes a bookmark for the given video id.
     *
     * @param videoId the video to unbookmark
     *
     * @returns a [Completable] that emits states for success and failure
     */
    fun unBookmark(videoId: String): Completable

    /**
     * Emits whether the given video id is bookmarked, or a failure state.
     *
     * @param videoId the video to check
     *
     * @returns a [Single] that emits the bookmarked state for success or failure states
     */
    fun isBookmarked(videoId: String): Single<Boolean>

    /**
     * Emits the state of whether the video bookmarking is enabled/disabled at the application level.
     *
     * @returns a [Single] that emits the bookmarking enabled state
     */
    fun isBookmarkingEnabled(): Single<Boolean>
}
