/*
 * Passes each emitted Response to a new ApiEvent and then re-emits the same response unchanged.
 */
package com.evtetec.datg.groot

import com.evtetec.datg.groot.telemetry.ApiEvent
import com.evtetec.datg.rocket.Response
import io.reactivex.Single

fun Single<Response>.track(): Single<Response> {
    return map {
        ApiEvent().response(it)
        it
    }
}
