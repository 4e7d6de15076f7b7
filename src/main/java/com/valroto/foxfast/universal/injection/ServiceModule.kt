/*
 * Provides the network services for ServiceSubcomponent. Both API providers start from the scoped
 * RetrofitClient through newBuilder, add a Moshi converter and query parameters, then create a
 * Retrofit interface. The metering repository is a fixed stub that holds no state.
 */
package com.valroto.foxfast.universal.injection

import android.app.Application
import com.evtetec.ConnectivityService
import com.evtetec.api.unison.VideoApi
import com.evtetec.model.core.repository.MeteringRepository
import com.evtetec.net.RetrofitClient
import com.valroto.foxfast.universal.injection.service.PlaybackApi
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The dependency provider for services.
 */
@Module
class ServiceModule {

    @Provides
    fun provideConnectivityService(application: Application) =
        ConnectivityService(application)

    @Provides
    fun providesMoshi(): Moshi = Moshi.Builder().build()

    @Provides
    fun provideMeteringRepository(): MeteringRepository {
        return object : MeteringRepository {
            override fun remaining(): Single<Int> {
                // remaining() always emits Int.MIN_VALUE, and consume() completes at once for any
                // id, so no stored value ever changes.
                return Single.just(Int.MIN_VALUE)
            }

            override fun consume(id: String): Completable {
                return Completable.complete()
            }
        }
    }

    @Provides
    fun provideVideoApi(
        retrofitClient: RetrofitClient
    ) = retrofitClient
        .newBuilder()
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi
                    .Builder()
                    .build()
            )
        )
        .requestQueryParameter("platform", "android")
        .requestQueryParameter("locale", "en")
        .build()
        .create(VideoApi::class.java)

    /**
     * Sets the same platform and locale parameters as provideVideoApi plus _passthrough=true and
     * meter-remaining=1; ServiceSubcomponent exposes the result as cfaPlaybackApi.
     */
    @Provides
    fun provideMediaApi(
        retrofitClient: RetrofitClient
    ) = retrofitClient
        .newBuilder()
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi
                    .Builder()
                    .build()
            )
        )
        .requestQueryParameter("platform", "android")
        .requestQueryParameter("locale", "en")
        .requestQueryParameter("_passthrough", "true")
        .requestQueryParameter("meter-remaining", "1")
        .build()
        .create(PlaybackApi::class.java)
}
