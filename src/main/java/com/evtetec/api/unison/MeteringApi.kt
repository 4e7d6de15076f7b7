/*
 * Retrofit calls that GET a meter report and send a PUT ping, both to caller-supplied URLs.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.Meter
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface MeteringApi {
    @GET
    fun report(@Url url: String): Single<Meter>

    @PUT
    fun ping(@Url url:String): Completable
}
