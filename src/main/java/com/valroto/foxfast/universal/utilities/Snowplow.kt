/*
 * Packs an Adobe event map into a Snowplow tracker-protocol payload_data envelope. wrapAdobeEvent
 * sets the event fields. getBase64AdobeString nests the map in two self-describing schema layers
 * through getEvent, then Base64-encodes the result for ue_px. The returned object holds exactly
 * one event in its data array.
 */
package com.valroto.foxfast.universal.utilities

import com.valroto.foxfast.universal.model.PortalsManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Base64
import java.util.TimeZone

class Snowplow {
    companion object {

        fun wrapAdobeEvent(body: HashMap<String, Any>, sessionId: String): JsonObject {
            val json = JsonObject()
            // aid switches between the qa and prod tag depending on PortalsManager.isDMDLower();
            // the rest of the string is fixed.
            json.addProperty("aid", "dmdcentral-android-" + (if (PortalsManager.getInstance().isDMDLower()) "qa" else "prod") + "-2026.05.15")
            json.addProperty("p", "mob")
            // dtm is the epoch-millisecond time of wrapping as a string, separate from the ts set
            // in the body by createBody.
            json.addProperty("dtm", System.currentTimeMillis().toString())
            json.addProperty("tz", TimeZone.getDefault().displayName)
            json.addProperty("e", "ue")
            json.addProperty("uid", PortalsManager.getInstance().analytics.userId)
            json.addProperty("tv", "direct-api-integration")
            json.addProperty("ue_px", getBase64AdobeString(body))
            val data = JsonObject()
            data.addProperty("schema", "iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4")
            val dataWrapper = JsonArray()
            dataWrapper.add(json)
            data.add("data", dataWrapper)
            return data
        }

        private fun getBase64AdobeString(body: HashMap<String, Any>): String {
            val json = JsonObject()
            json.addProperty("schema", "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0")
            json.add("data", getEvent(body))
            // Kotlin's toByteArray defaults to UTF-8, and the standard Base64 encoder used here is
            // padded and not URL-safe.
            return Base64.getEncoder().encodeToString(json.toString().toByteArray())
        }

        private fun getEvent(body: HashMap<String, Any>): JsonObject {
            val json = JsonObject()
            val gson = Gson()
            json.addProperty("schema", "iglu:com.evtetec.cp.dmed/adobe_media_analytics_event/jsonschema/2-0-0")
            // Gson turns the nested maps, such as playerTime, into nested JSON objects.
            json.add("data", gson.toJsonTree(body))
            return json
        }
    }
}
