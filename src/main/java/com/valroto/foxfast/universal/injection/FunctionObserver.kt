/*
 * Adapts a one-argument Kotlin function into a LiveData Observer. onChanged just invokes the
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.valroto.foxfast.universal.injection

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    public override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    public override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter, comparing the two delegates.
        return if ((other is Observer<*> && other is FunctionAdapter))
            (this.getFunctionDelegate() == other.getFunctionDelegate())
        else
            false
    }

    public override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
