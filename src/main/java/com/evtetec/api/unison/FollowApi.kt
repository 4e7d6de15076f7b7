/*
 * Retrofit calls for follow data at caller-supplied URLs: they read followings, current follows
 * and recommendations, post a preference list and delete follows by content type.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.follow.RecommendedFollow
import com.evtetec.api.unison.raw.following.Followings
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

interface FollowApi {
    @GET
    fun allFollowing(@Url url: String): Single<Followings>

    @GET
    fun following(@Url url: String): Single<Preferences>

    @GET
    fun recommended(@Url url: String): Single<RecommendedFollow>

    /**
     * The converter serializes the list as the request body.
     */
    @POST
    fun saveFollows(@Url url: String, @Body body: List<Preference>): Completable

    /**
     * contentType is sent as the type query parameter of the DELETE.
     */
    @DELETE
    fun deleteFollows(@Url url: String, @Query("type") contentType: String): Completable
}
