/*
 * Wraps one OkHttpClient and the Retrofit instance built on top of it, and exposes service
 * creation, the base URL, the authenticator and the interceptors. Builder gathers all
 * configuration on a shared OkHttpClient.Builder and Retrofit.Builder. Each configuration call
 * adds interceptors, a cache, cookies or converter factories right away. Static headers and query
 * parameters instead go into one RequestInterceptor that is registered lazily. build() then adds
 * the RxJava2 call adapter and, in debug builds, a logger before the client is constructed, and
 * newBuilder() copies an existing client so it can be reconfigured.
 */
package com.evtetec.net

import android.app.Application
import android.content.res.AssetManager
import com.evtetec.ConnectivityService
import com.evtetec.model.core.QueryParameter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.Authenticator
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Mirrors the general API of [Retrofit]; a facade to the builder and the [Retrofit] instance itself.
 */
class RetrofitClient(retrofitBuilder: Retrofit.Builder, clientBuilder: OkHttpClient.Builder, val cookieManager: CookieManager? = null) {

    /**
     * Built before Retrofit so that Retrofit shares this exact client, so authenticator() and
     * interceptors() report what service calls really use.
     */
    val okHttpClient: OkHttpClient = clientBuilder.build()
    /**
     * Internal so that Builder(RetrofitClient) can copy it with newBuilder().
     */
    internal val retrofit: Retrofit = retrofitBuilder.client(okHttpClient).build()

    /**
     * Provides headers that a [DynamicHeadersInterceptor] attaches to every request.
     */
    interface RequestHeadersProvider {
        fun headers(): Map<String, String>
    }

    private constructor(builder: Builder):
            this(builder.retrofitBuilder, builder.clientBuilder, builder.cookieManager)

    /**
     * Reified form, so callers can write create<Api>(); it resolves to the Class overload below.
     */
    inline fun <reified T> create(): T {
        return create(T::class.java)
    }

    fun <T : Any> create(clazz: KClass<T>): T {
        return create(clazz.java)
    }

    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    fun baseUrl(): HttpUrl {
        return retrofit.baseUrl()
    }

    /**
     * Without tokenAuthentication this is OkHttp's default authenticator, which does not retry.
     */
    fun authenticator(): Authenticator = okHttpClient.authenticator

    /**
     * The client's application interceptors, in the order they were added, which is the order
     * OkHttp runs them.
     */
    fun interceptors() = okHttpClient.interceptors

    fun newBuilder() = Builder(this)

    class Builder {

        // Used only by ObservableQueryParameterInterceptor instances created in
        // requestQueryParameter(Observable).
        private val computationScheduler: Scheduler
        internal val clientBuilder: OkHttpClient.Builder
        internal val retrofitBuilder: Retrofit.Builder
        // Set only by cookieJar() and handed to the built RetrofitClient.
        internal var cookieManager: CookieManager? = null

        // Read only when addHttpLoggingInterceptor creates a new logger during build().
        private var debugLoggingLevel = HttpLoggingInterceptor.Level.NONE
        // Read only in build(), where it is passed to
        // RxJava2CallAdapterFactory.createWithScheduler.
        private var scheduler = Schedulers.trampoline()

        constructor(retrofitClient: RetrofitClient): this(retrofitClient.okHttpClient.newBuilder(), retrofitClient.retrofit.newBuilder())

        constructor(clientBuilder: OkHttpClient.Builder, retrofitBuilder: Retrofit.Builder, computationScheduler: Scheduler = Schedulers.computation()) {
            this.clientBuilder = clientBuilder
            this.retrofitBuilder = retrofitBuilder
            this.computationScheduler = computationScheduler
            // Applied in every constructor, including the copying one, so timeouts carried by a
            // copied client builder become 15 seconds; call connectTimeout or readTimeout
            // afterwards to change them.
            clientBuilder.connectTimeout(15, TimeUnit.SECONDS)
            clientBuilder.readTimeout(15, TimeUnit.SECONDS)
        }

        constructor(): this(OkHttpClient.Builder(), Retrofit.Builder())

