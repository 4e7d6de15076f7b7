/*
 * Part of the stand-in for the app's server (see StubServer): playback URLs (playback/video), the media
 * stream they name, and the play log (Activity/Create) and play positions (activities/videoplay).
 *
 * The stream of an asset is a WAV tone as long as the asset's RuntimeTotal (4 kHz, 8-bit mono, made on
 * request), so that a stored position can be played from; it answers Range requests. Data keys:
 * "withoutStream" (asset ids the server has no playback URL for) and "failStreamOnce" (asset ids whose
 * next stream request gets an error page, consumed on use). An asset in multiTrack.assets streams a Matroska
 * file instead: one tone track a language of multiTrack.audio (8-bit PCM) and one text track a language of
 * multiTrack.subtitles (a line every ten seconds); it has no cues, so it plays from the start.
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

/** Whether [assetId] streams with several tracks (multiTrack.assets). */
private fun StubServer.multiTrack(assetId: Int) = data["multiTrack"]?.asJsonObject?.get("assets")?.asJsonArray?.any { it.asInt == assetId } == true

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

/** An EBML element: its id bytes, an eight-byte size and the body. */
private fun ebml(id: Long, body: ByteArray): ByteArray {
    val idBytes = ByteArray(8) { (id shr (56 - 8 * it)).toByte() }.dropWhile { it == 0.toByte() }.toByteArray()
    return idBytes + ByteBuffer.allocate(8).putLong(body.size.toLong() or (1L shl 56)).array() + body
}
private fun ebml(id: Long, vararg children: ByteArray) = ebml(id, children.fold(ByteArray(0)) { a, b -> a + b })
private fun uint(id: Long, value: Long) = ebml(id, ByteBuffer.allocate(8).putLong(value).array())
private fun str(id: Long, value: String) = ebml(id, value.toByteArray())
/** A block's body: track number (one-byte varint), timecode 0 in its cluster, [flags], then [data]. */
private fun block(track: Int, flags: Int, data: ByteArray) = byteArrayOf((0x80 or track).toByte(), 0, 0, flags.toByte()) + data

/** A Matroska file of [seconds]: a tone track per [audio] language and a text track per [subtitles] language, one cluster a second. */
fun mkv(seconds: Int, audio: List<String>, subtitles: List<String>): ByteArray {
    val tracks = audio.mapIndexed { i, lang ->
        ebml(0xAE, uint(0xD7, i + 1L), uint(0x73C5, i + 1L), uint(0x83, 2), str(0x86, "A_PCM/INT/LIT"), str(0x22B59C, lang),
            ebml(0xE1, ebml(0xB5, ByteBuffer.allocate(8).putDouble(RATE.toDouble()).array()), uint(0x9F, 1), uint(0x6264, 8)))
    } + subtitles.mapIndexed { i, lang ->
        ebml(0xAE, uint(0xD7, audio.size + i + 1L), uint(0x73C5, audio.size + i + 1L), uint(0x83, 17), str(0x86, "S_TEXT/UTF8"), str(0x22B59C, lang))
    }
    val head = ebml(0x1549A966, uint(0x2AD7B1, 1_000_000), ebml(0x4489, ByteBuffer.allocate(8).putDouble(seconds * 1000.0).array())) +
        ebml(0x1654AE6B, *tracks.toTypedArray())
    val clusters = java.io.ByteArrayOutputStream(seconds * (audio.size * (RATE + 13) + 40))
    for (second in 0 until seconds) clusters.write(ebml(0x1F43B675, uint(0xE7, second * 1000L),
        *audio.indices.map { ebml(0xA3, block(it + 1, 0x80, TONE)) }.toTypedArray(),
        *(if (second % 10 == 0) subtitles.mapIndexed { i, lang -> ebml(0xA0, ebml(0xA1, block(audio.size + i + 1, 0, "$lang $second".toByteArray())), uint(0x9B, 5000)) } else emptyList()).toTypedArray()))
    return ebml(0x1A45DFA3, uint(0x4286, 1), uint(0x42F7, 1), uint(0x42F2, 4), uint(0x42F3, 8), str(0x4282, "matroska"), uint(0x4287, 4), uint(0x4285, 2)) +
        ebml(0x18538067, head + clusters.toByteArray())
}

/** The last Matroska stream made (what it was made from, and its bytes): the player reads one stream in several requests. */
private var lastMkv: Pair<String, ByteArray>? = null

/** The downloads section of the data file: days a download lives and the assets whose stream fails. */
private fun StubServer.downloads(): JsonObject = data["downloads"].asJsonObject

/** Waits while [assetId] is in downloads.holdAssets, up to a minute; tells whether it is still held. */
private fun StubServer.held(assetId: Int): Boolean {
    val until = System.currentTimeMillis() + 60_000
    while (downloads()["holdAssets"]?.asJsonArray?.any { it.asInt == assetId } == true) {
        if (System.currentTimeMillis() > until) return true
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") (this as java.lang.Object).wait(50) // other requests go on meanwhile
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
            "PlaybackUrl" to (if (!withStream) null else if (persistent) "$MEDIA/$assetId.m3u8" else if (multiTrack(assetId)) "$MEDIA/$assetId.mkv" else "$MEDIA/$assetId.wav"),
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
            name.endsWith(".mkv") -> {
                val tracks = data["multiTrack"].asJsonObject
                val key = "$assetId ${asset["RuntimeTotal"]} ${tracks["audio"]} ${tracks["subtitles"]}"
                val file = lastMkv?.takeIf { it.first == key }?.second ?: mkv(asset["RuntimeTotal"].asInt,
                    tracks["audio"].asJsonArray.map { it.asString }, tracks["subtitles"].asJsonArray.map { it.asString }).also { lastMkv = key to it }
                val range = r.headers["range"]?.removePrefix("bytes=")?.split('-')
                val from = range?.get(0)?.toInt() ?: 0
                val to = minOf(range?.getOrNull(1)?.toIntOrNull() ?: file.size, file.size - 1)
                Response(if (range != null) 206 else 200, "audio/x-matroska", file.copyOfRange(from, to + 1),
                    mapOf("Accept-Ranges" to "bytes") + if (range != null) mapOf("Content-Range" to "bytes $from-$to/${file.size}") else emptyMap())
            }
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
