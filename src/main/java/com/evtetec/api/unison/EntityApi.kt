/*
 * Retrofit GETs for entity responses at a full URL, either the first results or a page addressed
 * by cursor and count.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.entity.EntityResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EntityApi {
    @GET
    fun entity(@Url url: String, @QueryMap filters: Map<String, String> = emptyMap(), @Query("sort") sortOption: String? = null): Single<EntityResponse>

    /**
     * A null sortOption omits the sort parameter, and each filters entry becomes its own query
     * parameter.
     */
    @GET
    fun page(@Url url: String, @Query("cursor") cursor: String, @Query("next") count: Int, @QueryMap filters: Map<String, String> = emptyMap(), @Query("sort") sortOption: String? = null): Single<EntityResponse>
}
