/*
 * Part of the stand-in for the app's server (see StubServer): playback URLs (playback/video), the media
 * stream they name, and the play log (Activity/Create) and play positions (activities/videoplay).
 *
 * The stream of an asset is a WAV tone as long as the asset's RuntimeTotal (4 kHz, 8-bit mono, made on
 * request), so that a stored position can be played from; it answers Range requests. Data keys:
 * "withoutStream" (asset ids the server has no playback URL for) and "failStreamOnce" (asset ids whose
 * next stream request gets an error page, consumed on use).
 *
 * A download (playback/video with "persistent") gets an HLS playlist of the asset whose key tag names Widevine,
 * as the app's DownloadAgent asks; its segments are ADTS AAC frames; the offline licence is computed from the
 * key request and lives until the download's expiry; each segment opens with the ID3 timestamp tag of HLS packed
 * audio. Data key "downloads": the days a download lives, and the
 * assets whose stream fails (failingAssets), the assets whose segments wait (holdAssets, from holdFromSegment on).
 */
package stub.server

import com.google.gson.JsonObject
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID

private const val RATE = 4000
private const val MEDIA = "https://static.screening-hub.example/media"
private const val SEGMENTS = 4

/** The data file's asset (a screener or an extra) and the title that holds it. */
fun StubServer.asset(assetId: Int): Pair<JsonObject, JsonObject>? = objects("titles").firstNotNullOfOrNull { title ->
    listOf("Screeners", "Extras").flatMap { title[it].asJsonArray.map { a -> a.asJsonObject } }
        .firstOrNull { it["AssetId"].asInt == assetId }?.let { it to title }
}

/** Removes [assetId] from the data list [name] and tells whether it was there. */
private fun StubServer.take(name: String, assetId: Int): Boolean =
    data[name]?.asJsonArray?.let { list -> list.firstOrNull { it.asInt == assetId }?.let { list.remove(it) } } ?: false

/** One second of the tone. */
private val TONE = ByteArray(RATE) { (128 + 40 * Math.sin(it * 0.3)).toInt().toByte() }

/** A WAV header and [seconds] of a tone; the bytes from [from] to [to] (inclusive). */
fun wav(seconds: Int, from: Long = 0, to: Long = 44L + seconds.toLong() * RATE - 1): ByteArray {
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()).putInt(36 + seconds * RATE).put("WAVE".toByteArray())
        put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE).putShort(1).putShort(8)
        put("data".toByteArray()).putInt(seconds * RATE)
    }.array()
    val out = ByteArray((minOf(to, 44L + seconds.toLong() * RATE - 1) - from + 1).toInt())
    var i = 0
    while (i < out.size) {
        val at = from + i
        if (at < 44) out[i++] = header[at.toInt()]
        else ((at - 44) % RATE).toInt().let { k -> minOf(RATE - k, out.size - i).also { n -> System.arraycopy(TONE, k, out, i, n); i += n } }
    }
    return out
}

/** The downloads section of the data file: days a download lives and the assets whose stream fails. */
private fun StubServer.downloads(): JsonObject = data["downloads"].asJsonObject

/** Waits while [assetId] is in downloads.holdAssets, up to a minute; tells whether it is still held. */
private fun StubServer.held(assetId: Int): Boolean {
    val until = System.currentTimeMillis() + 60_000
    while (downloads()["holdAssets"]?.asJsonArray?.any { it.asInt == assetId } == true) {
        if (System.currentTimeMillis() > until) return true
        Thread.sleep(50)
    }
    return false
}

/** The index of the segment a /media path names ("1201/2.aac" is 2), or -1. */
private fun segment(name: String) = name.substringAfter('/').substringBefore('.').toIntOrNull() ?: -1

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

/** Segment [i]: as HLS packed audio must, an ID3 PRIV tag with its first sample's 90 kHz timestamp, then its frames. */
private fun segmentBytes(i: Int): ByteArray {
    val owner = "com.apple.streaming.transportStreamTimestamp".toByteArray()
    val frame = 10 + owner.size + 1 + 8
    return ByteBuffer.allocate(10 + frame + SEGMENT.size).put("ID3".toByteArray()).put(4).put(0).put(0).putInt(frame)
        .put("PRIV".toByteArray()).putInt(frame - 10).putShort(0).put(owner).put(0).putLong(i * 92_160L).put(SEGMENT).array()
}

