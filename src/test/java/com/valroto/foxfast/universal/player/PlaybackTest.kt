package com.valroto.foxfast.universal.player

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.SubtitleView
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.databinding.RecyclerviewCategoryScreenerBinding
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity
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
import java.time.Duration
import java.util.Locale
import stub.server.StubServer
import stub.server.title

/** Playback from the signed-in app against stubs/server, the player reaching PLAYING on the stub's stream. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class PlaybackTest {

    /** Ends the test's players (their receivers hear later tests' broadcasts) and takes its windows away (a binding there asks for a frame on every frame). */
    @After
    fun detach() {
        for (player in players) runCatching { player.pause().stop().destroy() }
        for (activity in shown) runCatching { activity.windowManager.removeViewImmediate(activity.window.decorView) }
        shown.clear(); players.clear()
    }

    @Test
    fun aMovieVersionPlaysFromItsStoredPositionAndTheNextPlayStartsWhereThisOneStopped() {
        val home = StubApp.signIn()
        openDetails(home, 101)
        val player = play(home, R.id.btn_play_episode_title_details)

        assertEquals(600, startSecond(1001))
        assertTrue(StubServer.objects("activities").any { it["ContentId"].asInt == 1001 && it["UserId"].asInt == 1 })
        tapControl(player, R.id.exit)
        // this user's logs only (a player left by another test logs with a token the restarted stub no longer knows)
        fun logged() = StubServer.requests.filter { it.user != null && it.path.endsWith("/activities/videoplay") && it.json.asJsonObject["ApplicationAssetId"].asInt == 1001 }
        StubApp.idleUntil { logged().isNotEmpty() }
        val stopped = logged().last()
        assertEquals(stopped.json.asJsonObject["ElapsedSeconds"].asInt, positionOf(1001))
        // the closed player's broadcast refreshes the details from the stub
        val since = StubServer.requests.indexOf(stopped)
        StubApp.idleUntil { StubServer.requests.drop(since).any { it.path.endsWith("/titledetails") } }
        StubApp.idle()

        play(home, R.id.btn_play_episode_title_details)
        assertEquals(positionOf(1001), startSecond(1001))
    }

    @Test
    fun theWatermarkShowsTheSessionsTextAndExitLogsThePosition() {
        val home = StubApp.signIn()
        openDetails(home, 101)
        val player = play(home, R.id.btn_play_episode_title_details)

        val user = StubServer.user("ada@example.com")!!
        val overlay = player.findViewById<TextView>(R.id.securityOverlay)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals("${user["FirstName"].asString} ${user["LastName"].asString} ${user["Email"].asString}", overlay.text.toString())
        tapControl(player, R.id.exit)
        StubApp.idleUntil { player.isFinishing && StubServer.requests.any { it.path.endsWith("/activities/videoplay") } }
    }

    @Test
    fun pauseHoldsThePositionTheSkipsMoveItByTheirStepAndADragSeeksTheStream() {
        val home = StubApp.signIn()
        openDetails(home, 101)
        val player = play(home, R.id.btn_play_episode_title_details)
        val playPause = player.findViewById<View>(R.id.videoPlayerPlayPause)
        val bar = player.findViewById<SeekBar>(R.id.transportSeekBar)
        StubApp.idleUntil { playPause.isActivated && bar.max > 0 && bar.progress >= 600_000 }

        tapControl(player, R.id.videoPlayerPlayPause)
        StubApp.idleUntil { !playPause.isActivated }
        val paused = bar.progress
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // paused, the 60 s of clock add nothing: a skip lands 10 s (the code's step) on from where it stopped
        tapControl(player, R.id.videoPlayerFastForward)
        StubApp.idleUntil { bar.progress >= paused + 5_000 }
        assertTrue("${bar.progress - paused}", bar.progress - paused in 10_000..11_000)
        val skipped = bar.progress
        tapControl(player, R.id.videoPlayerRewind)
        StubApp.idleUntil { bar.progress < skipped }
        assertEquals(skipped - 10_000, bar.progress)

        tapControl(player, R.id.videoPlayerPlayPause)
        StubApp.idleUntil { playPause.isActivated && bar.progress > skipped }

        // a user's drag to 3000 s, through the listener the code set on the bar
        val drag = shadowOf(bar).onSeekBarChangeListener
        drag.onStartTrackingTouch(bar)
        drag.onProgressChanged(bar, 3_000_000, true)
        drag.onStopTrackingTouch(bar)
        StubApp.idleUntil { playPause.isActivated && bar.progress >= 3_000_000 }
        assertEquals(3000, startSecond(1001))
    }

    @Test
    fun theSettingsPanelNamesTheTracksByTheMappedLanguagesAndSelectsTheChosenOnes() {
        val home = StubApp.signIn()
        openDetails(home, 102)
        val player = play(home, R.id.btn_play_episode_title_details)
        // asset 1005 is in multiTrack.assets: a Matroska stream with a tone track a multiTrack.audio language, a text track a multiTrack.subtitles one
        assertTrue(StubServer.requests.any { it.path == "/media/1005.mkv" })
        val (audio, subtitles) = listOf("audio", "subtitles").map { key -> StubServer.data["multiTrack"].asJsonObject[key].asJsonArray.map { it.asString } }
        fun mapped(code: String) = StubServer.data["languageMappings"].asJsonObject[code].asString
        // the panel's rows name the current tracks as the code does (the language's English name); its lists use the stub's mappings
        fun own(code: String) = Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH)
        fun row(id: Int) = StubApp.texts(player.findViewById(id))

        openSettings(player)
        assertEquals(listOf(player.getString(R.string.audio), own(audio[0])), row(R.id.audioControls))
        assertEquals(listOf(player.getString(R.string.subtitles), "Off"), row(R.id.subtitleControls))
        assertEquals(audio.map { mapped(it) }, trackList(player, R.id.audioControls))
        assertEquals("AUDIO", player.findViewById<TextView>(R.id.optionsTitle).text.toString())
        StubApp.tap(rowOf(views(player.window.decorView, R.id.trackControlText)[1]))

        openSettings(player)
        assertEquals(listOf("Off") + subtitles.map { mapped(it) }, trackList(player, R.id.subtitleControls))
        assertEquals("SUBTITLES", player.findViewById<TextView>(R.id.optionsTitle).text.toString())
        StubApp.tap(rowOf(views(player.window.decorView, R.id.trackControlText)[1]))

        // the player now plays the second audio language with the subtitles on
        openSettings(player)
        assertEquals(own(audio[1]), row(R.id.audioControls)[1])
        assertEquals(own(subtitles[0]), row(R.id.subtitleControls)[1])
        // and the subtitle view shows a line of that language (the stub's lines are the language and the second, "fr 0"); the view keeps its cues private
        val cues = SubtitleView::class.java.getDeclaredField("cues").apply { isAccessible = true }
        fun shown() = (cues.get(player.findViewById(R.id.subtitleView)) as List<*>).map { (it as Cue).text.toString() }
        StubApp.idleUntil { shown().isNotEmpty() }
        assertTrue(shown().toString(), shown().single().startsWith("${subtitles[0]} "))
    }

    @Test
    fun aStreamThatFailsShowsTheErrorAndRetryPlaysIt() {
        val home = StubApp.signIn()
        StubServer.array("failStreamOnce").add(1001)
        openDetails(home, 101)
        val player = start(home, R.id.btn_play_episode_title_details)
        val retry = listOf(R.id.errorIconCenter, R.id.errorIconBottom).map { player.findViewById<View>(it) }
        StubApp.idleUntil { retry.any { it.isShown } }
        assertTrue(StubServer.array("failStreamOnce").isEmpty)

        StubApp.tap(retry.first { it.isShown })
        StubApp.idleUntil { player.findViewById<View>(R.id.videoPlayerPlayPause).isActivated }
        assertEquals(600, startSecond(1001))
    }

    @Test
    fun aTitleWithNoPlaybackUrlShowsTheErrorAndAsksForNoStream() {
        val home = StubApp.signIn()
        StubServer.array("withoutStream").add(1001)
        openDetails(home, 101)
        val player = start(home, R.id.btn_play_episode_title_details)
        val retry = listOf(R.id.errorIconCenter, R.id.errorIconBottom).map { player.findViewById<View>(it) }
        StubApp.idleUntil { retry.any { it.isShown } }
        assertTrue(StubServer.requests.any { it.path.endsWith("/playback/video") })
        assertTrue(StubServer.requests.none { it.path.startsWith("/media/") })
        // the missing URL fails the playback session: its code shows, and no stream of another host is played in its place
        val code = listOf(R.id.errorCodeCenter, R.id.errorCodeBottom).map { player.findViewById<TextView>(it) }.firstOrNull { it.isShown }?.text.toString()
        assertTrue(code, code.endsWith(" PS-URL-000"))
        assertTrue(StubServer.requests.none { it.host.endsWith("portal.example") })
    }

    @Test
    fun theVersionsPanelSwitchesToTheOtherVersion() {
        val home = StubApp.signIn()
        openDetails(home, 101)
        val player = play(home, R.id.btn_play_episode_title_details)

        openSnowman(player)
        StubApp.tap(player.findViewById<View>(R.id.versionsTitle))
        StubApp.idleUntil { views(player.window.decorView, R.id.tv_version).size == 2 }
        val names = views(player.window.decorView, R.id.tv_version).map { (it as TextView).text.toString() }
        assertEquals(StubServer.title(101)!!["Screeners"].asJsonArray.map { it.asJsonObject["AssetName"].asString }, names)
        StubApp.tap(rowOf(views(player.window.decorView, R.id.tv_version)[1]))
        StubApp.idleUntil { StubServer.requests.any { it.path == "/media/1002.wav" } }
        StubApp.idleUntil { player.findViewById<View>(R.id.videoPlayerPlayPause).isActivated }
        assertEquals("1002", StubServer.requests.last { it.path.endsWith("/playback/video") }.json.asJsonObject["applicationAssetId"].asString)
    }

    /** Taps the player's settings button once the panel is closed (a track choice closes it when the player has it), and waits for the panel. */
    private fun openSettings(player: VideoPlayerFragmentActivity) {
        StubApp.idleUntil { !player.findViewById<View>(R.id.settingsLayout).isShown }
        tapControl(player, R.id.videoPlayerSettings)
        StubApp.idleUntil { player.findViewById<View>(R.id.audioControls)?.isShown == true }
    }

    /** Taps the button of the settings panel's [row] and returns the names its track list shows. */
    private fun trackList(player: VideoPlayerFragmentActivity, row: Int): List<String> {
        StubApp.tap(player.findViewById<View>(row).findViewById<View>(R.id.settingsControlButton))
        StubApp.idleUntil { views(player.window.decorView, R.id.trackControlText).isNotEmpty() }
        return views(player.window.decorView, R.id.trackControlText).map { (it as TextView).text.toString() }
    }

    @Test
    fun aScreenerWithoutSoundOpensTheSettingsPanelWithItsSubtitlesRowOnly() {
        val home = StubApp.signIn()
        // asset 1005's Matroska stream with its text track and no audio track: the player has no current audio track
        StubServer.data["multiTrack"].asJsonObject.add("audio", com.google.gson.JsonArray())
        openDetails(home, 102)
        val player = play(home, R.id.btn_play_episode_title_details)

        tapControl(player, R.id.videoPlayerSettings)
        StubApp.idleUntil { player.findViewById<View>(R.id.subtitleControls)?.isShown == true }
        assertEquals(null, player.findViewById<View>(R.id.audioControls))
        assertEquals(player.getString(R.string.subtitles), StubApp.texts(player.findViewById(R.id.subtitleControls))[0])
    }

    companion object {
        val shown = mutableListOf<FragmentActivity>()
        val players = mutableListOf<ActivityController<VideoPlayerFragmentActivity>>()

        fun views(view: View, id: Int): List<View> = (if (view.id == id) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), id) } else emptyList()

        /** Taps the info button of the Home row card that shows title [titleId], and waits for its details. */
        fun openDetails(home: FragmentActivity, titleId: Int, shows: Int = titleId) {
            shown += home
            val card = views(home.window.decorView, R.id.card_screener)
                .first { DataBindingUtil.getBinding<RecyclerviewCategoryScreenerBinding>(it)?.screener?.titleId == titleId }
            StubApp.tap(card.findViewById<View>(R.id.btn_information))
            StubApp.idleUntil { StubServer.requests.any { it.path.endsWith("/titledetails") && it.query["titleId"] == "$shows" } }
            StubApp.idle()
        }

        /**
         * Taps the player's control [id]. The controls hide themselves a few seconds into playback: when it is hidden,
         * the finger first taps the picture, which brings them back.
         */
        fun tapControl(player: VideoPlayerFragmentActivity, id: Int) {
            val control = player.findViewById<View>(id)
            if (!control.isShown) {
                StubApp.tap(player.findViewById(R.id.videoPlayerContainer))
                StubApp.idleUntil { control.isShown }
            }
            StubApp.tap(control)
        }

        /** Opens the player's snowman panel (the versions and episodes) with its button in the top controls. */
        fun openSnowman(player: VideoPlayerFragmentActivity) {
            tapControl(player, R.id.snowman)
            StubApp.idleUntil { player.findViewById<View>(R.id.snowmanLayout).isShown }
        }

        /** The row (the list's child) that holds [view]. */
        fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)

        /** Taps [button] on the screen on show and starts the player activity it asks for. */
        fun start(home: FragmentActivity, button: Int): VideoPlayerFragmentActivity {
            shown += home
            StubApp.tap(StubApp.screen(home).requireView().findViewById<View>(button))
            StubApp.idle()
            return Robolectric.buildActivity(VideoPlayerFragmentActivity::class.java, shadowOf(home).nextStartedActivity).also { players += it }.setup().get()
        }

        /** As [start], and returns once the player plays. */
        fun play(home: FragmentActivity, button: Int): VideoPlayerFragmentActivity {
            val player = start(home, button)
            StubApp.idleUntil { player.findViewById<View>(R.id.videoPlayerPlayPause).isActivated }
            return player
        }

        /** The second of the stream at which the player last began reading the asset's stream (its Range start). */
        fun startSecond(assetId: Int): Int = StubServer.requests.last { it.path == "/media/$assetId.wav" }
            .headers["range"].orEmpty().removePrefix("bytes=").ifEmpty { "44-" }.substringBefore('-').toLong().let { ((it - 44) / 4000).toInt() }

        fun positionOf(assetId: Int): Int = StubServer.data["positions"].asJsonObject["1"].asJsonArray
            .map { it.asJsonObject }.first { it["AssetId"].asInt == assetId }["ElapsedSeconds"].asInt
    }
}
