/*
 * Test helpers for playing audio over local HTTP: an in-memory WAV tone, a server that serves it,
 * URL building, and a wait that runs the Robolectric main looper until a TestObserver has enough
 * values or an error.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import android.os.Looper
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import io.reactivex.observers.TestObserver
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

private const val RATE = 8000

/** Half a second of 16-bit mono tone at 8 kHz; ExoPlayer reports its duration as 500 ms. */
val WAV: ByteArray = ByteBuffer.allocate(44 + RATE).order(ByteOrder.LITTLE_ENDIAN).apply {
    // The RIFF size is the file length minus 8: 44 + RATE - 8 = 36 + RATE.
    put("RIFF".toByteArray()).putInt(36 + RATE).put("WAVE".toByteArray())
    // Writes a 16-byte PCM fmt chunk: format 1, one channel, RATE samples per second, RATE * 2
    // bytes per second, and 2-byte frames of 16 bits.
    put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
    put("data".toByteArray()).putInt(RATE)
    // RATE / 2 = 4000 samples of 2 bytes fill the 8000 data bytes exactly, and the values stay
    // within ±8000, inside the 16-bit range.
    for (i in 0 until RATE / 2) putShort((Math.sin(i * 0.3) * 8000).toInt().toShort())
}.array()

/** Serves WAV at /tone.wav (plus any given contexts) from 127.0.0.1. */
fun serveTone(vararg contexts: Pair<String, HttpHandler>): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    // The exact length is sent first, and use closes the body, which ends the exchange.
    createContext("/tone.wav") { it.sendResponseHeaders(200, WAV.size.toLong()); it.responseBody.use { body -> body.write(WAV) } }
    contexts.forEach { (path, handler) -> createContext(path, handler) }
    start()
}

/**
 * Reads the actual port, since the server binds port 0 and the system picks a free one.
 */
fun HttpServer.url(path: String) = "http://127.0.0.1:${address.port}$path"

fun <T> TestObserver<T>.awaitOnMainLooper(values: Int = 1): TestObserver<T> {
    // After 15 s the loop gives up without failing, leaving the caller's assertions to report the
    // shortfall.
    val deadline = System.currentTimeMillis() + 15_000
    while (valueCount() < values && errorCount() == 0 && System.currentTimeMillis() < deadline) {
        // Advances the main looper clock by 20 ms and runs the tasks that fall due, while the
        // sleep lets background threads make progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    return this
}
