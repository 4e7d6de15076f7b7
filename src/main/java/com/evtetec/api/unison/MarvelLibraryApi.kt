/*
 * Extends LibraryApi with cursor-paged GETs for favorites, following, reading lists and series
 * groups, where the first three send a sort value plus filter and view maps.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.library.marvel.LibraryComicsResponse
import com.evtetec.api.unison.raw.library.marvel.LibrarySeriesGroupResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface MarvelLibraryApi : LibraryApi {
    /**
     * Both query maps are appended, so filter and view keys end up in one query string, and a null
     * next omits that parameter. Because cursor and next come after the defaulted maps, callers
     * who skip the maps must pass cursor and next by name.
     */
    @GET
    fun favorites(@Url url: String, @Query("sort") sortOption: String, @QueryMap filterOptions: Map<String, String> = emptyMap(), @QueryMap viewOptions: Map<String, String> = emptyMap(), @Query("cursor") cursor: String, @Query("next") next: Int?): Single<LibraryComicsResponse>

    @GET
    fun following(@Url url: String, @Query("sort") sortOption: String, @QueryMap filterOptions: Map<String, String> = emptyMap(), @QueryMap viewOptions: Map<String, String> = emptyMap(), @Query("cursor") cursor: String, @Query("next") next: Int?): Single<LibraryComicsResponse>

    @GET
    fun readingLists(@Url url: String, @Query("sort") sortOption: String, @QueryMap filterOptions: Map<String, String> = emptyMap(), @QueryMap viewOptions: Map<String, String> = emptyMap(), @Query("cursor") cursor: String, @Query("next") next: Int?): Single<LibraryComicsResponse>

    @GET
    fun seriesGroup(@Url url: String, @QueryMap sortOptions: Map<String, String> = emptyMap(), @Query("cursor") cursor: String, @Query("next") next: Int?): Single<LibrarySeriesGroupResponse>
}
