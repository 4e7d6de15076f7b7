/*
 * Retrofit endpoint that GETs an account response from a caller-supplied URL.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.AccountResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface AccountApi {
    @GET
    fun account(@Url url : String): Single<AccountResponse>
}
