package com.evtetec.mvi

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Model-View-Intent
 *
 * Represents a sandboxed cycle of unidirectional data flow.  The view produces intents, which are
 * processed by the view model; the resulting view states are rendered by the view, and the
 * associated side effects are passed to the router.
 *
 * Basically, here we'll take care of subscribing views and viewmodels to the cycle of intents,
 * view states, and side effects.
 *
 * @property <I>    top-level intent
 * @property <S>    view state
 *
 * @property view view
 * @property viewModel view model
 * @property router router
 * @property breadCrumber receives breadcrumb messages when the cycle starts and stops
 */
class MviCycle<I : MviIntent, S : MviViewState>(
        view: MviView<I, S>,
        viewModel: MviViewModel<I, S>,
        private val router: MviRouter = DefaultMviRouter(),
        private val breadCrumber: (String) -> Unit
) {
    private val view: MviView<I, S> = view
    private val viewModel: MviViewModel<I, S> = viewModel

    /**
     * Internal relay for intents pushed through [consume].
     */
    private val intentRelay: Subject<I> = PublishSubject.create<I>().toSerialized()

    /**
     * Used to aggregate all subscriptions such that they may be cleared when the cycle starts or
     * stops.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Guards against double start and double stop; only this flag decides whether start or stop
     * acts.
     */
    private var started = false

    /**
     * Used to subscribe the view and viewmodel to the intents corresponding to the user, and
     * supplemental helper sources, as well as pushing view states back to the view.
     */
    fun start(
            initialIntent: I,
            exceptionHandler: (t: Throwable) -> Unit,
            additionalSources: Collection<Observable<I>> = emptyList()
    ) {
        // One handler receives both view-side and view-model-side errors.
        start(initialIntent, exceptionHandler, exceptionHandler, additionalSources)
    }

    /**
     * The initial intent is processed before any view, relay or additional-source intent. An error
     * from any source ends the whole intent stream and goes to viewExceptionHandler.
     */
    fun start(
            initialIntent: I,
            viewExceptionHandler: (t: Throwable) -> Unit,
            viewModelExceptionHandler: (t: Throwable) -> Unit,
            additionalSources: Collection<Observable<I>> = emptyList()
    ) {
        // A second start while running is a no-op; its handlers and sources are ignored.
        if (started) {
            return
        }
        started = true
        // clear, not dispose, so the same container accepts new subscriptions on the next start.
        compositeDisposable.clear()

        /* Bind intents */
        bindIntentSources(initialIntent, viewExceptionHandler, additionalSources)

        /* Bind states */
        bindStateSources(viewModelExceptionHandler, viewExceptionHandler)

        breadCrumber("MviCycle started")
    }

    fun stop() {
        if (!started) {
            return
        }
        started = false
        // Subscriptions are dropped before the view and view model stop, so neither gets emissions
        // mid-stop.
        compositeDisposable.clear()

        view.stop()
        viewModel.stop()

        breadCrumber("MviCycle stopped")
    }

    /**
     * Collects all sources of intent.  View binding starts with the initial intent, then merges
     * intents from [view][MviView.intents], the internal [relay][intentRelay], and the specified
     * [additionalSources].
     *
     * @param initialIntent
     * @param exceptionHandler
     * @param additionalSources
     */
    private fun bindIntentSources(
            initialIntent: I,
            exceptionHandler: (t: Throwable) -> Unit,
            additionalSources: Collection<Observable<I>>
    ) {
        // Combine view intents, the internal relay and additional sources, then start with initial intent
        view.intents()
                .mergeWith(intentRelay)
                .mergeWith(Observable.merge(additionalSources))
                .startWith(initialIntent)
                .subscribe({ intent ->
                    // Post to ViewModel for process
                    viewModel.process(intent)
                }, { t ->
                    // Fatal error
                    exceptionHandler(t)
                }).addTo(compositeDisposable)
    }

    /**
     * Subscribes the [view][MviView.render] and [router][MviRouter.route] to each view state and
     * associated side effect from the view model.
     *
     * Each state is compared with the previous one, so that the view only renders states that
     * changed.  Side effects are routed on every emission.
     *
     * Rendering errors go to [viewExceptionHandler]; view model errors and completion go to
     * [viewModelExceptionHandler].
     */
    private fun bindStateSources(
            viewModelExceptionHandler: (t: Throwable) -> Unit,
            viewExceptionHandler: (t: Throwable) -> Unit
    ) {
        // scan emits its seed first; that item has a null state and no side effect, so it neither
        // renders nor routes. The first real state always differs from null and renders. For
        // states A, A, B the render flags are true, false, true, and every side effect is routed.
        viewModel.viewStates()
                .scan(Triple<S?, Boolean, MviSideEffect?>(null, true, null))
                { oldState, (newState, sideEffect) ->
                    Triple(newState, oldState.first != newState, sideEffect)
                }
                .subscribe({ (state, shouldRender, action) ->
                    // Attempt to render
                    if (shouldRender && state != null) {
                        // Catching here keeps the state subscription alive after a failed render,
                        // and routing still runs. Only Exception is caught, not Error.
                        try {
                            view.render(state)
                        } catch (t: Exception) {
                            viewExceptionHandler(t)
                        }
                    }

                    // Attempt to route
                    action?.let {
                        // A router exception is not caught. It ends the state subscription and
                        // reaches viewModelExceptionHandler.
                        router.route(it)
                        Unit
                    }
                }, { t ->
                    // Failure to transduce intent
                    viewModelExceptionHandler(t)
                }, {
                    // Should never complete
                    viewModelExceptionHandler(
                            IllegalStateException("Unexpected completion of ViewModel: ${viewModel.javaClass.canonicalName}")
                    )
                }).addTo(compositeDisposable)
    }

    /**
     * PublishSubject keeps nothing, so intents consumed before start or after stop are dropped.
     */
    fun consume(intent: I) {
        intentRelay.onNext(intent)
    }
}
