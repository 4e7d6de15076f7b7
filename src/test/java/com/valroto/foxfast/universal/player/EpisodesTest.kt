/*
 * Drives the signed-in app under Robolectric against the stub server. It checks that episodes and
 * extras start at their stored positions, and that the player's episodes panel and next-episode
 * overlay change the asset being played. seasonOne walks from Home's Series card through the
 * season selector to Season 1's episodes list. play taps a row's button, builds the player from
 * the intent that tap started, and waits for its play/pause control to activate. Activities go
 * into PlaybackTest's shared shown and players lists, which detach empties after each test.
 */
package com.valroto.foxfast.universal.player

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.account.Taps
import com.valroto.foxfast.universal.fragments.BrowseSteps.homeCard
import com.valroto.foxfast.universal.fragments.BrowseSteps.row
import com.valroto.foxfast.universal.fragments.BrowseSteps.rowTexts
import com.valroto.foxfast.universal.fragments.BrowseSteps.screen
import com.valroto.foxfast.universal.fragments.BrowseSteps.tap
import com.valroto.foxfast.universal.fragments.BrowseSteps.texts
import com.valroto.foxfast.universal.fragments.BrowseSteps.until
import com.valroto.foxfast.universal.fragments.SeasonSelectorFragment
import com.valroto.foxfast.universal.fragments.SeasonTitleDetailsFragment
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.openDetails
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.openSnowman
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.players
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.positionOf
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.shown
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.startSecond
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.tapControl
import com.valroto.foxfast.universal.player.PlaybackTest.Companion.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer
import stub.server.children
import stub.server.title

