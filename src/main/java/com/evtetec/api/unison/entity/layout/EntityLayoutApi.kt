/*
 * Fetches an EntityLayoutResponse from a caller-supplied URL through Retrofit.
 */
package com.evtetec.api.unison.entity.layout

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface EntityLayoutApi {
    @GET
    fun layout(@Url url: String): Single<EntityLayoutResponse>
}
