/*
 * Builds the media player factory by hand from MediaPlayerFactoryModule's providers and plays a
 * screener through it against a local HTTP server. The server's handler records each posted body
 * and answers the playback request with a PlaybackUrl pointing back at the same server's
 * /tone.wav, so the player fetches both its URL and its stream there. PortalsManager's API base is
 * redirected to that server before the factory is built. The test creates, prepares and starts a
 * player for asset "42", then checks for a PLAYING status and the posted asset id. @After stops
 * the server and clears the token singleton.
 */
package com.valroto.foxfast.universal.injection

import android.app.Application
import com.evtetec.courier.ReactiveContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.dtci.media.player.configuration.ConfigurationService
import com.evtetec.dtci.media.player.configuration.PlayerConfigurationManager
import com.evtetec.dtci.media.player.configuration.model.Configuration
import com.evtetec.dtci.media.player.creation.exoplayer.awaitOnMainLooper
import com.evtetec.dtci.media.player.creation.exoplayer.serveTone
import com.evtetec.dtci.media.player.creation.exoplayer.url
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.telx.Telx
import com.sun.net.httpserver.HttpHandler
import com.valroto.foxfast.universal.injection.required.ConfigurationRepository
import com.valroto.foxfast.universal.model.Asset
import com.valroto.foxfast.universal.model.PortalsManager
import com.valroto.foxfast.universal.model.Title
import com.valroto.foxfast.universal.model.UnificationAuthenticationModel
import com.valroto.foxfast.universal.player.CustomAuthorizer
import com.valroto.foxfast.universal.services.WebService
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPlayerFactoryModuleTest {

    /**
     * Bodies posted to the playback endpoint, in arrival order; the test expects exactly one.
     */
    private val posted = mutableListOf<String>()
    /**
     * Started as a field, so JUnit's new instance per test gives each test its own server and its
     * own posted list.
     */
    private val server = serveTone("/api/v3/mobile/screeners/playback/video" to HttpHandler {
        posted += it.requestBody.reader().readText()
        // The port is read from the exchange, so the returned URL matches whatever port the server
        // was bound to.
        val json = """{"Result":{"PlaybackUrl":"http://127.0.0.1:${it.localAddress.port}/tone.wav"},"HttpStatusCode":200}""".toByteArray()
        // The content length is the byte count, not the string length, and use closes the body so
        // the response completes.
        it.sendResponseHeaders(200, json.size.toLong()); it.responseBody.use { body -> body.write(json) }
    })

    @After
    fun stop() {
        server.stop(0)
        // Resets the shared singleton token that the test filled, so later tests in the same
        // process do not see it.
        UnificationAuthenticationModel.getInstance().token = null
    }

    @Test
    fun appFactoryPlaysTheStreamThePortalGivesForAScreener() {
        // only this test's server is in reach: no stub server that an earlier test started stands behind the proxy settings
        listOf("http", "https").forEach { System.clearProperty("$it.proxyHost") }
        val app = RuntimeEnvironment.getApplication()
        PortalsManager.getInstance().context = app
        // The app picks its API host from fixed environments; the test points it at its own server.
        PortalsManager::class.java.getDeclaredField("baseApiUrl").apply { isAccessible = true }.set(PortalsManager.getInstance(), server.url(""))
        WebService.getInstance().userAgent = "test"
        UnificationAuthenticationModel.getInstance().token.accessToken = "token"
        val module = MediaPlayerFactoryModule()
        // The configuration service returns Single.never, so the configuration manager gets no
        // remote configuration during the test.
        val dependencies = module.provideMediaPlayerCreationDependencies(
            module.provideExoPlayerSelector(app), module.provideDataSourceManager(module.provideCustomDataSource()),
            AuthenticationModule().provideAuthenticationManager(CustomAuthorizer()),
            module.provideSessionManager(module.provideCustomPlaybackSessionFactory()),
            PlayerConfigurationManager(object : ConfigurationService { override fun requestConfiguration(url: String) = Single.never<Configuration>() }),
            module.providePlayerPlugins(module.provideTelxAnalyticsTracker(module.provideCourierRepository()), module.provideCustomTracker()),
            module.provideTelxCreationAnalyticsTracker(ReactiveContextCourier(RootChainNode(Telx()), Observable.just("player"))),
            module.providePlayerTracksData(app)
        )
        val factory = module.provideMediaPlayerFactory(dependencies, module.provideDeviceInfo(app), module.provideAdvertisingInfo(), ConfigurationRepository())
        // One screener with assetId 42, matching the "42" passed to create, under the "SCREENER"
        // key.
        val title = Title().apply { titleName = "Tone"; screeners = listOf(Asset().apply { assetId = 42; runtimeTotal = 1 }) }

        // The player is prepared before being returned; the test observer is awaited on the main
        // looper, and single() requires exactly one emitted player.
        val player = factory.create("42", "", "", mapOf("SCREENER" to title)).flatMap { it.prepare() }
            .test().awaitOnMainLooper().assertNoErrors().values().single()
        assertEquals(500, player.duration)
        // Subscribed before start() so the statuses start() triggers are captured.
        val statuses = player.playbackStatusObservable().test()
        player.start()
        // Waits for two statuses on the main looper.
        statuses.awaitOnMainLooper(2)
        // Released before the assertions, so the player is freed even when one of them fails.
        player.release()

        assertTrue(PlaybackStatus.PLAYING in statuses.values())
        // single() also checks that exactly one playback request was posted; the asset id is sent
        // as a JSON string.
        assertTrue(posted.single().contains("\"applicationAssetId\":\"42\""))
    }
}
