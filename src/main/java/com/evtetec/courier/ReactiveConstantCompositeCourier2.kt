/*
 * Adapts a two-argument reducer to a three-argument function by ignoring the middle Unit argument.
 */
package com.evtetec.courier

import kotlin.Unit

internal class ReactiveConstantCompositeCourier2<R : Any, C : Any>(
        private val reducer: (R, C) -> R
) : (R, Unit, C) -> R {
    override fun invoke(r: R, unit: Unit, c: C): R {
        return reducer(r, c)
    }
}
