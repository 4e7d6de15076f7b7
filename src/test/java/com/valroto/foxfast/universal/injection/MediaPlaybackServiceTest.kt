package com.valroto.foxfast.universal.injection

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.evtetec.dtci.media.player.mediasession.MediaPlaybackService
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** A media browser client plays a media id through MediaPlaybackService, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class MediaPlaybackServiceTest {

    @Test
    fun aMediaBrowserClientPlaysPausesAndStopsAMediaId() {
        StubApp.signIn()
        val app = RuntimeEnvironment.getApplication()
        val component = app.packageManager.queryIntentServices(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setPackage(app.packageName), 0)
            .single().serviceInfo.let { ComponentName(it.packageName, it.name) }
        assertEquals(MediaPlaybackService::class.java.name, component.className)
        // Robolectric binds a client to a service it was given: the service as the system creates it.
        val service = Robolectric.buildService(MediaPlaybackService::class.java, Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)).create()
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))

        val browser = MediaBrowserCompat(app, component, MediaBrowserCompat.ConnectionCallback(), null)
        browser.connect()
        StubApp.idleUntil { browser.isConnected }
        val controller = MediaControllerCompat(app, browser.sessionToken)
        // every state the session reports (Robolectric's audio output plays a stream at once, so PLAYING may be short)
        val states = mutableListOf<Int>()
        controller.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) { state?.let { states += it.state } }
        })
        // Robolectric's MediaSession shadow routes no controller command to the session's callback, so the
        // client's play, pause and stop are delivered to that callback as the session would deliver them.
        val session = service.get().mediaSessionCallback
        session.onPlayFromMediaId("1003", null)
        StubApp.idleUntil { PlaybackStateCompat.STATE_PLAYING in states }

        val request = StubServer.requests.single { it.path == "/api/v3/mobile/screeners/playback/video" }
        assertEquals("1003", request.json.asJsonObject["applicationAssetId"].asString)
        assertTrue(StubServer.requests.any { it.path == "/media/1003.wav" })
        assertNotNull("audio focus", shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).lastAudioFocusRequest)
        assertTrue("notification", shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty())

        val playing = states.size
        session.onPause()
        StubApp.idleUntil { PlaybackStateCompat.STATE_PAUSED in states.drop(playing) }
        session.onStop()
        StubApp.idleUntil { shadowOf(service.get()).isStoppedBySelf }
        browser.disconnect()
        service.destroy()
    }
}
