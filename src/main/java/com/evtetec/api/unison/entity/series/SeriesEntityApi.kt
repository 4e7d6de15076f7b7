/*
 * Fetches a series from a full URL supplied by the caller, as a single-emission response.
 */
package com.evtetec.api.unison.entity.series

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface SeriesEntityApi {

    @GET
    fun series(@Url url: String): Single<SeriesEntityResponse>
}
