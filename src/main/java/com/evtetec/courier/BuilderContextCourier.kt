/*
 * Courier that attaches the value returned by builderContext, called once per event, as context.
 */
package com.evtetec.courier

import io.reactivex.Observable
import kotlin.Unit

internal class BuilderContextCourier(parent: CourierChainNode, builderContext: () -> Any)
    : DefaultCourier<Unit, Any, Unit>(parent, Observable.just(Unit), builderContext, Unit, { _, b, _ -> b })
