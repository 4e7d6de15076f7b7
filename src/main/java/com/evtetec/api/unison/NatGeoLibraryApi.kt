/*
 * Adds an unpaged favorites GET to the add and remove calls inherited from LibraryApi.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.library.LibraryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface NatGeoLibraryApi : LibraryApi {
    @GET
    fun favorites(@Url url: String): Single<LibraryResponse>
}
