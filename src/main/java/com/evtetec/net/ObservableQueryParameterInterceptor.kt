/*
 * Keeps the latest set of query parameters from a source stream in a relay and appends that set to
 * the URL of every outgoing request. The subscription starts at construction. Intercept reads the
 * cached set, waiting on first use until the relay receives a value.
 */
package com.evtetec.net

import com.evtetec.log.DevLog
import com.evtetec.model.core.QueryParameter
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Okhttp3 [Interceptor] which allows new query parameters to be added to network requests at runtime.
 */
class ObservableQueryParameterInterceptor(
        queryParameterSource: Observable<Set<QueryParameter>>,
        computationScheduler: Scheduler = Schedulers.computation()
) : Interceptor {

    private val relay = BehaviorRelay.create<Set<QueryParameter>>()

    init {
        // If the source errors or stays silent for 60 seconds, the error is logged and the stream
        // ends. An empty set is delivered only if nothing was emitted before, so a first request
        // waits about 60 seconds at most.
        queryParameterSource
                .timeout(60, TimeUnit.SECONDS, computationScheduler)
                .doOnError { DevLog.error(it) }
                .onErrorResumeNext(Observable.empty())
                .defaultIfEmpty(emptySet())
                .subscribe(relay)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val queryParameters = queryParameters()
        if (!queryParameters.isEmpty()) {
            request = addQueryParameters(request, queryParameters)
        }
        return chain.proceed(request)
    }

    // Blocks until the source has emitted when no value is cached yet
    private fun queryParameters() = relay.value ?: relay.blockingFirst()

    private fun addQueryParameters(request: Request, queryParameters: Set<QueryParameter>): Request {
        val httpUrl = request.url.newBuilder().apply {
            for (parameter in queryParameters) {
                // When applyEncoding is set the value is passed to addEncodedQueryParameter as
                // already encoded; otherwise OkHttp percent-encodes it.
                if (parameter.applyEncoding) addEncodedQueryParameter(parameter.key, parameter.value)
                else addQueryParameter(parameter.key, parameter.value)
            }
        }.build()
        return request.newBuilder()
            .url(httpUrl)
            .build()
    }
}
