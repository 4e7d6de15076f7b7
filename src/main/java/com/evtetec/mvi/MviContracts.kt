/*
 * Contracts for a model-view-intent loop. A view emits intents, an action factory turns each
 * intent into an action, and a result factory turns each action into an observable of results. The
 * view-state factory folds each result into the next state, and the side-effect factory may derive
 * a one-off effect that a router handles.
 */
package com.evtetec.mvi

import io.reactivex.Observable

interface MviIntent
interface MviViewState
interface MviAction
interface MviResult
interface MviSideEffect
interface SystemEvent

interface LayoutOwner {
    val layoutId: Int
}

interface MviActionFactory<I, A> {
    fun create(intent: I): A
}

interface MviResultFactory<A, R> {
    fun create(action: A): Observable<R>
}

interface MviViewStateFactory<R, S> {
    /**
     * Receives the current state along with the result rather than holding it, so the next state
     * is derived from those two alone.
     */
    fun create(currentViewState: S, result: R): S
}

interface MviSideEffectFactory<in R, in S> {
    fun create(result: R, currentViewState: S, nextViewState: S): MviSideEffect?
}

class DefaultSideEffectFactory<R, S> : MviSideEffectFactory<R, S> {
    /**
     * Gives no side effect for any result or state.
     */
    override fun create(result: R, currentViewState: S, nextViewState: S): MviSideEffect? = null
}

interface MviViewModel<in I : MviIntent, S : MviViewState> {
    fun process(intent: I)
    /**
     * Each emission pairs a state with its side effect, which may be null.
     */
    fun viewStates(): Observable<Pair<S, MviSideEffect?>>
    fun stop()
}

interface MviView<I : MviIntent, in S : MviViewState> {
    fun intents(): Observable<I>
    fun render(viewState: S)
    fun stop()
}

interface MviRouter {
    fun route(sideEffect: MviSideEffect)
}
