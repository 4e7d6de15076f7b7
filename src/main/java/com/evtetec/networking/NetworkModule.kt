/*
 * Dagger module that builds, within NetworkScope, an OkHttp disk cache and the base OkHttpClient
 * that uses it. The cache lives in a named subdirectory of the app cache directory and is capped
 * at 50 MiB. The client gets logging and mock interceptors, both injected by name.
 */
package com.evtetec.networking

import android.app.Application
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

const val BASE_OK_HTTP_CLIENT = "baseOkHttpClient"

const val CACHE_DIRECTORY_NAME = "lib-networking-okhttp-cache"

const val CACHE_FILE_SIZE_KEY = "cacheFileSize"
private const val CACHE_FILE_SIZE: Long = 50L * 1024 * 1024 // 50 MiB

const val HTTP_LOGGING_INTERCEPTOR = "httpLoggingInterceptor"
const val MOCK_INTERCEPTOR = "mockInterceptor"

@Module(includes = [BuildTypeDependentNetworkingModule::class])
class NetworkModule {

    @NetworkScope
    @Provides
    @Named(CACHE_DIRECTORY_NAME)
    fun provideCacheFileName() : String {
        return CACHE_DIRECTORY_NAME
    }

    @NetworkScope
    @Provides
    fun provideCacheFile(application: Application, @Named(CACHE_DIRECTORY_NAME) cacheFileName: String) : File {
        // Android may clear the application's cacheDir when storage runs low, so the HTTP cache
        // can vanish between runs.
        return File(application.cacheDir, cacheFileName)
    }

    @NetworkScope
    @Provides
    fun provideCache(cacheFile: File, @Named(CACHE_FILE_SIZE_KEY) cacheFileSize: Long) : Cache {
        return Cache(cacheFile, cacheFileSize)
    }

    @NetworkScope
    @Provides
    @Named(BASE_OK_HTTP_CLIENT)
    fun provideOkHttpClient(@Named(MOCK_INTERCEPTOR) mockInterceptor: Interceptor,
                            @Named(HTTP_LOGGING_INTERCEPTOR) httpLoggingInterceptor: Interceptor,
                            cache: Cache) : OkHttpClient {

        return OkHttpClient.Builder().apply {
            // Logging is added before the mock, so it runs first and also logs requests the mock
            // answers itself.
            addInterceptorsInOrder(httpLoggingInterceptor, mockInterceptor)
        }.cache(cache).build()
    }

    @NetworkScope
    @Provides
    @Named(CACHE_FILE_SIZE_KEY)
    fun provideCacheSize() = CACHE_FILE_SIZE
}
