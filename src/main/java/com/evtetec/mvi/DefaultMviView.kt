package com.evtetec.mvi

import com.evtetec.extension.rx.onErrorComplete
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Base boilerplate View intent producer boilerplate
 * Abstract a View Producing Intents to manage tail-end of a reactive chain
 */
abstract class DefaultMviView<Intent : MviIntent, in ViewState : MviViewState>(
        private val exceptionHandler: (Throwable) -> Unit
) : MviView<Intent, ViewState> {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Serialized so produceIntent may be called from several threads without breaking the
     * Observable contract.
     */
    private val intentPublisher: Subject<Intent> = PublishSubject.create<Intent>().toSerialized()

    protected abstract fun intentSources(): List<Observable<out Intent>>

    /**
     *  Provides Merged Observable of all View Intent Sources
     *  Note that intentSources() is only consumed once to generate this Observable
     */
    override final fun intents(): Observable<Intent> =
            intentSources().asIterable()
                    .map {
                        // An erroring source is reported and then completed, so one failing source
                        // cannot terminate the merged stream.
                        it.onErrorComplete(exceptionHandler)
                    }
                    .let {
                        // intentPublisher is a PublishSubject, so intents produced before this
                        // Observable is subscribed are dropped.
                        Observable.merge<Intent>(it)
                    }
                    .mergeWith(intentPublisher)

    /**
     * Subscribes to this source and forwards its intents through [produceIntent]
     */
    fun Observable<out Intent>.addIntentSource() {
        addIntentSourceInternal()
    }

    /**
     * Returns the subscription so callers can dispose this one source early; it is also tracked so
     * stop() disposes it.
     */
    protected fun Observable<out Intent>.addIntentSourceInternal(): Disposable {
        val disposable = subscribe({
            produceIntent(it)
        }, {
            exceptionHandler(it)
        })
        disposable.addToCompositeDisposable()
        return disposable
    }


    /**
     * Handles stopping of the [MviView] by disposing of any internal [CompositeDisposable]
     */
    override fun stop() {
        // clear() disposes current subscriptions but keeps the container usable, so sources can be
        // added again after stop().
        compositeDisposable.clear()
    }

    protected fun Disposable.addToCompositeDisposable() {
        compositeDisposable.add(this)
    }

    fun produceIntent(intent: Intent) {
        intentPublisher.onNext(intent)
    }

}