internal fun StubServer.registerPlayback() {
    // The playback URL, licence, download expiry, watermark overlay and analytics of an asset.
    route("POST", "/api/v3/mobile/screeners/playback/video") { r ->
        val assetId = r.json.asJsonObject["applicationAssetId"].asString.toInt()
        val (asset, title) = asset(assetId) ?: return@route json(mapOf("Result" to null, "HttpStatusCode" to 404, "HasError" to true), 404)
        val withStream = data["withoutStream"]?.asJsonArray?.none { it.asInt == assetId } ?: true
        val persistent = r.json.asJsonObject["persistent"]?.asBoolean == true
        val expires = LocalDateTime.now(ZoneOffset.UTC).plusDays(downloads()["expirationDays"].asLong).withNano(0)
        val user = r.user!!
        json(mapOf("HttpStatusCode" to 200, "HasError" to false, "Result" to mapOf(
            "Id" to assetId,
            "PlaybackUrl" to (if (!withStream) null else if (persistent) "$MEDIA/$assetId.m3u8" else "$MEDIA/$assetId.wav"),
            "LicenseUrl" to (if (withStream) "https://static.screening-hub.example/license/$assetId" else null),
            "DownloadExpiration" to if (persistent) "${expires}Z" else null,
            "Overlay" to mapOf("Opacity" to 0.3, "Text" to "${user["FirstName"].asString} ${user["LastName"].asString} ${user["Email"].asString}"),
            "Analytics" to mapOf("SessionId" to UUID.randomUUID().toString(), "PlaybackId" to UUID.randomUUID().toString(), "UserId" to user["UserId"].asString,
                "VppId" to "$assetId", "WlShortId" to title["WprId"].asString, "TitleName" to title["TitleName"].asString,
                "ReleaseDate" to title["ReleaseDate"].asString, "Genres" to title["Genres"]?.asString, "ShowType" to "${title["ProductTypeId"]}",
                "Runtime" to asset["RuntimeTotal"].asInt),
        )))
    }
    route("GET", "/media/*", auth = false) { r ->
        val name = r.path.removePrefix("/media/")
        val assetId = name.substringBefore('/').substringBefore('.').toIntOrNull()
        val asset = assetId?.let { asset(it)?.first }
        when {
            asset == null -> text("no such stream", "text/plain", 404)
            // a failed stream: an error page in place of the media (a player retries an HTTP error by itself, not this)
            take("failStreamOnce", assetId) -> text("stream unavailable", "text/plain")
            downloads()["failingAssets"].asJsonArray.any { it.asInt == assetId } -> text("stream failed", "text/plain", 500)
            name.endsWith(".m3u8") -> text(playlist(assetId), "application/x-mpegURL")
            // a held asset's segments from downloads.holdFromSegment on (by default after the first, which a download's preparation
            // reads) wait while it is in downloads.holdAssets (up to a minute), so a download stays in progress
            name.endsWith(".aac") -> if (segment(name) >= (downloads()["holdFromSegment"]?.asInt ?: 1) && held(assetId)) text("held", "text/plain", 503) else if (segment(name) in 0 until SEGMENTS) Response(200, "audio/aac", segmentBytes(segment(name)))
                else text("no such segment", "text/plain", 404)
            else -> {
                val seconds = asset["RuntimeTotal"].asInt
                val size = 44L + seconds.toLong() * RATE
                val range = r.headers["range"]?.removePrefix("bytes=")?.split('-')
                if (range == null) Response(200, "audio/wav", wav(seconds), mapOf("Accept-Ranges" to "bytes"))
                else {
                    val from = range[0].toLong()
                    val to = range.getOrNull(1)?.toLongOrNull() ?: (size - 1)
                    Response(206, "audio/wav", wav(seconds, from, to), mapOf("Content-Range" to "bytes $from-${minOf(to, size - 1)}/$size"))
                }
            }
        }
    }
    // the offline licence: the key request names the asset (the PSSH data); the licence says until when it lives
    route("POST", "/license/*", auth = false) { r ->
        val assetId = r.path.substringAfterLast('/').toInt()
        if (asset(assetId) == null || !r.body.contains("asset:$assetId")) return@route text("bad key request", "text/plain", 403)
        text("""{"assetId":$assetId,"durationSeconds":${downloads()["expirationDays"].asLong * 86400}}""", "application/octet-stream")
    }
    // The play log: one activity a call, for the signed-in user.
    route("POST", "/api/User/Activity/Create") { r ->
        array("activities").add(r.json.asJsonObject.deepCopy().apply { addProperty("UserId", r.userId) })
        ok()
    }
    // A play position: the user's stored position for the asset, which the next play starts from.
    route("POST", "/api/v2/mobile/screeners/activities/videoplay") { r ->
        val body = r.json.asJsonObject
        val assetId = body["ApplicationAssetId"].asInt
        val positions = userList("positions", r)
        positions.firstOrNull { it.asJsonObject["AssetId"].asInt == assetId }?.let { positions.remove(it) }
        positions.add(JsonObject().apply { addProperty("AssetId", assetId); add("ElapsedSeconds", body["ElapsedSeconds"]) })
        ok()
    }
}
