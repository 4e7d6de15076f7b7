/*
 * VideoRepository that never goes to the network: video() builds its result from the arguments
 * alone, errors map to an empty Maybe, and bookmarking is a no-op that always reports false.
 */
package com.valroto.foxfast.universal.injection.required

import com.evtetec.api.unison.VideoApi
import com.evtetec.model.media.Video
import com.evtetec.model.media.VideoRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class PlayerDemoVideoRepository (private val videoApi: VideoApi,
                                 private val configurationRepository: ConfigurationRepository
) : VideoRepository {
    /**
     * Only the id and the primary and secondary titles are filled, and every other constructor
     * argument is null; the Single emits at once on subscribe.
     */
    override fun video(id: String, primaryTitle: String?, secondaryTitle: String?): Single<Video> {
        return Single.just(
            Video(id, primaryTitle,
                null,
                secondaryTitle,
                null,
                null,
                null,
                null)
        )
    }

    override fun errorBody(throwable: Throwable): Maybe<Video> {
        return Maybe.empty()
    }

    override fun bookmark(videoId: String): Completable {
        return Completable.complete()
    }

    override fun unBookmark(videoId: String): Completable {
        return Completable.complete()
    }

    /**
     * Reports not bookmarked and bookmarking disabled, consistent with the no-op bookmark and
     * unBookmark.
     */
    override fun isBookmarked(videoId: String): Single<Boolean> {
        return Single.just(false)
    }

    override fun isBookmarkingEnabled(): Single<Boolean> {
        return Single.just(false)
    }
}
