/*
 * Passes the observable to DefaultCourier with an empty block, Unit, and a reducer that returns
 * the accumulated value unchanged.
 */
package com.evtetec.courier

import io.reactivex.Observable
import kotlin.Unit

class ReactiveContextCourier(
        parent: CourierChainNode,
        reactiveContext: Observable<out Any>
) : DefaultCourier<Any, Unit, Unit>(
        parent,
        reactiveContext,
        {},
        Unit,
        { r, _, _ -> r }
)
