/*
 * Part of the stand-in for the app's server (see StubServer): the media heartbeat (AdobeService) and the
 * Snowplow collector (SnowplowService) the player's analytics plugin posts to. What they are sent is kept in
 * `data` under "adobeSessions", "adobeEvents" and "snowplowEvents".
 */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/** A section of `data` that only exists in memory, made on first use. */
fun StubServer.posted(section: String): JsonArray = data.getAsJsonArray(section) ?: JsonArray().also { data.add(section, it) }

internal fun StubServer.registerAnalytics() {
    // A new heartbeat session answers 201 with the session's address in Location, as the heartbeat API does.
    route("POST", "/api/v1/sessions", auth = false) { r ->
        val id = UUID.randomUUID().toString()
        posted("adobeSessions").add(JsonObject().apply { addProperty("id", id); add("body", r.json) })
        Response(201, "application/json", ByteArray(0), mapOf("Location" to "/api/v1/sessions/$id"))
    }
    route("POST", "/api/v1/sessions/*", auth = false) { r ->
        val id = r.path.removePrefix("/api/v1/sessions/").substringBefore('/')
        when {
            !r.path.endsWith("/events") -> text("no such page", "text/plain", 404)
            posted("adobeSessions").none { it.asJsonObject["id"].asString == id } -> text("unknown session", "text/plain", 404)
            else -> {
                posted("adobeEvents").add(JsonObject().apply { addProperty("sessionId", id); add("body", r.json) })
                Response(204, "application/json", ByteArray(0))
            }
        }
    }
    route("POST", "/com.snowplowanalytics.snowplow/tp2", auth = false) { r ->
        r.json.asJsonObject["data"].asJsonArray.forEach { posted("snowplowEvents").add(it) }
        ok()
    }
}
