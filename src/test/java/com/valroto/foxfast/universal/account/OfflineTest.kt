/*
 * Simulates the network dropping and returning through the connectivity shadow and the
 * CONNECTIVITY_ACTION broadcast. In the signed-in app, losing the network shows the offline
 * screen. My Downloads is reachable from there, and a position watched offline is posted to the
 * videoplay endpoint once back online. Two more tests cover being offline at launch, which returns
 * to sign-in when the network comes back, and leaving and resuming the activity while offline,
 * after which Home still comes back.
 */
package com.valroto.foxfast.universal.account

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.fragments.HomePageFragment
import com.valroto.foxfast.universal.fragments.MyDownloadsFragment
import com.valroto.foxfast.universal.fragments.OfflineFragment
import com.valroto.foxfast.universal.fragments.WebViewFragment
import com.valroto.foxfast.universal.localStorage.DownloadsDatabase
import com.valroto.foxfast.universal.model.DownloadModelLite
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import stub.server.StubServer
import java.time.Duration

/** The offline screen when the network goes, My Downloads from it, and the return online. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class OfflineTest {

    /** The network goes or comes back, and the system says so (CONNECTIVITY_ACTION). */
    private fun network(up: Boolean) {
        // Sets a connected Wi-Fi network or clears it, then sends the broadcast the app listens
        // for. Idling the main looper for two seconds runs the receivers and any work they post
        // within that window.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            if (up) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun offlineInTheAppOpensMyDownloadsAndBackOnlineSyncsThePositions() {
        val activity = StubApp.signIn()
        // A download finished earlier and watched offline to 600 s: the app holds the position in its download store.
        val watched = DownloadModelLite().apply { assetId = 1001; elapsedSeconds = 600; duration = 5400; isDownloadStarted = true; isDownloadComplete = true }
        // Room rejects main-thread queries by default, so the insert runs on its own thread.
        // join() waits for it before the network goes.
        Thread { DownloadsDatabase.getInstance(activity).downloadModelLiteDao().insertAll(arrayOf(watched)) }.apply { start(); join() }

        network(false)
        StubApp.idleUntil { StubApp.screen(activity) is OfflineFragment }
        StubApp.tap(StubApp.screen(activity).requireView().findViewById(R.id.btn_my_downloads))
        StubApp.idleUntil { StubApp.screen(activity) is MyDownloadsFragment }

        network(true)
        StubApp.idleUntil { StubServer.requests.any { it.path == "/api/v2/mobile/screeners/activities/videoplay" } }
        for (logged in StubServer.requests.filter { it.path == "/api/v2/mobile/screeners/activities/videoplay" }.map { it.json.asJsonObject }) {
            // Every videoplay post must carry user 1, asset 1001, 600 elapsed seconds and a
            // 5400-second total.
            assertEquals(listOf(1, 1001, 600, 5400), listOf("UserId", "ApplicationAssetId", "ElapsedSeconds", "TotalDuration").map { logged[it].asInt })
        }
    }

    @Test
    fun offlineAtTheStartWaitsAndReturnsToSignIn() {
        network(false)
        // Launched already offline, so the first screen reached is the offline one, not sign-in.
        val activity = StubApp.launch()
        StubApp.idleUntil { StubApp.screen(activity) is OfflineFragment }
        network(true)
        StubApp.idleUntil { StubApp.screen(activity) is WebViewFragment }
        // Reconnecting must bring back the sign-in web view and a fetch of /mobile/settings.
        StubApp.idleUntil { StubServer.requests.any { it.path == "/mobile/settings" } }
    }

    @Test
    fun leavingAndReturningToTheOfflineScreenStillReturnsHomeWhenBackOnline() {
        val activity = StubApp.signIn()
        network(false)
        StubApp.idleUntil { StubApp.screen(activity) is OfflineFragment }
        // the user switches to another app and back while offline
        ReflectionHelpers.getField<ActivityController<*>>(StubApp, "started").pause().stop().restart().start().resume()
        StubApp.idle()

        network(true)
        // Home must still come back after that lifecycle cycle.
        StubApp.idleUntil { StubApp.screen(activity) is HomePageFragment }
    }
}
