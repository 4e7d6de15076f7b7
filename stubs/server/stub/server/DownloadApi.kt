/*
 * Part of the stand-in for the app's server (see StubServer): what downloads need. The playback URL
 * asked for with "persistent" (a download) points at an HLS playlist of the asset whose key tag names
 * Widevine, as the app's DownloadAgent asks; the segments are ADTS AAC frames; the offline licence is
 * computed from the key request and lives until the download's expiry.
 */
package stub.server

import com.google.gson.JsonObject
import java.nio.ByteBuffer
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Base64

private const val MEDIA = "https://static.screening-hub.example/media"
private const val SEGMENTS = 4

/** The downloads section of the data file: days a download lives and the assets whose stream fails. */
private fun StubServer.downloads(): JsonObject = data["downloads"].asJsonObject

private fun StubServer.asset(assetId: Int): JsonObject? = objects("titles")
    .flatMap { t -> listOf("Screeners", "Extras").flatMap { t[it].asJsonArray.map { a -> a.asJsonObject } } }
    .firstOrNull { it["AssetId"].asInt == assetId }

/** A Widevine PSSH box whose data is the asset id. */
private fun pssh(assetId: Int): ByteArray {
    val id = "asset:$assetId".toByteArray()
    val widevine = java.util.UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
    return ByteBuffer.allocate(32 + id.size).putInt(32 + id.size).put("pssh".toByteArray()).putInt(0)
        .putLong(widevine.mostSignificantBits).putLong(widevine.leastSignificantBits).putInt(id.size).put(id).array()
}

private fun playlist(assetId: Int) = buildString {
    append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n")
    append("#EXT-X-KEY:METHOD=SAMPLE-AES,KEYFORMAT=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\",KEYFORMATVERSIONS=\"1\",")
    append("URI=\"data:text/plain;base64,${Base64.getEncoder().encodeToString(pssh(assetId))}\"\n")
    for (i in 0 until SEGMENTS) append("#EXTINF:1.024,\n$assetId/$i.aac\n")
    append("#EXT-X-ENDLIST\n")
}

/** About a second of AAC-LC mono at 8 kHz: eight ADTS frames of a silent payload. */
private val SEGMENT: ByteArray = ByteBuffer.allocate(8 * 47).apply {
    val payload = byteArrayOf(0x01, 0x40, 0x20, 0x07) + ByteArray(36)
    repeat(8) {
        val length = 7 + payload.size
        put(0xFF.toByte()); put(0xF1.toByte())
        put(((1 shl 6) or (11 shl 2)).toByte()) // AAC-LC, 8000 Hz, channel config high bit 0
        put(((1 shl 6) or (length shr 11)).toByte()) // one channel
        put((length shr 3).toByte()); put((((length and 7) shl 5) or 0x1F).toByte()); put(0xFC.toByte())
        put(payload)
    }
}.array()

internal fun StubServer.registerDownload() {
    // playback/video and the stream: also in PlaybackApi.kt (playback helper); the lead keeps one at merge
    route("POST", "/api/v3/mobile/screeners/playback/video") { r ->
        val assetId = r.json.asJsonObject["applicationAssetId"].asString.toInt()
        if (asset(assetId) == null) return@route json(mapOf("HttpStatusCode" to 404, "HasError" to true), 404)
        val persistent = r.json.asJsonObject["persistent"]?.asBoolean == true
        val expires = LocalDateTime.now(ZoneOffset.UTC).plusDays(downloads()["expirationDays"].asLong).withNano(0)
        result(mapOf(
            "Id" to assetId,
            "PlaybackUrl" to if (persistent) "$MEDIA/$assetId.m3u8" else "$MEDIA/$assetId.wav",
            "LicenseUrl" to "https://static.screening-hub.example/license/$assetId",
            "DownloadExpiration" to if (persistent) "${expires}Z" else null,
        ))
    }
    route("GET", "/media/*", auth = false) { r ->
        val name = r.path.removePrefix("/media/")
        val assetId = name.substringBefore('/').substringBefore('.').toInt()
        when {
            asset(assetId) == null -> text("no such asset", "text/plain", 404)
            downloads()["failingAssets"].asJsonArray.any { it.asInt == assetId } -> text("stream failed", "text/plain", 500)
            name.endsWith(".m3u8") -> text(playlist(assetId), "application/x-mpegURL")
            name.endsWith(".aac") && name.substringAfter('/').substringBefore('.').toInt() in 0 until SEGMENTS -> Response(200, "audio/aac", SEGMENT)
            name.endsWith(".wav") -> Response(200, "audio/wav", wav())
            else -> text("no such media", "text/plain", 404)
        }
    }
    // the offline licence: the key request names the asset (the PSSH data); the licence says until when it lives
    route("POST", "/license/*", auth = false) { r ->
        val assetId = r.path.substringAfterLast('/').toInt()
        if (asset(assetId) == null || !r.body.contains("asset:$assetId")) return@route text("bad key request", "text/plain", 403)
        text("""{"assetId":$assetId,"durationSeconds":${downloads()["expirationDays"].asLong * 86400}}""", "application/octet-stream")
    }
    // titledetails and a category's screeners: also in BrowseApi.kt (browse helper); the lead keeps one at merge
    route("GET", "/api/v2/mobile/screeners/screeners") { r ->
        val ids = objects("categories").first { it["CategoryId"].asString == r.query["categoryId"] }["TitleIds"].asJsonArray.map { it.asInt }
        items(page(ids, r).mapNotNull { shown(it, r) }, ids.size)
    }
    route("GET", "/api/v2/mobile/screeners/titledetails") { r -> 
        result(shown(r.query["titleId"]!!.toInt(), r)?.apply {
            if (!has("TitleTalents")) add("TitleTalents", com.google.gson.JsonArray())
            addProperty("RunTime", this["Screeners"].asJsonArray.firstOrNull()?.asJsonObject?.get("RuntimeTotal")?.asInt ?: 0)
        })
    }
    // logTitle: also in PlaybackApi.kt (playback helper); the lead keeps one at merge
    route("POST", "/api/User/Activity/Create") { r ->
        data["activities"].asJsonArray.add(r.json.asJsonObject.deepCopy().apply { addProperty("UserId", r.userId) }); ok()
    }
}

/** A title as the app shows it: blank descriptions (the app reads them as non-empty) filled with its name and genre; whether each asset was watched to its end. */
private fun StubServer.shown(id: Int, r: Request): JsonObject? = titleFor(id, r)?.apply {
    if (this["TitleDescription1"].asString.isBlank()) add("TitleDescription1", this["TitleName"])
    if (this["TitleDescription2"].asString.isBlank()) add("TitleDescription2", this["Genres"])
    for (name in listOf("Screeners", "Extras")) this[name].asJsonArray.map { it.asJsonObject }.forEach {
        it.addProperty("IsWatchedCompletely", it["ElapsedSeconds"].asInt >= it["RuntimeTotal"].asInt)
    }
}

/** Half a second of 16-bit mono tone at 8 kHz. */
private fun wav(): ByteArray = ByteBuffer.allocate(44 + 8000).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
    put("RIFF".toByteArray()).putInt(36 + 8000).put("WAVE".toByteArray())
    put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
    put("data".toByteArray()).putInt(8000)
    for (i in 0 until 4000) putShort((Math.sin(i * 0.3) * 8000).toInt().toShort())
}.array()
