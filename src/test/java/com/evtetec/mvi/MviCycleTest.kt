/*
 * Drives one full MVI loop with a test view and a view model built from inline factories. An
 * intent becomes an action, then a result, then a view state that the view records. A result may
 * also yield a side effect, which the router collects. The test starts the cycle with one intent,
 * feeds another through the view, and checks what was rendered and what was routed.
 */
package com.evtetec.mvi

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class MviCycleTest {
    data class Msg(val text: String) : MviIntent, MviAction, MviResult
    data class State(val text: String) : MviViewState
    object Bought : MviSideEffect

    /**
     * Rethrows any error handed to it so the test fails on it, declares no intent sources, and
     * records each state it is asked to render.
     */
    class View : DefaultMviView<Msg, State>({ throw it }) {
        val rendered = mutableListOf<State>()
        override fun intentSources() = emptyList<Observable<Msg>>()
        override fun render(viewState: State) { rendered += viewState }
    }

    @Test
    fun cycleTurnsIntentsIntoRenderedViewStateAndRoutesTheSideEffect() {
        val viewModel = DefaultMviViewModel(
            object : MviActionFactory<Msg, Msg> { override fun create(intent: Msg) = intent },
            object : MviResultFactory<Msg, Msg> { override fun create(action: Msg) = Observable.just(action) },
            object : MviViewStateFactory<Msg, State> {
                // Appends each result's text: "" with "load" gives "load", then with "+buy" gives
                // "load+buy".
                override fun create(currentViewState: State, result: Msg) = State(currentViewState.text + result.text)
            },
            object : MviSideEffectFactory<Msg, State> {
                // Null, so nothing to route, for every result but "+buy".
                override fun create(result: Msg, currentViewState: State, nextViewState: State) = Bought.takeIf { result.text == "+buy" }
            },
            State(""),
            exceptionHandler = { throw it },
            breadCrumber = {}
        )
        val view = View()
        val routed = mutableListOf<MviSideEffect>()
        val cycle = MviCycle(view, viewModel, object : MviRouter { override fun route(sideEffect: MviSideEffect) { routed += sideEffect } }, {})

        cycle.start(Msg("load"), { throw it })
        view.produceIntent(Msg("+buy"))

        // A single render is expected, holding both texts.
        assertEquals(listOf(State("load+buy")), view.rendered)
        assertEquals(listOf<MviSideEffect>(Bought), routed)
    }
}
