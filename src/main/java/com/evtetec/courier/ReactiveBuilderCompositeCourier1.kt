/*
 * Adapts a two-argument reducer to a three-argument function by ignoring the trailing Unit
 * argument.
 */
package com.evtetec.courier

import kotlin.Unit

internal class ReactiveBuilderCompositeCourier1<R : Any, B : Any>(
        private val reducer: (R, B) -> R
) : (R, B, Unit) -> R {
    override fun invoke(r: R, b: B, unit: Unit): R {
        return reducer(r, b)
    }

}
