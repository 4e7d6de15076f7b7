/*
 * Turns a list of telemetry events into a JSON array string with one single-key object per event,
 * mapping the event name to its properties. toJson walks the events and hands each property map to
 * getJson, which sends every value through putNotEmpty so that null values and blank strings are
 * dropped.
 */
package com.evtetec.datg.groot.telemetry.api

import com.evtetec.datg.groot.telemetry.TelemetryFileData

import org.json.JSONArray
import org.json.JSONObject

class TelemetryParams(
    val events: List<TelemetryFileData>
) {

    fun toJson(): String {
        val items = JSONArray()

        events.forEach {
            val item = JSONObject()
            val eventName = it.eventName
            // Events with a null or empty name are skipped, so the array can be shorter than
            // events; e.g. "open" with {a:"x", b:"", c:null} gives [{"open":{"a":"x"}}].
            if (eventName != null && eventName.isNotEmpty()) {
                item.put(eventName, getJson(it.event))
                items.put(item)
            }
        }

        return items.toString()
    }

    private fun getJson(eventProperties: kotlin.collections.Map<String, Any?>): JSONObject {
        val json = JSONObject()

        for ((key, value) in eventProperties) {
            // Empty collections and maps are still written, because putNotEmpty checks only
            // strings for blankness.
            when(value) {
                is Collection<*> -> json.putNotEmpty(key, JSONArray(value))
                is Map<*, *> -> json.putNotEmpty(key, JSONObject(value))
                else -> json.putNotEmpty(key, value)
            }
        }

        return json
    }

    fun JSONObject.putNotEmpty(key: String, value: Any?) {
        if (value != null
            && (value !is String || value.isNotBlank())) {
                put(key, value)
        }
    }
}
