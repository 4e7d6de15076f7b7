package com.evtetec.mvi

import com.evtetec.extension.rx.safeFlatMap
import com.evtetec.extension.rx.safeMap
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.SafeObserver
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Runs a single intent-to-ViewState channel that is subscribed at construction and lives until
 * stop().
 */
class DefaultMviViewModel<Intent : MviIntent, Action : MviAction, Result : MviResult, ViewState : MviViewState>(
        actionFactory: MviActionFactory<Intent, Action>,
        resultFactory: MviResultFactory<Action, Result>,
        viewStateFactory: MviViewStateFactory<Result, ViewState>,
        sideEffectFactory: MviSideEffectFactory<in Result, in ViewState> = DefaultSideEffectFactory(),
        defaultViewState: ViewState,
        reconnectProcessor: BiFunction<Intent, Intent, Intent> = BiFunction { _, last -> last },
        exceptionHandler: (Throwable) -> Unit,
        breadCrumber: (Any) -> Unit,
        viewStateScheduler: Scheduler? = null
) : MviViewModel<Intent, ViewState> {

    // Serialized so process() may be called from any thread. Each intent is folded with the
    // previous reconnectProcessor output; the first intent passes unchanged, and the default keeps
    // the newest.
    private val intentSubject: Subject<Intent> =
            PublishSubject.create<Intent>().toSerialized()

    /**
     *  Model ViewStates Subject Publisher
     *  @param ViewState Representation of View UX (implemented as model)
     *  @param MviSideEffect Represents the transition between ViewStates
     */
    private val statesSubject =
            PublishSubject.create<Pair<ViewState, MviSideEffect?>>().toSerialized()

    /**
     *  Internal MVI Channel
     *  Intents are turned into Actions, Actions into Results,
     *  and Results are reduced into ViewStates and optional SideEffects
     */
    private val disposable: Disposable = intentSubject
            // Breadcrumb incoming intent throughput
            .doOnNext(breadCrumber)
            // Combine each intent with the previous one through the reconnect processor
            .scan(reconnectProcessor)
            // Map Intents to Actions
            .safeMap(actionFactory::create, exceptionHandler)
            // Breadcrumb Intent Result Actions
            .doOnNext(breadCrumber)
            // Produce Results from Actions
            .safeFlatMap(resultFactory::create, exceptionHandler)
            // Breadcrumb Result Output
            .doOnNext(breadCrumber)
            // Observed Downstream on specified Thread
            .let {
                // Without a scheduler, reduction and emission run on whichever thread emitted the
                // Result.
                if (viewStateScheduler != null) {
                    it.observeOn(viewStateScheduler)
                } else {
                    it
                }
            }
            // Reduce each Result with the previous ViewState to produce a new state
            .scan(Pair(defaultViewState, null)) { last: Pair<ViewState, MviSideEffect?>, new: Result ->
                try {
                    // The side-effect factory sees the Result together with both the previous and
                    // the new state.
                    viewStateFactory.create(last.first, new).let {
                        Pair(it, sideEffectFactory.create(new, last.first, it))
                    }
                } catch(throwable: Throwable) {
                    // A failing reducer keeps the previous state and drops the side effect, so the
                    // stream continues instead of erroring.
                    exceptionHandler(throwable)
                    Pair(last.first, null)
                }
            }
            .doOnNext {
                // Breadcrumb final viewState emission
                breadCrumber(it.first)
                if (it.second != null) {
                    // Breadcrumb the new side effect
                    breadCrumber(it.second!!)
                }
            }
            // Safely handles completions & errors
            .subscribeWith(SafeObserver(statesSubject))

    /**
     * Public API
     */

    override fun process(intent: Intent) {
        intentSubject.onNext(intent)
    }

    // Subscribers receive only pairs emitted after they subscribe; the seeded default state is
    // emitted during construction, before any subscriber exists.
    override fun viewStates(): Observable<Pair<ViewState, MviSideEffect?>> =
            statesSubject.hide()


    override fun stop() {
        // After disposal, process() still accepts intents but no further states are emitted, and
        // viewStates() subscribers receive no completion.
        disposable.dispose()
    }

}