/** An episode and an extra play from their stored positions; the episodes panel and the next-episode overlay switch what plays. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class EpisodesTest {

    /**
     * Runs the shared cleanup on a new PlaybackTest instance. The shown and players lists live in
     * its companion, so this stops and destroys every player and removes every window these tests
     * registered, then clears both lists.
     */
    @After
    fun detach() = PlaybackTest().detach()

    /** Home's Series card, the season selector's Season 1, and its episodes list. */
    private fun seasonOne(home: FragmentActivity): RecyclerView {
        shown += home
        tap(homeCard(home, "Series", 200), R.id.btn_information)
        until(home) { texts(screen<SeasonTitleDetailsFragment>(home)).contains("Thaw") }
        // the selector lists the seasons the details screen has heard of so far: a user who finds it empty goes back and opens it again
        var opened: RecyclerView? = null
        // Each pass opens the selector and checks its list. When the list has no rows, it presses
        // back and idles, so the next pass reopens the selector from the details screen.
        until(home) {
            tap(screen<SeasonTitleDetailsFragment>(home).requireView(), R.id.btn_select_season)
            opened = screen<SeasonSelectorFragment>(home).requireView().findViewById(R.id.rv_season_selector)
            (opened!!.adapter!!.itemCount > 0).also { if (!it) { home.onBackPressedDispatcher.onBackPressed(); StubApp.idle() } }
        }
        // Not null here, because every pass of the loop assigns opened before its check.
        val selector = opened!!
        until(home) { rowTexts(selector).contains("Season 1") }
        // Row 0 is taken as Season 1; the wait above only checks that this label is listed
        // somewhere.
        tap(row(selector, 0), R.id.row_snowman)
        val season = screen<SeasonTitleDetailsFragment>(home)
        until(home) { texts(season).containsAll(listOf("Departure", "The Pass")) }
        // The first RecyclerView inside the pager; the !! fails the test if the page holds none.
        return StubApp.find(season.requireView().findViewById(R.id.pager), RecyclerView::class.java)!!
    }

    /** Taps [button] in [row] and starts the player it asks for; returns once it plays. */
    private fun play(home: FragmentActivity, row: View, button: Int): VideoPlayerFragmentActivity {
        tap(row, button)
        // Built from the intent the tap made Home start. Its controller goes into players so
        // detach destroys it, and setup takes it through create, start and resume.
        val player = Robolectric.buildActivity(VideoPlayerFragmentActivity::class.java, shadowOf(home).nextStartedActivity)
            .also { players += it }.setup().get()
        StubApp.idleUntil { player.findViewById<View>(R.id.videoPlayerPlayPause)?.isActivated == true }
        return player
    }

    /**
     * True when any recorded /playback/video request carries the id in its JSON body's
     * applicationAssetId. The value is compared as a string, so a JSON number 2111 and the string
     * "2111" both match.
     */
    private fun asked(assetId: Int) = StubServer.requests.any { it.path.endsWith("/playback/video") && it.json.asJsonObject["applicationAssetId"].asString == "$assetId" }

    @Test
    fun anEpisodePlaysFromItsStoredPosition() {
        val home = StubApp.signIn()
        val player = play(home, row(seasonOne(home), 0), R.id.btn_play)
        assertTrue(asked(2111))
        // startSecond converts the Range start of the last /media/2111.wav request to seconds as
        // (start − 44) / 4000, so a stored 600 must appear as bytes=2400044-.
        assertEquals(positionOf(2111), startSecond(2111))

        // the closed player's broadcast refreshes the season's details from the stub, and they show its episodes again
        val since = StubServer.requests.size
        tapControl(player, R.id.exit)
        StubApp.idleUntil { StubServer.requests.drop(since).any { it.path.endsWith("/titledetails") && it.query["titleId"] == "210" } }
        StubApp.idle()
        until(home) { texts(screen<SeasonTitleDetailsFragment>(home)).containsAll(listOf("Departure", "The Pass")) }
    }

    @Test
    fun anExtraPlaysFromItsStoredPosition() {
        val home = StubApp.signIn()
        openDetails(home, 101)
        val details = StubApp.screen(home).requireView()
        val tabs = details.findViewById<TabLayout>(R.id.tab_layout)
        // Finds the tab labelled Extras by its text; first throws if the details screen has no
        // such tab.
        StubApp.tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Extras" }.view)
        StubApp.idle()
        // More than one rv_extras can be in the tree, so the one that is shown is taken.
        val extras = views(details, R.id.rv_extras).first { it.isShown } as RecyclerView
        // the pager slides the Extras page in
        Taps.drawn(details.rootView) { IntArray(2).also(extras::getLocationInWindow)[0] == IntArray(2).also(details::getLocationInWindow)[0] }
        val names = StubServer.title(101)!!["Extras"].asJsonArray.map { it.asJsonObject["AssetName"].asString }
        until(home) { rowTexts(extras).containsAll(names) }
        // The row index relies on the list keeping the stub's order of Extras.
        val making = names.indexOf("Making Of")
        play(home, row(extras, making), R.id.btn_play)
        assertTrue(asked(1004))
        assertEquals(positionOf(1004), startSecond(1004))
    }

    @Test
    fun theEpisodesPanelListsTheSeasonAndATapPlaysTheChosenEpisode() {
        val home = StubApp.signIn()
        val player = play(home, row(seasonOne(home), 0), R.id.btn_play)

        openSnowman(player)
        StubApp.tap(player.findViewById<View>(R.id.episodesTitle))
        // Only episodes with at least one screener are counted, and the wait below needs the
        // panel's list to hold exactly that many rows.
        val available = StubServer.children(210).filter { it["Screeners"].asJsonArray.size() > 0 }.map { it["TitleName"].asString }
        StubApp.idleUntil { views(player.window.decorView, R.id.rv_episodes).any { (it as RecyclerView).adapter?.itemCount == available.size } }
        val list = views(player.window.decorView, R.id.rv_episodes).first() as RecyclerView
        val shownNames = rowTexts(list)
        // A row's text may hold more than the name, so each name only has to appear within some
        // row's text.
        assertTrue(available.all { name -> shownNames.any { name in it } })
        // Row 1 is expected to switch playback to asset 2121, seen first as its stream request and
        // then as its playback request.
        StubApp.tap(rowOf(list, 1))
        StubApp.idleUntil { StubServer.requests.any { it.path == "/media/2121.wav" } }
        StubApp.idleUntil { player.findViewById<View>(R.id.videoPlayerPlayPause).isActivated }
        assertTrue(asked(2121))
    }

    @Test
    fun nearTheEndTheNextEpisodeOverlayStartsTheNextEpisode() {
        val home = StubApp.signIn()
        // the user stopped Departure close to its end (the stream races on from there past the overlay's 98%)
        val departure = StubServer.data["positions"].asJsonObject["1"].asJsonArray.map { it as JsonObject }.first { it["AssetId"].asInt == 2111 }
        departure.addProperty("ElapsedSeconds", 2600)
        val player = play(home, row(seasonOne(home), 0), R.id.btn_play)

        val overlay = player.findViewById<View>(R.id.nextEpisodeLayout)
        StubApp.idleUntil { overlay.isShown }
        assertTrue(StubApp.texts(overlay).any { "The Pass" in it })
        tapControl(player, R.id.nextEpisodeView)
        StubApp.idleUntil { StubServer.requests.any { it.path == "/media/2121.wav" } }
        assertTrue(asked(2121))
    }

    /** The tappable row view of [list] at [position]. */
    private fun rowOf(list: RecyclerView, position: Int): View = row(list, position).let { it.findViewById<View>(R.id.btn_play) ?: it }
}
