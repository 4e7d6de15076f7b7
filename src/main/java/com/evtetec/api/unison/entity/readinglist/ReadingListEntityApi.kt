/*
 * Retrofit GET to a caller-supplied full URL, emitting one ReadingListEntityResponse or an error.
 */
package com.evtetec.api.unison.entity.readinglist

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

internal interface ReadingListEntityApi {
    @GET
    fun readingList(@Url url: String): Single<ReadingListEntityResponse>
}
