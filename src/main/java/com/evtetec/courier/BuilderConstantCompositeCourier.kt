/*
 * Courier whose context per event is reducer applied to a freshly built value and a fixed
 * constant.
 */
package com.evtetec.courier

import io.reactivex.Observable
import kotlin.Unit

internal class BuilderConstantCompositeCourier<B : Any, C : Any>(
    parent: CourierChainNode, builderContext: () -> B, constantContext: C, reducer: (B, C) -> Any?
) : DefaultCourier<Unit, B, C>(parent, Observable.just(Unit), builderContext, constantContext, { _, b, c ->
    reducer(b, c)
})
