/*
 * Declares a Retrofit GET call that fetches a Configuration from a full URL supplied at runtime.
 */
package com.evtetec.dtci.media.player.configuration.retrofit

import com.evtetec.dtci.media.player.configuration.model.Configuration
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

internal interface ConfigurationApi {
    @GET
    fun requestConfiguration(@Url url: String): Single<Configuration>
}
