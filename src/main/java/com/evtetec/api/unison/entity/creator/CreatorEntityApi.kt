/*
 * Retrofit call fetching a creator response from a caller-supplied URL, as a Single.
 */
package com.evtetec.api.unison.entity.creator

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface CreatorEntityApi {

    @GET
    fun creator(@Url url: String): Single<CreatorEntityResponse>

}
