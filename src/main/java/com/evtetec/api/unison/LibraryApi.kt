/*
 * Retrofit base that adds a favorite by posting a string map body and removes one with DELETE.
 */
package com.evtetec.api.unison

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Url

interface LibraryApi {
    @POST
    fun addFavorite(@Url url: String, @Body body: Map<String, String>): Completable

    @DELETE
    fun removeFavorite(@Url url: String): Completable
}
