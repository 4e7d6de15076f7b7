package com.evtetec.mvi

/**
 * No [MviSideEffect]s expected in this module
 */
class DefaultMviRouter : MviRouter {

    /**
     * Any side effect reaching this router is treated as an error and fails fast.
     */
    override fun route(sideEffect: MviSideEffect) {
        throw IllegalStateException("unexpected side effect: $sideEffect")
    }

}
