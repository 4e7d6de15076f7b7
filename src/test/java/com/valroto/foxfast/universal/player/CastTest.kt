/*
 * Casts movie 101 from the player to the stub cast receiver and checks what the receiver loads,
 * the expanded controls' position logs and the case where the portal gives no stream.
 * castFromThePlayer signs in, makes a receiver present, starts playback, runs an optional hook,
 * taps the cast button and picks the receiver. expandedControls then builds the activity the
 * player started and records its controller in controls. @After tears down those controllers and
 * the shared playback state, idles, and resets the receiver. The receiver's state therefore
 * carries over within one test only.
 */
package com.valroto.foxfast.universal.player

import android.os.Looper
import com.google.android.gms.cast.MediaStatus
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.activities.ExpandedControlsActivity
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.openDetails
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.play
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.players
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.tapControl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** With a cast receiver on the network, the player's cast button hands the title to it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class CastTest {
    /**
     * Every expanded-controls controller built by expandedControls, kept so detach can destroy
     * them.
     */
    private val controls = mutableListOf<ActivityController<ExpandedControlsActivity>>()

    @After
    fun detach() {
        // runCatching means one failed teardown does not skip the remaining activities or the
        // steps after the loop.
        for (activity in controls) runCatching { activity.pause().stop().destroy() }
        PlaybackTest().detach()
        // Runs posted main-looper work before the receiver is reset.
        StubApp.idle()
        CastReceiver.reset()
    }

    /** This user's position logs of asset 1001. */
    private fun logged() = StubServer.requests.filter { it.user != null && it.path.endsWith("/activities/videoplay") && it.json.asJsonObject["ApplicationAssetId"].asInt == 1001 }

    /** Plays movie 101 from the signed-in app with a receiver on the network, taps the cast button and picks the receiver. */
    private fun castFromThePlayer(before: () -> Unit = {}): VideoPlayerFragmentActivity {
        val home = StubApp.signIn()
        // Set before the details and player open, so the receiver is already present when the cast
        // button is tapped.
        CastReceiver.present = true
        openDetails(home, 101)
        val player = play(home, R.id.btn_play_episode_title_details)
        // The hook runs after playback has started but before casting, letting a test change the
        // stub server first.
        before()
        // the cast button opens the route chooser, and the user picks the receiver there
        tapControl(player, R.id.media_route_button)
        CastReceiver.pick()
        return player
    }

    /** The expanded controls the receiver's first status opens, started. */
    private fun expandedControls(player: VideoPlayerFragmentActivity): ExpandedControlsActivity {
        // peek waits without consuming; nextStartedActivity then takes the intent.
        StubApp.idleUntil { shadowOf(player).peekNextStartedActivity() != null }
        val next = shadowOf(player).nextStartedActivity
        assertEquals(ExpandedControlsActivity::class.java.name, next.component!!.className)
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(ExpandedControlsActivity::class.java, next).also { controls += it }.setup().get()
    }

    @Test
    fun theCastButtonHandsTheTitleToTheReceiverAndTheExpandedControlsLogItsProgress() {
        val player = castFromThePlayer()
        // This is the stream the player fetched before casting; its host and path are compared
        // with the cast content id under https.
        val stream = StubServer.requests.last { it.path == "/media/1001.wav" }
        StubApp.idleUntil { CastReceiver.client?.loaded != null }
        // The latest playback request is the one made for casting.
        val casting = StubServer.requests.last { it.path.endsWith("/playback/video") }.json.asJsonObject
        assertEquals("1001", casting["applicationAssetId"].asString)
        val media = CastReceiver.client!!.loaded!!.mediaInfo!!
        assertEquals("https://${stream.host}${stream.path}", media.contentId)
        val asset = StubServer.title(101)!!["Screeners"].asJsonArray.map { it.asJsonObject }.first { it["AssetId"].asInt == 1001 }
        assertEquals(1001, media.metadata!!.getInt("AssetID"))
        // RuntimeTotal is in seconds and streamDuration in milliseconds; for example, 100 gives
        // 100000.
        assertEquals(asset["RuntimeTotal"].asInt * 1000L, media.streamDuration)
        // Handing off to the receiver finishes the local player activity.
        assertTrue(player.isFinishing)
        players.last().pause().stop().destroy()

        expandedControls(player)
        // they log the receiver's position every 15 s
        val before = logged().size
        // Advancing the clock 15 s triggers one log; the second advance triggers the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        StubApp.idleUntil { logged().size > before }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        StubApp.idleUntil { logged().size > before + 1 }
        // The first two logs after before are destructured into their ElapsedSeconds.
        val (first, second) = logged().drop(before).map { it.json.asJsonObject["ElapsedSeconds"].asInt }
        assertEquals(15, second - first)
        // The first log's position is past the receiver's loaded start time, converted from ms to
        // s.
        assertTrue(first > CastReceiver.client!!.loaded!!.currentTime / 1000)
    }

    @Test
    fun stoppingTheCastLogsTheReceiversPositionAndStopsIt() {
        val player = castFromThePlayer()
        StubApp.idleUntil { CastReceiver.client?.loaded != null }
        players.last().pause().stop().destroy()
        expandedControls(player)
        val client = CastReceiver.client!!
        // Lets the receiver's position advance 5 s before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val before = logged().size
        // Position in whole seconds, captured before the session ends; the final log must equal
        // it.
        val at = client.approximateStreamPosition / 1000

        // the route dialog's Stop casting ends the session
        CastReceiver.sessions!!.endCurrentSession(true)
        StubApp.idleUntil { logged().size > before }
        assertEquals(at, logged().last().json.asJsonObject["ElapsedSeconds"].asLong)
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, client.playerState)
    }

    @Test
    fun withoutAPlaybackUrlNothingIsCastAndThePlayerStays() {
        // Counts only signed-in playback requests.
        fun asked() = StubServer.requests.count { it.user != null && it.path.endsWith("/playback/video") }
        var before = 0
        // Records the count before casting, then adds 1001 to the stub server's withoutStream
        // array.
        val player = castFromThePlayer { before = asked(); StubServer.array("withoutStream").add(1001) }
        StubApp.idleUntil { asked() > before }
        // After the casting request arrives, idling lets its response be handled before the
        // checks.
        StubApp.idle()
        assertEquals(null, CastReceiver.client!!.loaded)
        assertFalse(player.isFinishing)
    }
}
