/*
 * Robolectric tests open title, episode and season details from Home cards, the drawer and the
 * options sheet. They check both what the app shows and what it sends to the stub server. The
 * helpers read the stub's My List, take the video player intent the app started, wait for the
 * options sheet among the nav host's child fragments, tap sheet rows and details tabs, and take
 * the expected details texts from the stub's titles data. Assertions use the stub's recorded
 * requests (path, method, query, JSON body) and its data, which the app's calls change, so each
 * action is checked on screen and at the server. Waits go through BrowseSteps.until, which polls.
 */
package com.valroto.foxfast.universal.fragments

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.fragments.BrowseSteps.back
import com.valroto.foxfast.universal.fragments.BrowseSteps.drawer
import com.valroto.foxfast.universal.fragments.BrowseSteps.homeCard
import com.valroto.foxfast.universal.fragments.BrowseSteps.requests
import com.valroto.foxfast.universal.fragments.BrowseSteps.row
import com.valroto.foxfast.universal.fragments.BrowseSteps.rowTexts
import com.valroto.foxfast.universal.fragments.BrowseSteps.screen
import com.valroto.foxfast.universal.fragments.BrowseSteps.tap
import com.valroto.foxfast.universal.fragments.BrowseSteps.texts
import com.valroto.foxfast.universal.fragments.BrowseSteps.until
import com.google.android.material.tabs.TabLayout
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity
import com.valroto.foxfast.universal.model.PortalsManager
import com.valroto.foxfast.universal.model.Title
import com.valroto.foxfast.universal.model.UnificationAuthenticationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Title, episode and season details, the options sheet and My List, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class TitlesTest {

    /**
     * Title ids in the stub's My List under key "1", read afresh on each call so that they show
     * the latest add or remove.
     */
    private fun myList(): List<Int> = StubServer.data["myList"].asJsonObject["1"].asJsonArray.map { it.asInt }

    private fun played(activity: FragmentActivity): Title {
        // Pops the next recorded started intent, so each call uses up one start; if nothing was
        // started the intent is null and the test fails.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerFragmentActivity::class.java.name, intent.component!!.className)
        // The player gets the Title as a Serializable extra under "SCREENER".
        return intent.getSerializableExtra("SCREENER") as Title
    }

    /** The options sheet on show (a dialog over the screen) and its rows. */
    private fun sheet(activity: FragmentActivity): RecyclerView {
        // The sheet is a child fragment of the nav host, not of the activity's fragment manager.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        // Waits for a SnowmanFragment whose view exists; single() below fails if two sheets are
        // open at once.
        until(activity) { host.childFragmentManager.fragments.any { it is SnowmanFragment && it.view != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<SnowmanFragment>().single()
        // Idles after finding the list so that its rows are laid out before callers read them.
        return sheet.requireView().findViewById<RecyclerView>(R.id.rv_snowman_options).also { StubApp.idle() }
    }

    private fun tapSheetRow(sheet: RecyclerView, text: String) {
        // Takes the first row whose texts hold the label, bringing each row into view with row();
        // if no row matches, first throws.
        val position = (0 until sheet.adapter!!.itemCount).first { text in StubApp.texts(row(sheet, it)) }
        tap(row(sheet, position), R.id.row_snowman)
    }

    /** Taps the details screen's tab [name] and waits for the page it shows to hold [shown]. */
    private fun tab(activity: FragmentActivity, details: Fragment, name: String, shown: List<String> = emptyList()) {
        val tabs = details.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Tabs are matched by their exact text; single fails if none or several match.
        StubApp.tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text.toString() == name }.view)
        // The page on show is the child fragment whose menu is visible. The wait ends once it
        // holds every expected text; the default empty list needs no text.
        until(activity) { StubApp.texts(details.childFragmentManager.fragments.single { it.isMenuVisible }.requireView()).containsAll(shown) }
    }

    /** The data file's title [id]: its synopsis, genres and division, and the names of its extras. */
    private fun detailsOf(id: Int) = StubServer.objects("titles").single { it["TitleId"].asInt == id }.let { t ->
        listOf("Synopsis", "Genres", "Division").map { t[it].asString } to t["Extras"].asJsonArray.map { it.asJsonObject["AssetName"].asString }
    }

    @Test
    fun titleDetailsPlayMyListAndDownload() {
        val activity = StubApp.signIn()
        // Title 101's card in the Features row; its information button opens the details screen.
        tap(homeCard(activity, "Features", 101), R.id.btn_information)
        val details = screen<EpisodeTitleDetailsFragment>(activity)
        val title = StubServer.objects("titles").single { it["TitleId"].asInt == 101 }
        until(activity) { "The Long Night" in texts(details) }
        // The details request carries the title id as a query parameter.
        assertEquals("101", requests("/titledetails").last().query["titleId"])
        // its tabs show its details and its extras
        tab(activity, details, "Details", detailsOf(101).first)
        tab(activity, details, "Extras", detailsOf(101).second)

        tap(details.requireView(), R.id.btn_play_episode_title_details)
        val screener = played(activity)
        assertEquals(101, screener.titleId)
        // The player gets the same screener asset ids as the stub's title, in the same order.
        assertEquals(title["Screeners"].asJsonArray.map { it.asJsonObject["AssetId"].asInt }, screener.screeners.map { it.assetId })

        // My List: remove and add again reach the stub, and the button follows
        val myListButton = details.requireView().findViewById<Button>(R.id.btn_add_remove_go_to_season)
        // Title 101 starts out in My List, so the button offers to remove it.
        assertEquals("Remove from My List", myListButton.text.toString())
        StubApp.tap(myListButton)
        // Waits for both the request and the new label, so the stub has handled the removal before
        // myList() is read.
        until(activity) { requests("/playlist/remove").isNotEmpty() && myListButton.text.toString() == "Add to My List" }
        assertEquals("DELETE", requests("/playlist/remove").last().method)
        assertFalse(101 in myList())
        // the My List row of Home reloads from the stub, and My List counts one title less
        val removed = StubServer.requests.indexOf(requests("/playlist/remove").last())
        back(activity)
        homeCard(activity, "My List", 200)
        // Home must ask again for the My List row's titles after the removal; the request is
        // matched by its path and the categoryId query value.
        until(activity) { StubServer.requests.drop(removed).any { it.path.endsWith("/screeners/screeners") && it.query["categoryId"] == "-4" } }
        drawer(activity, "My List")
        val list = screen<MyListFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_my_list)
        // One title remains after the removal, and it is named.
        until(activity) { list.adapter?.itemCount == 1 && "Northbound" in rowTexts(list) }
        back(activity)
        // The card's parent is the My List row's inner list; its count must show the removal.
        assertEquals(1, (homeCard(activity, "My List", 200).parent as RecyclerView).adapter!!.itemCount)

        tap(homeCard(activity, "Features", 101), R.id.btn_information)
        val again = screen<EpisodeTitleDetailsFragment>(activity)
        val addButton = again.requireView().findViewById<Button>(R.id.btn_add_remove_go_to_season)
        until(activity) { addButton.text.toString() == "Add to My List" }
        StubApp.tap(addButton)
        // The label flips back only after the add request has been sent.
        until(activity) { requests("/playlist/add").isNotEmpty() && addButton.text.toString() == "Remove from My List" }
        // Adding sends the title id as a query parameter, and the stub then holds it in My List.
        assertEquals("101", requests("/playlist/add").last().query["titleId"])
        assertTrue(101 in myList())

        tap(again.requireView(), R.id.btn_download)
        // The download button opens the download selection screen.
        screen<SelectDownloadsFragment>(activity)
        // and My List counts it again
        back(activity); back(activity)
        drawer(activity, "My List")
        val relisted = screen<MyListFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_my_list)
        // My List shows two titles again, the added one among them.
        until(activity) { relisted.adapter?.itemCount == 2 && "The Long Night" in rowTexts(relisted) }
    }

    @Test
    fun aTitleWithNothingAvailableOffersNoPlayOrDownload() {
        val activity = StubApp.signIn()
        // Title 103's card; the stub's data for it gives nothing to play or download.
        tap(homeCard(activity, "Features", 103), R.id.btn_information)
        val details = screen<EpisodeTitleDetailsFragment>(activity).requireView()
        until(activity) { "Quiet Fields" in StubApp.texts(details) }
        // Both buttons are GONE, not just disabled.
        assertEquals(View.GONE, details.findViewById<View>(R.id.btn_play_episode_title_details).visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.btn_download).visibility)
    }

    @Test
    fun anExpiredSessionOnTheWayToDetailsGoesBackToSignIn() {
        val activity = StubApp.signIn()
        val card = homeCard(activity, "Features", 101)
        // The token is expired after the card is found, so the details request is the first call
        // the stub refuses.
        StubServer.expire(UnificationAuthenticationModel.getInstance().token.accessToken)
        tap(card, R.id.btn_information)
        screen<WebViewFragment>(activity)
        // The details request for 101 was still sent before the app went back to sign-in.
        assertEquals("101", requests("/titledetails").last().query["titleId"])
    }

    @Test
    fun anEpisodeFromRecentlyViewedOpensItsDetailsAndGoesToItsSeason() {
        val activity = StubApp.signIn()
        // On a Recently Viewed card, the information button opens the options sheet, not details.
        tap(homeCard(activity, "Recently Viewed", 211), R.id.btn_information)
        val sheet = sheet(activity)
        // Only the navigation rows are compared, and their order counts.
        assertEquals(listOf("Go to Episode Details", "Go to Season Details"), rowTexts(sheet).filter { it.startsWith("Go to") })
        tapSheetRow(sheet, "Go to Episode Details")
        val details = screen<EpisodeTitleDetailsFragment>(activity)
        until(activity) { "Departure" in texts(details) }
        val button = details.requireView().findViewById<Button>(R.id.btn_add_remove_go_to_season)
        // For an episode, the My List button leads to the season instead.
        assertEquals("Go to Season Details", button.text.toString())
        StubApp.tap(button)
        val season = screen<SeasonTitleDetailsFragment>(activity)
        until(activity) { texts(season).containsAll(listOf("Departure", "The Pass")) }
        // The season screen's last details request is for title 210.
        assertEquals("210", requests("/titledetails").last().query["titleId"])
    }

    @Test
    fun theOptionsSheetOfAPlayedTitleOpensItsDetailsOrItsDownload() {
        val activity = StubApp.signIn()
        tap(homeCard(activity, "Recently Viewed", 114), R.id.btn_information)
        // The sheet of title 114 offers its details and a download, in this order.
        assertEquals(listOf("Go to Title Details", "Download Screener"), rowTexts(sheet(activity)).filter { it.startsWith("Go to") || it.startsWith("Download") })
        // sheet() is called again because it idles and finds the sheet anew.
        tapSheetRow(sheet(activity), "Download Screener")
        screen<SelectDownloadsFragment>(activity)
        back(activity)
        tap(homeCard(activity, "Recently Viewed", 114), R.id.btn_information)
        tapSheetRow(sheet(activity), "Go to Title Details")
        val details = screen<EpisodeTitleDetailsFragment>(activity)
        until(activity) { "Open Road" in texts(details) }
        assertEquals("114", requests("/titledetails").last().query["titleId"])

        // added to My List, its sheet there (once expanded) downloads it too
        tap(details.requireView(), R.id.btn_add_remove_go_to_season)
        // On the details screen the same button adds 114 to My List while it is not listed.
        until(activity) { 114 in myList() }
        drawer(activity, "My List")
        val list = screen<MyListFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_my_list)
        // Waits until the rows match the stub's count before anything is expanded.
        until(activity) { list.adapter?.itemCount == myList().size }
        val position = (0 until list.adapter!!.itemCount).first { "Open Road" in StubApp.texts(row(list, it)) }
        // Tapping the row's container expands it, which adds one row below, as the next wait
        // checks.
        tap(row(list, position), R.id.container)
        until(activity) { list.adapter!!.itemCount == myList().size + 1 }
        // The expanded row's options button opens the sheet for that title.
        tap(row(list, position), R.id.btn_snowman)
        tapSheetRow(sheet(activity), "Download Screener")
        screen<SelectDownloadsFragment>(activity)
    }

    @Test
    fun seasonDetailsShowTheChosenSeasonsEpisodesAndFilterTheUnavailable() {
        val activity = StubApp.signIn()
        // Series 200 opens on season details; its episodes include "Thaw" and "Arrival".
        tap(homeCard(activity, "Series", 200), R.id.btn_information)
        var season = screen<SeasonTitleDetailsFragment>(activity)
        until(activity) { texts(season).containsAll(listOf("Thaw", "Arrival")) }

        tap(season.requireView(), R.id.btn_select_season)
        val selector = screen<SeasonSelectorFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_season_selector)
        until(activity) { rowTexts(selector).containsAll(listOf("Season 1", "Season 2")) }
        // The first selector row chooses the season whose episodes are "Departure" and "The Pass",
        // whose details request is for 210.
        tap(row(selector, 0), R.id.row_snowman)
        season = screen<SeasonTitleDetailsFragment>(activity)
        until(activity) { texts(season).containsAll(listOf("Departure", "The Pass")) }
        assertEquals("210", requests("/titledetails").last().query["titleId"])
        // show only available (on unless the user's preference says otherwise) hides the unavailable episode
        assertFalse("Snowbound" in texts(season))
        // Tapping the checkbox shows the unavailable episode and posts a preference; the test
        // checks the first posted value.
        tap(season.requireView(), R.id.checkbox)
        until(activity) { "Snowbound" in texts(season) }
        val posted = requests("/preference/set").last().json.asJsonObject["UserPreferences"].asJsonArray[0].asJsonObject
        assertEquals("true", posted["PreferenceValue"].asString)
        // its tabs show the season's details and extras
        tab(activity, season, "Details", detailsOf(210).first)
        tab(activity, season, "Extras", detailsOf(210).second)

        // the options sheet of an episode opens its details
        tab(activity, season, "Episodes")
        // The episodes list is the first RecyclerView found under the pager.
        val episodes = StubApp.find(season.requireView().findViewById(R.id.pager), RecyclerView::class.java)!!
        tap(row(episodes, 0), R.id.btn_info_screener)
        tapSheetRow(sheet(activity), "Go to Episode Details")
        val details = screen<EpisodeTitleDetailsFragment>(activity)
        until(activity) { "Departure" in texts(details) }

        // the next sign-in (of a new process, where the filter starts on) reads the choice back from the stub
        drawer(activity, activity.getString(R.string.sign_out_drawer))
        // The sign-out has reached the web sign-in screen.
        screen<WebViewFragment>(activity)
        // Sets the singleton's flag back on, as a new process would start. The unchecked box after
        // the next sign-in can then come only from the preference the stub stored.
        PortalsManager.getInstance().isShowOnlyAvailable = true
        StubApp.sendToApp(activity, "FF3_Session_Token", StubApp.sessionToken("ada@example.com", "analytical")!!)
        // a Recently Viewed episode's sheet opens its season
        tap(homeCard(activity, "Recently Viewed", 211), R.id.btn_information)
        tapSheetRow(sheet(activity), "Go to Season Details")
        season = screen<SeasonTitleDetailsFragment>(activity)
        // The episode shows and the box is unchecked, so the stored preference beat the flag.
        until(activity) { "Snowbound" in texts(season) }
        assertEquals("210", requests("/titledetails").last().query["titleId"])
        assertFalse(season.requireView().findViewById<CheckBox>(R.id.checkbox).isChecked)
    }

    @Test
    fun myListExpandsPlaysAndRemoves() {
        val activity = StubApp.signIn()
        drawer(activity, "My List")
        var page = screen<MyListFragment>(activity)
        var list = page.requireView().findViewById<RecyclerView>(R.id.rv_my_list)
        // Waits for the stub's count of rows and for both titles to be laid out.
        until(activity) { list.adapter?.itemCount == myList().size && rowTexts(list).containsAll(listOf("The Long Night", "Northbound")) }

        // a series expands to its playable episodes, and one plays
        tap(row(list, 1), R.id.container)
        until(activity) { rowTexts(list).contains("Episode 1 - Departure") }
        assertEquals(listOf(200), requests("/playlist/title").last().json.asJsonObject["TitleIds"].asJsonArray.map { it.asInt })
        // Row 2 is the first expanded episode; playing it starts the player with title 211.
        tap(row(list, 2), R.id.btn_play_my_list)
        assertEquals(211, played(activity).titleId)
        // the options sheet of the series opens its season details
        tap(row(list, 1), R.id.btn_snowman)
        tapSheetRow(sheet(activity), "Go to Title Details")
        screen<SeasonTitleDetailsFragment>(activity)
        // Series details load title 200.
        until(activity) { requests("/titledetails").last().query["titleId"] == "200" }
        back(activity)
        // Going back rebuilds the page's view, so the fragment and the list are looked up again.
        page = screen<MyListFragment>(activity)
        list = page.requireView().findViewById(R.id.rv_my_list)
        until(activity) { list.adapter?.itemCount == myList().size }

        // the options sheet of a title removes it
        tap(row(list, 0), R.id.container)
        // Expanding the first title shows a "Screener" row.
        until(activity) { rowTexts(list).contains("Screener") }
        tap(row(list, 0), R.id.btn_snowman)
        tapSheetRow(sheet(activity), "Remove from My List")
        until(activity) { requests("/playlist/remove").isNotEmpty() }
        // After the removal only the series 200 is left.
        assertEquals(listOf(200), myList())

        // remove all
        tap(page.requireView(), R.id.btn_edit)
        // Edit mode shows Remove All, which empties the stub's list; the empty-list layout then
        // becomes visible.
        tap(page.requireView(), R.id.btn_remove_all)
        until(activity) { myList().isEmpty() }
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.no_title_layout).visibility)
    }
}
