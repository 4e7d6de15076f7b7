/*
 * Robolectric tests of the ExoPlayer-based player stack against the local tone server. One
 * prepares a selected Walkman and checks its duration and status changes. Another checks that an
 * absent HLS playlist fails prepare with a single error, and the third runs createPlayer end to
 * end and checks the player-created analytics event. serve starts a fresh server for each test,
 * and stop releases the Walkman only if prepare set it, then shuts the server down.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import android.app.Application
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
import io.reactivex.observers.TestObserver
import java.net.URL
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerEngineTest {

    /**
     * Each test gets a new server on a system-chosen port, so paths must be turned into URLs
     * through url.
     */
    private lateinit var server: HttpServer
    private lateinit var walkman: Walkman

    @Before
    fun serve() {
        server = serveTone()
    }

    @After
    fun stop() {
        // isInitialized covers tests that never call prepare, such as the createPlayer test, which
        // releases its own player.
        if (::walkman.isInitialized) walkman.release()
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0)
    }

    private fun url(path: String) = server.url(path)

    private fun prepare(contentType: ContentType, path: String): TestObserver<Walkman> {
        // The Walkman is stored in the field before any waiting, so stop can release it even if
        // the test then fails.
        walkman = ExoPlayerSelector(RuntimeEnvironment.getApplication()).selectWalkman(contentType, -1L, true)
        walkman.createDataSource(DataSourceInfo(url(path), mapOf()))
        // Runs the main looper while waiting, for up to 15 s, until one value or an error arrives.
        return walkman.prepare().test().awaitOnMainLooper()
    }

    @Test
    fun selectedWalkmanPreparesALocalStreamAndReportsReady() {
        // prepare emits the same Walkman once it is ready.
        prepare(ContentType.NONE, "/tone.wav").assertValue(walkman)
        val statuses = walkman.playbackStatusObservable().test()
        // 4000 samples at 8000 per second last 500 ms.
        assertEquals(500, walkman.getDuration())
        walkman.start()
        // Waits for two statuses and requires PAUSED to arrive before PLAYING, which follows
        // start.
        statuses.awaitOnMainLooper(2).assertValues(PlaybackStatus.PAUSED, PlaybackStatus.PLAYING)
    }

    @Test
    fun adaptiveWalkmanFailsPrepareOnceWhenThePlaylistIsMissing() {
        // No context serves this path, so HttpServer answers with 404.
        val observer = prepare(ContentType.HLS, "/missing.m3u8")
        observer.assertNoValues()
        // single() fails unless exactly one error arrived, and that error must not be a
        // WalkmanException.
        assertTrue(observer.errors().single() !is WalkmanException)
    }

    @Test
    fun createPlayerRunsDataSourceAuthorizationAndSessionThenPreparesTheSelectedWalkman() {
        val created = mutableListOf<PlayerCreatedEvent>()
        val telx = Telx().apply {
            receiverManager.add(Created)
            // Routes every PlayerCreatedEvent to the stateless Created receiver and records it in
            // created.
            adapterManager.add(TelxAdapter(PlayerCreatedEvent::class.java, Created::class.java) { event, _, _ -> created += event })
        }
        val item = MediaItem("7", "Tone", 500, source = MediaItemSource(URL(url("/tone.wav")), MediaItemSourceType.None), authenticationTypes = listOf(MediaItemAuthenticationType.NONE))
        val dataSourceManager = DataSourceManager().apply {
            // A custom data source registered under TEST answers any request with just this item,
            // so no remote lookup is needed.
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
        // flatMap chains prepare onto creation, so the single value is the prepared player;
        // values().single() fails if nothing arrived within the wait.
        val player = createPlayer(dependencies, MediaDataSourceData(DataSourceType.Custom("TEST"), MediaItemParams()), AdvertisingInfo())
            .flatMap { it.prepare() }.test().awaitOnMainLooper().assertNoErrors().values().single()
        assertEquals(500, player.duration)
        // Expects exactly one creation event, carrying the item's id and its tone URL.
        assertEquals(listOf("7" to url("/tone.wav")), created.map { it.id to it.playbackUrl })
        // Released here because this player is not held in walkman for stop.
        player.release()
    }

    private object Created : TelxReceiver

    private fun mockConfiguration() = object : ConfigurationService {
        // No configuration ever arrives, so for the test to pass, creation must finish without
        // one.
        override fun requestConfiguration(url: String) = Single.never<Configuration>()
    }
}
