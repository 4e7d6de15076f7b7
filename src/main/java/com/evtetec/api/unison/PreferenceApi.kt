/*
 * Retrofit calls that read all preferences, post a list of them as the request body, and delete
 * them by content type.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.api.unison.raw.preference.Preferences
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PreferenceApi {
    @GET
    fun allPreferences(@Url url: String): Single<Preferences>

    @POST
    fun savePreferences(@Url url: String, @Body preferences: List<Preference>): Completable

    /**
     * contentType is sent as the type query parameter of the DELETE.
     */
    @DELETE
    fun deletePreference(@Url url: String, @Query("type") contentType: String): Completable
}
