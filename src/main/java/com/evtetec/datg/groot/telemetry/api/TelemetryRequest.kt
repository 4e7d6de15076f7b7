/*
 * Builds the HTTP POST that uploads telemetry events. The events are serialized into a JSON array
 * by TelemetryParams and logged. They are then sent as the JSON body with fixed Accept,
 * Content-Type and Accept-Encoding headers.
 */
package com.evtetec.datg.groot.telemetry.api

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.telemetry.TelemetryFileData
import com.evtetec.datg.rocket.RequestBody
import com.evtetec.datg.rocket.Response
import com.evtetec.datg.rocket.Rocket

import io.reactivex.Single

class TelemetryRequest {

  companion object {
    private const val TAG = "TelemetryRequest"

    @JvmStatic
    fun sendEvents(events: List<TelemetryFileData>, url: String): Single<Response> {
        val params = TelemetryParams(events).toJson()

        Groot.debug(TAG, "Telemetry web service url is: $url")
        Groot.debug(TAG, "Sending ${events.size} events.")

        // Returns the Single that create() produces for this request, and the caller gets the
        // Response through it.
        return Rocket.post(url)
            .header("Accept", "*/*")
            .header("Content-Type", "application/json; charset=UTF-8")
            .header("Accept-Encoding", "gzip,deflate")
            .body(params, RequestBody.Type.JSON)
            .create()
    }
  }
}
