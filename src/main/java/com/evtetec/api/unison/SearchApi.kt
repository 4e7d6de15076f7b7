/*
 * Retrofit search GETs, either by query text or by a ready-made URL, each with a cursor-paged
 * variant.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.search.SearchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchApi {
    /**
     * A null autocorrect leaves that parameter out; otherwise it is sent as true or false.
     */
    @GET
    fun search(@Url url: String, @Query("q") query: String, @Query("autocorrect") autocorrect: Boolean? = null): Single<SearchResponse>

    @GET
    fun searchByUrl(@Url url: String): Single<SearchResponse>

    @GET
    fun page(@Url url: String, @Query("q") query: String, @Query("cursor") cursor: String, @Query("next") count: Int, @Query("autocorrect") autocorrect: Boolean? = null): Single<SearchResponse>

    /**
     * Only cursor, count and autocorrect are added to the given URL here.
     */
    @GET
    fun pageByUrl(@Url url: String, @Query("cursor") cursor: String, @Query("next") count: Int, @Query("autocorrect") autocorrect: Boolean? = null): Single<SearchResponse>
}
