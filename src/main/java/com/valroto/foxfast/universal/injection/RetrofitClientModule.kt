/*
 * Builds one RetrofitClient per ServiceScope. The builder provider sets the base URL, the I/O
 * scheduler, HTTP logging turned off and a cache named by CACHE_DIRECTORY_NAME. The client
 * provider then builds from that same scoped builder.
 */
package com.valroto.foxfast.universal.injection

import android.app.Application
import com.evtetec.net.RetrofitClient
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Provides a [RetrofitClient] that can be used across the app
 */
@Module
class RetrofitClientModule {

    @ServiceScope
    @Provides
    fun provideRetrofitClient(
        builder: RetrofitClient.Builder
    ) = builder.build()

    @ServiceScope
    @Provides
    fun providesRetrofitClientBuilder(
        application: Application
    ): RetrofitClient.Builder = RetrofitClient.Builder()
        .baseUrl(BASE_URL)
        .scheduler(Schedulers.io())
        .debugLoggingLevel(HttpLoggingInterceptor.Level.NONE)
        .cache(application, CACHE_DIRECTORY_NAME)
}

private const val BASE_URL = "https://dmdc"
private const val CACHE_DIRECTORY_NAME = "player-okhttp-cache"
