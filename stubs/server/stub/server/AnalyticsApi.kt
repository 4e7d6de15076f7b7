/*
 * Part of the stand-in for the app's server (see StubServer): the media heartbeat (AdobeService) and the
 * Snowplow collector (SnowplowService) the player's analytics plugin posts to. What they are sent is kept in
 * `data` under "adobeSessions", "adobeEvents" and "snowplowEvents".
 */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.nio.ByteBuffer
import java.nio.ByteOrder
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

    // also in PlaybackApi.kt (playback helper); the lead keeps one at merge
    route("POST", "/api/v3/mobile/screeners/playback/video") { r ->
        val assetId = r.json.asJsonObject["applicationAssetId"].asString.toInt()
        val title = objects("titles").firstOrNull { t -> listOf("Screeners", "Extras").any { name -> t[name]?.asJsonArray?.any { it.asJsonObject["AssetId"].asInt == assetId } == true } }
            ?: return@route json(mapOf("Message" to "No asset $assetId", "HasError" to true), 404)
        val asset = listOf("Screeners", "Extras").flatMap { title[it]?.asJsonArray ?: JsonArray() }.map { it.asJsonObject }.first { it["AssetId"].asInt == assetId }
        val analytics = mapOf(
            "SessionId" to UUID.randomUUID().toString(), "PlaybackId" to UUID.randomUUID().toString(), "UserId" to r.userId.toString(),
            "VppId" to "$assetId", "WlShortId" to title["WprId"].asString, "TitleName" to title["TitleName"].asString,
            "ReleaseDate" to title["ReleaseDate"].asString, "Genres" to title["Genres"]?.asString, "ShowType" to "${title["ProductTypeId"]}",
            "Runtime" to asset["RuntimeTotal"].asInt,
        )
        result(mapOf("Id" to assetId, "PlaybackUrl" to "https://static.screening-hub.example/media/$assetId.wav", "LicenseUrl" to "", "Analytics" to analytics))
    }
    route("GET", "/media/*", auth = false) { r -> Response(200, "audio/wav", tone(r.path.substringAfterLast('/').substringBefore('.').toInt())) }
}

/** Three seconds of a 16-bit mono tone at 8 kHz, its pitch taken from the asset id. */
fun tone(assetId: Int, rate: Int = 8000, seconds: Int = 3): ByteArray = ByteBuffer.allocate(44 + rate * 2 * seconds).order(ByteOrder.LITTLE_ENDIAN).apply {
    put("RIFF".toByteArray()).putInt(36 + rate * 2 * seconds).put("WAVE".toByteArray())
    put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
    put("data".toByteArray()).putInt(rate * 2 * seconds)
    for (i in 0 until rate * seconds) putShort((Math.sin(i * (0.1 + assetId % 7 * 0.05)) * 8000).toInt().toShort())
}.array()
