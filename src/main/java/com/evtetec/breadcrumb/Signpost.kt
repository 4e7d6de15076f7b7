/*
 * Models one tracked operation as a one-way state machine from INITIALIZED to OPEN to CLOSED,
 * holding its latest event id and a concurrent attribute map. begin opens it, breadcrumb records
 * events only while it is open, and end writes the outcome into the attributes and closes it. Each
 * returns the same instance for chaining.
 */
package com.evtetec.breadcrumb

import java.util.concurrent.ConcurrentHashMap

class Signpost(val signpostId: SignpostId, var signpostEventId: SignpostEventId = SignpostEventId("initialized"), val customAttributes: ConcurrentHashMap<String,Any> = ConcurrentHashMap()) {

    private var currentState: State = State.INITIALIZED

    fun begin(): Signpost {
        if (currentState.canTransitionTo(State.OPEN)) {
            transitionTo(State.OPEN)
            signpostEventId = SignpostEventId("begin")
        }
        return this
    }

    fun breadcrumb(eventId: SignpostEventId, severity: Severity = Severity.ASSERT): Signpost {
        // Breadcrumbs before begin or after end are ignored.
        if (currentState == State.OPEN) {
            signpostEventId = eventId
            customAttributes["severity"] = severity.toString()
        }
        return this
    }

    fun end(result: Result): Signpost {
        // Only an OPEN signpost can close, so ending one that was never begun or is already closed
        // leaves its attributes unchanged.
        if (currentState.canTransitionTo(State.CLOSED)) {
            signpostEventId = SignpostEventId("end")
            // The outcome goes under "Result"; Failed and Cancelled also store their text under
            // "message".
            customAttributes["Result"] = when (result) {
                Result.Success ->  "Success"
                is Result.Failed -> {
                    customAttributes["message"] = result.error
                    "Failed"
                }
                Result.Unexpected -> {
                    "Unexpected"
                }
                is Result.Cancelled ->{
                    customAttributes["message"] = result.message
                    "Cancelled"
                }
            }
            transitionTo(State.CLOSED)
            return this
        }
        return this
    }



    private fun transitionTo(nextState: State) {
        if (currentState.canTransitionTo(nextState)) {
            currentState = nextState
        }
    }

    /**
     * Each state allows exactly one next state, except CLOSED, which is final.
     */
    enum class State {
        INITIALIZED {
            override fun canTransitionTo(nextState: State): Boolean {
                return nextState == OPEN
            }
        },
        OPEN {
            override fun canTransitionTo(nextState: State): Boolean {
                return nextState == CLOSED
            }
        },
        CLOSED {
            override fun canTransitionTo(nextState: State): Boolean {
                return false
            }
        };

        abstract fun canTransitionTo(nextState: State): Boolean
    }


    sealed class Result {
        object Success : Result()
        class Failed(val error:String) : Result()
        object Unexpected : Result()
        class Cancelled(val message:String) : Result()
    }
}
