package com.evtetec.dtci.media.player.creation.exoplayer

import android.app.Application
import android.os.Looper
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.WalkmanException
import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.datg.walkman.model.PlaybackStatus
import com.evtetec.courier.ReactiveContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.dtci.authentication.manager.AuthenticationManager
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreatedEvent
import com.evtetec.dtci.media.datasource.DataSourceManager
import com.evtetec.dtci.media.datasource.DataSourceType
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.datasource.model.MediaItemAuthenticationType
import com.evtetec.dtci.media.datasource.model.MediaItemSource
import com.evtetec.dtci.media.datasource.model.MediaItemSourceType
import com.evtetec.dtci.media.datasource.source.MediaItemDataSource
import com.evtetec.dtci.media.datasource.source.MediaItemParams
import com.evtetec.dtci.media.player.configuration.ConfigurationService
import com.evtetec.dtci.media.player.configuration.PlayerConfigurationManager
import com.evtetec.dtci.media.player.configuration.model.Configuration
import com.evtetec.dtci.media.player.creation.createPlayer
import com.evtetec.dtci.media.player.creation.model.MediaDataSourceData
import com.evtetec.dtci.media.player.creation.model.PlayerCreationDependencies
import com.evtetec.dtci.media.player.creation.model.PlayerTracksData
import com.evtetec.dtci.media.player.creation.telx.analytics.TelxCreationAnalyticsTracker
import com.evtetec.dtci.media.sessionManager.SessionManager
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.dtci.media.sessionManager.model.ContentType
import com.evtetec.telx.Telx
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxReceiver
import io.reactivex.Observable
import io.reactivex.Single
import java.net.URL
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
class PlayerEngineTest {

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
        if (::walkman.isInitialized) walkman.release()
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

    @Test
    fun createPlayerRunsDataSourceAuthorizationAndSessionThenPreparesTheSelectedWalkman() {
        val created = mutableListOf<PlayerCreatedEvent>()
        val telx = Telx().apply {
            receiverManager.add(Created)
            adapterManager.add(TelxAdapter(PlayerCreatedEvent::class.java, Created::class.java) { event, _, _ -> created += event })
        }
        val item = MediaItem("7", "Tone", 500, source = MediaItemSource(URL(url("/tone.wav")), MediaItemSourceType.None), authenticationTypes = listOf(MediaItemAuthenticationType.NONE))
        val dataSourceManager = DataSourceManager().apply {
            setDataSource(DataSourceType.Custom("TEST"), object : MediaItemDataSource {
                override fun requestMediaItems(params: MediaItemParams, baseUrl: URL?) = Single.just(listOf(item))
            })
        }
        val dependencies = PlayerCreationDependencies(
            ExoPlayerSelector(RuntimeEnvironment.getApplication()), dataSourceManager, AuthenticationManager(), SessionManager(),
            PlayerConfigurationManager(mockConfiguration()),
            creationAnalyticsTracker = TelxCreationAnalyticsTracker(ReactiveContextCourier(RootChainNode(telx), Observable.just("player"))),
            playerTracksData = PlayerTracksData(RuntimeEnvironment.getApplication())
        )
        val player = createPlayer(dependencies, MediaDataSourceData(DataSourceType.Custom("TEST"), MediaItemParams()), AdvertisingInfo())
            .flatMap { it.prepare() }.test().awaitOnMainLooper().assertNoErrors().values().single()
        assertEquals(500, player.duration)
        assertEquals(listOf("7" to url("/tone.wav")), created.map { it.id to it.playbackUrl })
        player.release()
    }

    private object Created : TelxReceiver

    private fun mockConfiguration() = object : ConfigurationService {
        override fun requestConfiguration(url: String) = Single.never<Configuration>()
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
