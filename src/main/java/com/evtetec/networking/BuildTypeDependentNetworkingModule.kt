/*
 * Dagger module and scope annotation for networking. The module provides two named interceptors: a
 * logging one set to Level.NONE, and a pass-through that forwards each request untouched.
 */
package com.evtetec.networking

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkScope

/**
 * The release build's interceptors: no logging and no mocked responses.
 */
@Module
class BuildTypeDependentNetworkingModule {
    @Provides
    @Named(HTTP_LOGGING_INTERCEPTOR)
    fun provideHttpLoggingInterceptor(): Interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    /**
     * Forwards the request as it is, so it changes nothing while still satisfying the
     * MOCK_INTERCEPTOR binding.
     */
    @Provides
    @Named(MOCK_INTERCEPTOR)
    fun provideMockInterceptor(): Interceptor = Interceptor { it.proceed(it.request()) }
}
