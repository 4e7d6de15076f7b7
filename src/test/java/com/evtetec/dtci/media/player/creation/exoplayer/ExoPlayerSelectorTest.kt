package com.evtetec.dtci.media.player.creation.exoplayer

import android.app.Application
import android.os.Looper
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.WalkmanException
import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.datg.walkman.model.PlaybackStatus
import com.evtetec.dtci.media.sessionManager.model.ContentType
import com.sun.net.httpserver.HttpServer
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoPlayerSelectorTest {

    private lateinit var server: HttpServer
    private lateinit var walkman: Walkman

    @Before
    fun serve() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/tone.wav") { it.sendResponseHeaders(200, WAV.size.toLong()); it.responseBody.use { body -> body.write(WAV) } }
            start()
        }
    }

    @After
    fun stop() {
        walkman.release()
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun <T> TestObserver<T>.awaitOnMainLooper(values: Int = 1): TestObserver<T> {
        val deadline = System.currentTimeMillis() + 15_000
        while (valueCount() < values && errorCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return this
    }

    private fun prepare(contentType: ContentType, path: String): TestObserver<Walkman> {
        walkman = ExoPlayerSelector(RuntimeEnvironment.getApplication()).selectWalkman(contentType, -1L, true)
        walkman.createDataSource(DataSourceInfo(url(path), mapOf()))
        return walkman.prepare().test().awaitOnMainLooper()
    }

    @Test
    fun selectedWalkmanPreparesALocalStreamAndReportsReady() {
        prepare(ContentType.NONE, "/tone.wav").assertValue(walkman)
        val statuses = walkman.playbackStatusObservable().test()
        assertEquals(500, walkman.getDuration())
        walkman.start()
        statuses.awaitOnMainLooper(2).assertValues(PlaybackStatus.PAUSED, PlaybackStatus.PLAYING)
    }

    @Test
    fun adaptiveWalkmanFailsPrepareOnceWhenThePlaylistIsMissing() {
        val observer = prepare(ContentType.HLS, "/missing.m3u8")
        observer.assertNoValues()
        assertTrue(observer.errors().single() !is WalkmanException)
    }

    private companion object {
        const val RATE = 8000
        val WAV: ByteArray = ByteBuffer.allocate(44 + RATE).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()).putInt(36 + RATE).put("WAVE".toByteArray())
            put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
            put("data".toByteArray()).putInt(RATE)
            for (i in 0 until RATE / 2) putShort((Math.sin(i * 0.3) * 8000).toInt().toShort())
        }.array()
    }
}
