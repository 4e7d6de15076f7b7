package com.evtetec.telx

/**
 * The contexts an event gathered on its way to the root, first added first, and the session
 * updates to run when it gets there.
 */
class TelxContextChain private constructor(
    private val contexts: List<Any>,
    private val sessionUpdateFunctions: List<(TelxEvent, TelxContextChain) -> Unit>
) {
    constructor(context: Any) : this(listOf(context), emptyList())

    private val addedFunctions = mutableListOf<(TelxEvent, TelxContextChain) -> Unit>()

    fun withContext(context: Any) = TelxContextChain(contexts + context, sessionUpdateFunctions + addedFunctions)

    fun addSessionUpdateFunction(function: (TelxEvent, TelxContextChain) -> Unit) {
        addedFunctions.add(function)
    }

    fun runSessionUpdates(event: TelxEvent) = (sessionUpdateFunctions + addedFunctions).forEach { it(event, this) }

    fun asSequence(): Sequence<Any> = contexts.asSequence()

    override fun toString() = "TelxContextChain$contexts"
}