        constructor(computationScheduler: Scheduler): this(OkHttpClient.Builder(), Retrofit.Builder(), computationScheduler)

        // Retrofit needs a base URL; Retrofit.Builder.build() throws without one, and a base URL
        // whose path does not end in "/" is rejected.
        fun baseUrl(baseUrl: String) = apply {
            retrofitBuilder.baseUrl(baseUrl)
        }

        fun baseUrl(baseUrl: HttpUrl) = apply {
            retrofitBuilder.baseUrl(baseUrl)
        }

        fun debugLoggingLevel(loggingLevel: HttpLoggingInterceptor.Level) = apply {
            debugLoggingLevel = loggingLevel
        }

        fun connectTimeout(timeout: Long, unit: TimeUnit) = apply {
            clientBuilder.connectTimeout(timeout, unit)
        }

        fun readTimeout(timeout: Long, unit: TimeUnit) = apply {
            clientBuilder.readTimeout(timeout, unit)
        }

        fun writeTimeout(timeout: Long, unit: TimeUnit) = apply {
            clientBuilder.writeTimeout(timeout, unit)
        }

        fun addInterceptor(interceptor: Interceptor) = apply {
            clientBuilder.addInterceptor(interceptor)
        }

        /**
         * Will be added to all requests adds as "encoded" query parameter to the request.
         */
        fun requestEncodedQueryParameter(name: String, value: String) = apply {
            // Reading requestInterceptor registers it in the client builder on first use.
            requestInterceptor.encodedQueryParameters[name] = value
        }

        /**
         * Will be added to all requests
         */
        fun requestQueryParameter(name: String, value: String) = apply {
            requestInterceptor.queryParameters[name] = value
        }

        /**
         * Will be added to all requests
         */
        fun requestQueryParameter(keyValuePair: Pair<String, String>) = apply {
            requestQueryParameter(keyValuePair.first, keyValuePair.second)
        }

        /**
         * Will attach the values of the observable to every request.
         */
        fun requestQueryParameter(source: Observable<Set<QueryParameter>>) = apply {
            // Unlike the static parameters, each call adds its own interceptor instance, so two
            // calls add two interceptors.
            clientBuilder.interceptors().add(ObservableQueryParameterInterceptor(source, computationScheduler))
        }

        /**
         * Will be added to all requests
         */
        fun requestHeader(name: String, value: String) = apply {
            requestInterceptor.headers[name] = value
        }

        /**
         * Will be added to all requests
         */
        fun requestHeader(headers: RequestHeadersProvider) = apply {
            // Each call adds a separate DynamicHeadersInterceptor; clearHeadersAndQueryParameters
            // removes them all.
            clientBuilder.interceptors().add(DynamicHeadersInterceptor(headers))
        }

        fun scheduler(scheduler: Scheduler) = apply { this.scheduler = scheduler }

        fun tokenAuthentication(retries: Int = 2, networkTokenProvider: NetworkTokenProvider) = apply {
            // OkHttp holds a single authenticator, so this replaces any earlier one, while each
            // call adds another TokenInterceptor.
            clientBuilder.addInterceptor(TokenInterceptor(networkTokenProvider)).authenticator(TokenAuthenticator(retries, networkTokenProvider))
        }

        fun clearHeadersAndQueryParameters() = apply {
            // Token, logging, cache and mock interceptors are kept; only these three kinds are
            // removed.
            clientBuilder.interceptors().removeAll { it is RequestInterceptor || it is DynamicHeadersInterceptor || it is ObservableQueryParameterInterceptor }
            // The fresh instance is not in the list yet; the getter adds it on its first use.
            requestInterceptor = RequestInterceptor()
        }

        fun clearTokenHeader() = apply {
            // The TokenAuthenticator set by tokenAuthentication stays on the client.
            clientBuilder.interceptors().removeAll { it is TokenInterceptor }
        }

