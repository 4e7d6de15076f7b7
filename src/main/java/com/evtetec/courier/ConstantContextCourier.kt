/*
 * Courier that attaches one fixed constantContext object to every event it forwards.
 */
package com.evtetec.courier

import io.reactivex.Observable
import kotlin.Unit

internal class ConstantContextCourier(parent: CourierChainNode, constantContext: Any)
    : DefaultCourier<Unit, Unit, Any>(parent, Observable.just(Unit), {}, constantContext, { _, _, c -> c } )
