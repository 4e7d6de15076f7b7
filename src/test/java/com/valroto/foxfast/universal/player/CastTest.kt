package com.valroto.foxfast.universal.player

import android.os.Looper
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.activities.ExpandedControlsActivity
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.openDetails
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.play
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.players
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stub.devices.CastReceiver
import stub.devices.ShadowCastContext
import stub.server.StubServer
import stub.server.title
import java.time.Duration

/** J21: with a cast receiver on the network, the player's cast button hands the title to it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class CastTest {
    private val controls = mutableListOf<ActivityController<ExpandedControlsActivity>>()

    @After
    fun detach() {
        for (activity in controls) runCatching { activity.pause().stop().destroy() }
        CastReceiver.reset()
        PlaybackTest().detach()
    }

    /** This user's position logs of asset 1001. */
    private fun logged() = StubServer.requests.filter { it.user != null && it.path.endsWith("/activities/videoplay") && it.json.asJsonObject["ApplicationAssetId"].asInt == 1001 }

    @Test
    fun theCastButtonHandsTheTitleToTheReceiverAndTheExpandedControlsLogItsProgress() {
        val home = StubApp.signIn()
        CastReceiver.present = true
        openDetails(home, 101)
        val player = play(home, R.id.btn_play_episode_title_details)
        val stream = StubServer.requests.last { it.path == "/media/1001.wav" }

        // the cast button opens the route chooser, and the user picks the receiver there
        player.findViewById<MediaRouteButton>(R.id.media_route_button).performClick()
        CastReceiver.pick()
        StubApp.idleUntil { CastReceiver.client?.loaded != null }
        val casting = StubServer.requests.last { it.path.endsWith("/playback/video") }.json.asJsonObject
        assertEquals("1001", casting["applicationAssetId"].asString)
        assertEquals("android", casting["platform"].asString)
        val media = CastReceiver.client!!.loaded!!.mediaInfo!!
        assertEquals("https://${stream.host}${stream.path}", media.contentId)
        val asset = StubServer.title(101)!!["Screeners"].asJsonArray.map { it.asJsonObject }.first { it["AssetId"].asInt == 1001 }
        assertEquals(1001, media.metadata!!.getInt("AssetID"))
        assertEquals(asset["RuntimeTotal"].asInt * 1000L, media.streamDuration)
        assertTrue(player.isFinishing)
        players.last().pause().stop().destroy()

        // the receiver's first status opens the expanded controls
        StubApp.idleUntil { shadowOf(player).peekNextStartedActivity() != null }
        val next = shadowOf(player).nextStartedActivity
        assertEquals(ExpandedControlsActivity::class.java.name, next.component!!.className)
        controls += Robolectric.buildActivity(ExpandedControlsActivity::class.java, next).setup()

        // they log the receiver's position every 15 s
        val before = logged().size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        StubApp.idleUntil { logged().size > before }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        StubApp.idleUntil { logged().size > before + 1 }
        val (first, second) = logged().drop(before).map { it.json.asJsonObject["ElapsedSeconds"].asInt }
        assertEquals(15, second - first)
        assertTrue(first > CastReceiver.client!!.loaded!!.currentTime / 1000)
    }
}
