/*
 * Player error built on Oops, which receives the message, cause, component, element and error code
 * unchanged; what and extra add two integer codes that default to -1.
 */
package com.evtetec.datg.walkman

import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops

open class WalkmanException(
    message: String?,
    cause: Throwable?,
    val what: Int = -1,
    val extra: Int = -1,
    component: Component?,
    element: Element?,
    errorCode: ErrorCode?
) : Oops(message, cause, component, element, errorCode)
