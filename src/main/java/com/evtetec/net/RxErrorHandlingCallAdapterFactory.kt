package com.evtetec.net

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * A Retrofit call adapter factory that maps errors of Single, Observable and Completable results to [RetrofitException].
 */
class RxErrorHandlingCallAdapterFactory private constructor(private val callAdapterFactory: RxJava2CallAdapterFactory) : CallAdapter.Factory() {

    /**
     * In your Retrofit then call if passing in your implementation of the CallAdapter.Factory
     * <code>
     * new Retrofit.Builder()
     * .baseUrl(SERVICE_ENDPOINT)
     * // add error handling when making Retrofit calls
     * .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory())
     * </code>
     */
    constructor() : this(RxJava2CallAdapterFactory.create())

    /**
     * Passing in a scheduler is also supported
     */
    constructor(scheduler: Scheduler) : this(RxJava2CallAdapterFactory.createWithScheduler(scheduler))

    /**
     * A null result means the RxJava2 factory can't adapt this return type, and Retrofit then asks
     * the next registered factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return callAdapterFactory.get(returnType, annotations, retrofit)?.let { RxCallAdapterWrapper(it) }
    }

    private class RxCallAdapterWrapper<R>(private val wrapped: CallAdapter<R, *>) : CallAdapter<R, Any> {

        override fun responseType(): Type {
            // Body conversion is left to the wrapped adapter; only the error path of the adapted
            // stream changes.
            return wrapped.responseType()
        }

        override fun adapt(call: Call<R>): Any {
            val adapted = wrapped.adapt(call)
            // Only Single, Observable and Completable get their errors mapped; any other adapted
            // type, such as Flowable or Maybe, passes through unchanged.
            when (adapted) {
                is Single<*> -> {
                    // Type arguments are erased, so this unchecked cast only lets the error lambda
                    // type-check and changes nothing at runtime.
                    @Suppress("UNCHECKED_CAST")
                    return (adapted as Single<Single<R>>).onErrorResumeNext { throwable ->
                        Single.error<Single<R>>(throwable.asRetrofitException())
                    }
                }
                is Observable<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    return (adapted as Observable<Observable<R>>).onErrorResumeNext { throwable: Throwable ->
                        Observable.error<Observable<R>>(throwable.asRetrofitException())
                    }
                }
                is Completable -> {
                    return adapted.onErrorResumeNext {
                        Completable.error(it.asRetrofitException())
                    }
                }
            }
            // Throws if the wrapped adapter returned null.
            return adapted!!
        }
    }
}