        /**
         * @param application If set, it will try to create a directory in [Application.getCacheDir] of this application.
         */
        fun cache(application: Application? = null, cacheDirectoryName: String, maxSize : Long = 50 * 1024L * 1024L) = apply {
            // With an Application the directory sits under its cacheDir and is not created here.
            // Without one the name is a path relative to the working directory and is created with
            // mkdirs. The default maxSize is 50 × 1024 × 1024 = 52,428,800 bytes.
            val cacheDirectory = application?.let { context ->
                File(context.cacheDir, cacheDirectoryName)
            } ?: File(cacheDirectoryName).apply {
                mkdirs()
            }
            // OkHttp holds one cache, so a second call replaces the first.
            clientBuilder.cache(Cache(cacheDirectory, maxSize))
        }

        /**
         * Creates a new [CookieManager] in memory. [Builder.build] will attach this cookie manager into [RetrofitClient.cookieManager]
         */
        fun cookieJar() = apply {
            // Cookies live only in memory and are lost with the process; cookieManager on the
            // built client exposes them.
            val cookieManager = CookieManager()
            this.cookieManager = cookieManager
            clientBuilder
                .cookieJar(JavaNetCookieJar(cookieManager))
        }

        // Every call adds another converter factory, and Retrofit uses the first one able to
        // handle a type, so earlier factories win.
        fun addMoshiConverterFactory(factory : JsonAdapter.Factory? = null) = apply {
            val builder = Moshi.Builder()
            factory?.let {
                builder.add(factory)
            }
            val converterFactory = MoshiConverterFactory.create(builder.build())
            retrofitBuilder.addConverterFactory(converterFactory)
        }

        /**
         * [Builder.cache] is must before setting this up.
         * @param maxStale example(3, TimeUnit.DAYS)
         */
        fun useCacheOffline(connectivityService: ConnectivityService, maxStale: Pair<Int, TimeUnit> = 3 to TimeUnit.DAYS) = apply {
            // Connectivity is checked again for every request. When offline, the request is
            // rewritten to accept only cached responses up to maxStale past freshness, 3 days by
            // default. OkHttp answers with a 504 if nothing suitable is cached.
            clientBuilder.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    if (connectivityService.internetConnected().not()) {
                        val cacheControl = CacheControl.Builder().onlyIfCached().maxStale(maxStale.first, maxStale.second).build()
                        val cacheRequest = chain.request().newBuilder().cacheControl(cacheControl).build()
                        return chain.proceed(cacheRequest)
                    }
                    // Online requests pass through with their own cache headers.
                    return chain.proceed(chain.request())
                }
            })
        }

        // Order matters: Retrofit tries converter factories in the order they were added.
        fun addConverterFactory(factory: Converter.Factory) = apply {
            retrofitBuilder.addConverterFactory(factory)
        }

        fun mockRequests(assetManager: AssetManager, responseMap: Map<String, String>) = apply {
            if (isDebugBuild()) {
                clientBuilder.addInterceptor(MockInterceptor(assetManager, responseMap))
            }
        }

        fun build(): RetrofitClient {
            // The scheduler defaults to trampoline, which runs calls on the subscribing thread. A
            // factory copied from an earlier client would match first, so it is replaced.
            retrofitBuilder.callAdapterFactories().removeAll { it is RxJava2CallAdapterFactory }
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
            // Added after all other interceptors, so the logger sees each request after every
            // earlier application interceptor has changed it.
            addHttpLoggingInterceptor()
            return RetrofitClient(this)
        }

        // Added to the list on first use, so a RequestInterceptor is added only when a static header
        // or query parameter is configured, and only once. clearHeadersAndQueryParameters replaces
        // it with an empty one, which is added on its first use in turn.
        private var requestInterceptor = RequestInterceptor()
            get() = field.also { interceptor ->
                if (interceptor !in clientBuilder.interceptors()) clientBuilder.interceptors().add(interceptor)
            }

        private fun addHttpLoggingInterceptor() {
            if (isDebugBuild()) {
                // Prevents a second logger when the builder was copied from a client that already
                // has one.
                if (clientBuilder.interceptors().none { it is HttpLoggingInterceptor }) {
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = debugLoggingLevel
                    clientBuilder.addInterceptor(loggingInterceptor)
                }
            }
        }

        internal fun isDebugBuild(): Boolean {
            return false
        }
    }
}
