/*
 * Drives the signed-in app under Robolectric against the stub server, through the taps, pulls,
 * scrolls and waits of BrowseSteps, then checks both what the screens show and which requests
 * reached the stub, filtered by path from StubServer.requests. Expected counts, names and ids are
 * read from StubServer.data and StubServer.objects, so they follow the stub's data. The marketing
 * tests reset the process-wide "messages shown" map with freshProcess before signing in. Links
 * reach the running activity through a reflective onNewIntent call. Paged and delayed answers are
 * awaited with until, idleUntil or idleFor before asserting.
 */
package com.valroto.foxfast.universal.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.fragments.BrowseSteps.back
import com.valroto.foxfast.universal.fragments.BrowseSteps.drawer
import com.valroto.foxfast.universal.fragments.BrowseSteps.homeCard
import com.valroto.foxfast.universal.fragments.BrowseSteps.idleFor
import com.valroto.foxfast.universal.fragments.BrowseSteps.pull
import com.valroto.foxfast.universal.fragments.BrowseSteps.requests
import com.valroto.foxfast.universal.fragments.BrowseSteps.row
import com.valroto.foxfast.universal.fragments.BrowseSteps.rowTexts
import com.valroto.foxfast.universal.fragments.BrowseSteps.screen
import com.valroto.foxfast.universal.fragments.BrowseSteps.tap
import com.valroto.foxfast.universal.fragments.BrowseSteps.texts
import com.valroto.foxfast.universal.fragments.BrowseSteps.until
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity
import com.valroto.foxfast.universal.model.PortalsManager
import com.valroto.foxfast.universal.model.Title
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Home (spotlight, rows, refresh, marketing message, deep link), the category page and the marketing message, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class BrowseTest {

    @Test
    fun homeShowsTheSpotlightAndTheRowsAndEachBillboardOpensItsTarget() {
        val activity = StubApp.signIn()
        val spotlight = activity.findViewById<RecyclerView>(R.id.rv_spotlights)
        // The carousel holds one billboard per entry of the stub's spotlight array under key "5".
        assertEquals(StubServer.data["spotlights"].asJsonObject["5"].asJsonArray.size(), spotlight.adapter!!.itemCount)
        // the rows: each category with titles shows its name and its titles, paged in from the stub; an empty one is left out
        val shown = rowTexts(activity.findViewById(R.id.rv_outer))
        // assertEquals takes the category name as its message, so a failure names the row; every
        // category must be shown except "Coming Soon", which must be absent.
        for (category in StubServer.objects("categories").map { it["Name"].asString }) {
            assertEquals(category, category != "Coming Soon", category in shown)
        }
        // Cards show title names in upper case, as the uppercased names compared later also show.
        assertTrue("THE LONG NIGHT" in shown && "NORTHBOUND" in shown)
        // a row pages in its next titles as it scrolls along
        val features = homeCard(activity, "Features", 101).parent as RecyclerView
        // Scrolling to the tenth card of the Features row (category 22) reaches the end of the
        // first page of 10, which must ask the stub for pageIndex 1.
        row(features, 9)
        until(activity) { requests("/screeners/screeners").any { it.query["categoryId"] == "22" && it.query["pageIndex"] == "1" } }
        // The row is complete once its count equals the category's TitleIds size.
        until(activity) { features.adapter!!.itemCount == StubServer.objects("categories").single { it["CategoryId"].asInt == 22 }["TitleIds"].asJsonArray.size() }

        // auto-advance: after the billboard's time the carousel moves on
        activity.findViewById<RecyclerView>(R.id.rv_outer).scrollToPosition(0)
        // The outer list goes back to the top so the carousel is attached; reaching item 1 without
        // any tap shows the auto-advance.
        until(activity) { (spotlight.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 1 }

        // type 2 plays the asset: the player starts with the title that holds it
        tapBillboard(activity, 0)
        // nextStartedActivity hands back the player intent that was started and removes it, so
        // later checks see only newer starts.
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerFragmentActivity::class.java.name, play.component!!.className)
        val screener = play.getSerializableExtra("SCREENER") as Title
        assertEquals(101, screener.titleId)
        // Title 101 must carry exactly one screener, asset 1001.
        assertEquals(listOf(1001), screener.screeners.map { it.assetId })
        // Home stays under the player, with no loading cover left over it for the player's return
        StubApp.idle()
        assertTrue(StubApp.screen(activity) is HomePageFragment)
        // The loading cover must be gone while Home stays under the player.
        assertFalse(activity.findViewById<View>(R.id.loading_view).isShown)

        // type 3 searches the title: a series opens its latest season
        tapBillboard(activity, 1)
        screen<SeasonTitleDetailsFragment>(activity)
        // The search keyword is read from the JSON body of the request, and the details request
        // must follow it for title 220.
        assertEquals("Northbound", requests("/screeners/search").last().json.asJsonObject["Keyword"].asString)
        assertEquals("220", requests("/titledetails").last().query["titleId"])
        // Each case goes back to Home so that tapBillboard finds HomePageFragment again.
        back(activity)

        // type 4 opens the named category; type 1 with a link to the portal opens the category it names
        for ((index, name) in listOf(2 to "Features", 3 to "Series")) {
            tapBillboard(activity, index)
            val page = screen<TemplateCategoryFragment>(activity)
            until(activity) { name in texts(page) }
            back(activity)
        }
        // type 1 with a link outside the portal opens it in the browser
        tapBillboard(activity, 4)
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The browser intent's data must equal the billboard's TargetId exactly.
        assertEquals(StubServer.data["spotlights"].asJsonObject["5"].asJsonArray[4].asJsonObject["Action"].asJsonObject["TargetId"].asString, browser.dataString)
    }

    @Test
    fun pullToRefreshReloadsTheRowsAndShowsTheMarketingMessageOnce() {
        // Without the reset, a message shown by an earlier test in the same process would keep
        // this one from appearing.
        freshProcess()
        val activity = StubApp.signIn()
        val before = requests("/screeners/categories").size
        pull(activity.findViewById(R.id.swipe_container))
        val marketing = screen<MarketingFragment>(activity)
        // The single pull must reload the categories exactly once.
        assertEquals(before + 1, requests("/screeners/categories").size)
        val page = shadowOf(marketing.requireView().findViewById<WebView>(R.id.wv_marketing)).lastLoadDataWithBaseURL
        // The WebView gets the user's MarketingMessage through loadDataWithBaseURL.
        assertEquals(StubServer.user("ada@example.com")!!["MarketingMessage"].asString, page.data)

        StubApp.tap(marketing.requireView().findViewById(R.id.btn_continue))
        // After Continue, a second pull reloads again, and within the same process the message
        // must not come back.
        pull(screen<HomePageFragment>(activity).requireView().findViewById(R.id.swipe_container))
        until(activity) { requests("/screeners/categories").size == before + 2 }
        idleFor(2000)
        assertTrue(StubApp.screen(activity) is HomePageFragment)
        // Continue must store no preference.
        assertTrue(requests("/preference/set").isEmpty())
    }

    @Test
    fun doNotShowAgainStoresThePreferenceAtTheStubAndGoesHome() {
        freshProcess()
        val activity = StubApp.signIn()
        pull(activity.findViewById(R.id.swipe_container))
        StubApp.tap(screen<MarketingFragment>(activity).requireView().findViewById(R.id.btn_do_not_show))
        screen<HomePageFragment>(activity)
        until(activity) { requests("/preference/set").isNotEmpty() }
        val ada = StubServer.user("ada@example.com")!!
        val stored = StubServer.data["preferences"].asJsonObject["1"].asJsonArray.map { it.asJsonObject }
            .single { it["ApplicationUserPreferenceId"].asInt == ada["MarketingMessageId"].asInt }
        // The stored preference is the one whose id equals Ada's MarketingMessageId, and its value
        // must be "false".
        assertEquals("false", stored["PreferenceValue"].asString)

        // a new start, with the stub's data as they stand (its start reads the file that stub.data names): Ada signs in again, no message comes
        val dataFile = System.getProperty("stub.data")
        // The stub's current data, now holding that preference, go into a temp file, and stub.data
        // points at it so the next start reads them.
        System.setProperty("stub.data", java.io.File.createTempFile("stub", ".json").apply { deleteOnExit(); writeText(StubServer.data.toString()) }.path)
        // The shown map is cleared again, so only the stored preference can keep the message away.
        freshProcess()
        // The finally block restores the old property, or clears it if none was set, even when
        // sign-in fails.
        val again = try { StubApp.signIn() } finally { if (dataFile == null) System.clearProperty("stub.data") else System.setProperty("stub.data", dataFile) }
        val before = requests("/screeners/categories").size
        pull(again.findViewById(R.id.swipe_container))
        until(again) { requests("/screeners/categories").size > before }
        idleFor(2000)
        // After two more seconds Home must still show, so no message came.
        assertTrue(StubApp.screen(again) is HomePageFragment)
    }

    @Test
    fun aDeepLinkOpensItsTitle() {
        val activity = StubApp.signIn()
        // the system hands a link to the running activity
        newIntent(activity, "https://www.screening-hub.example/title/details/Harbor")
        // The link names a keyword, which is searched; the search must lead to the episode details
        // of title 102.
        val details = screen<EpisodeTitleDetailsFragment>(activity)
        until(activity) { "Harbor Lights" in texts(details) }
        assertEquals("Harbor", requests("/screeners/search").last().json.asJsonObject["Keyword"].asString)
        assertEquals("102", requests("/titledetails").last().query["titleId"])
    }

    @Test
    fun aCategoryLinkHandedOverDuringSignInOpensOnceHomeShows() {
        // This starts the app without signing in, on its sign-in web view.
        val activity = StubApp.launch()
        // The web view must have loaded a URL before the link and the token are handed in.
        StubApp.idleUntil { shadowOf(StubApp.find(StubApp.screen(activity).requireView(), WebView::class.java)!!).lastLoadedUrl != null }
        newIntent(activity, "https://www.screening-hub.example/category/Series")
        // The session token reaches the app the way the sign-in page would hand it over.
        StubApp.sendToApp(activity, "FF3_Session_Token", StubApp.sessionToken("ada@example.com", "analytical")!!)
        until(activity) { StubApp.screen(activity) !is WebViewFragment }
        // A fingerprint set-up screen may come first; Later skips it.
        if (StubApp.screen(activity) is FingerprintSetUpFragment) tap(StubApp.screen(activity).requireView(), R.id.btn_later)
        val page = screen<TemplateCategoryFragment>(activity)
        until(activity) { "Series" in texts(page) }
        // A category link opens its page directly, with no search request.
        assertTrue(requests("/screeners/search").isEmpty())
    }

    @Test
    fun aCategoryFromTheDrawerShowsItsTitlesPaged() {
        val activity = StubApp.signIn()
        drawer(activity, "Recently Added")
        val page = screen<TemplateCategoryFragment>(activity)
        val category = StubServer.objects("categories").single { it["Name"].asString == "Recently Added" }
        // The category page must ask for its spotlights with the category's own id.
        assertEquals(category["CategoryId"].asString, requests("/spotlight/get").last().query["id"])
        val grid = page.requireView().findViewById<RecyclerView>(R.id.rv_screeners)
        until(activity) { grid.adapter?.itemCount == category["TitleIds"].asJsonArray.size() }
        assertTrue("Recently Added" in texts(page))
        // The expected card texts are the category's title names, uppercased as the cards show
        // them.
        val names = category["TitleIds"].asJsonArray.map { id -> StubServer.objects("titles").single { it["TitleId"] == id }["TitleName"].asString.uppercase() }
        assertTrue(rowTexts(grid).containsAll(names))
        // A category page without spotlights keeps the carousel hidden.
        assertFalse(page.requireView().findViewById<View>(R.id.rv_spotlights).isShown)

        // a longer category pages in its titles as the grid scrolls (10 a page)
        back(activity)
        tapBillboard(activity, 2)
        val features = screen<TemplateCategoryFragment>(activity)
        val titles = StubServer.objects("categories").single { it["Name"].asString == "Features" }["TitleIds"].asJsonArray.size()
        val list = features.requireView().findViewById<RecyclerView>(R.id.rv_screeners)
        until(activity) { (list.adapter?.itemCount ?: 0) > 0 }
        // Scrolling to the last loaded card must bring in page index 1 of category 22.
        row(list, list.adapter!!.itemCount - 1)
        until(activity) { requests("/screeners/screeners").any { it.query["categoryId"] == "22" && it.query["pageIndex"] == "1" } }
        until(activity) { list.adapter!!.itemCount == titles }

        // a category of the drawer's Browse group opens its page
        back(activity)
        // In the drawer, categories sit under the Browse group, which is tapped open first.
        drawer(activity, "Series", inBrowse = true)
        val series = screen<TemplateCategoryFragment>(activity)
        val id = StubServer.objects("categories").single { it["Name"].asString == "Series" }["CategoryId"].asString
        // The spotlight request and the grid's titles can arrive in either order, so both are
        // awaited in one condition.
        until(activity) { requests("/spotlight/get").last().query["id"] == id && "NORTHBOUND" in rowTexts(series.requireView().findViewById(R.id.rv_screeners)) }
        assertTrue("Series" in texts(series))
    }

    /**
     * onNewIntent is protected, so reflection calls it the way the system delivers a new link.
     */
    private fun newIntent(activity: androidx.fragment.app.FragmentActivity, link: String) =
        android.app.Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** The app keeps "marketing message shown" for the life of its process; each test here starts a new one. */
    private fun freshProcess() = PortalsManager.getInstance().setMessagesShown(HashMap())

    /**
     * The outer list is scrolled to the top so the carousel row is attached; row then brings the
     * card at index into view before the tap.
     */
    private fun tapBillboard(activity: androidx.fragment.app.FragmentActivity, index: Int) {
        val home = screen<HomePageFragment>(activity).requireView()
        home.findViewById<RecyclerView>(R.id.rv_outer).scrollToPosition(0)
        StubApp.idle()
        StubApp.tap(row(home.findViewById(R.id.rv_spotlights), index))
        StubApp.idle()
    }

    @Test
    fun goingBackBeforeACategorysSpotlightAnswersLeavesHomeShowing() {
        val activity = StubApp.signIn()
        // Ada's spotlights answer a second late from here on
        StubServer.data.add("holdSpotlight", com.google.gson.JsonArray().apply { add(1) })
        drawer(activity, "Recently Added")
        screen<TemplateCategoryFragment>(activity)
        back(activity)
        screen<HomePageFragment>(activity)
        // idleUntil runs the looper for 2.5 seconds of wall-clock time, long enough for the held
        // spotlight answer to arrive after going back.
        val left = System.currentTimeMillis()
        StubApp.idleUntil { System.currentTimeMillis() - left > 2_500 }
        assertTrue(StubApp.screen(activity) is HomePageFragment)
        // The last spotlight request other than Home's key "5" must be the category page's
        // request, for id 21.
        assertEquals("21", requests("/spotlight/get").last { it.query["id"] != "5" }.query["id"])
    }

    /**
     * A small screen keeps only a few rows attached, so dragging recycles row views between
     * categories.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun rowsDraggedDownAndUpEachKeepTheirOwnCategory() {
        val activity = StubApp.signIn()
        val rows = activity.findViewById<RecyclerView>(R.id.rv_outer)
        val names = StubServer.objects("categories").map { it["Name"].asString }
        // a finger drags the list to its end and back, its rows' lists answering meanwhile: each row on screen shows its own
        // category's name, and an empty category's row stays hidden
        for (step in listOf(200, -200)) while (rows.canScrollVertically(step)) {
            rows.scrollBy(0, step)
            idleFor(100)
            for (view in (0 until rows.childCount).map { rows.getChildAt(it) }) {
                // Position 0 is the spotlight row, so the row at position p shows category p - 1.
                val position = rows.getChildViewHolder(view).bindingAdapterPosition
                // A row that is not shown must belong to "Coming Soon", the empty category.
                if (position > 0) assertEquals(names[position - 1], if (view.isShown) StubApp.texts(view).first() else "Coming Soon")
            }
        }
    }

    @Test
    fun aSearchBillboardLeftForSearchBeforeItAnswersLeavesNoLoadingCover() {
        val activity = StubApp.signIn()
        val rows = screen<HomePageFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_outer)
        // The billboard at index 1 of the carousel, which sits in the first outer row, is the type
        // 3 search card.
        val billboard = row(row(rows, 0).findViewById(R.id.rv_spotlights), 1)
        // type 3 searches its title; before the answer comes in, the toolbar's search is tapped
        StubApp.tap(billboard)
        StubApp.tap(activity.findViewById(R.id.action_search))
        screen<SearchSmartFragment>(activity)
        until(activity) { requests("/screeners/hierarchy").isNotEmpty() }
        idleFor(1000)
        // A second after the search screen shows, the late search answer must not have replaced
        // it.
        assertTrue(StubApp.screen(activity) is SearchSmartFragment)
        assertFalse(activity.findViewById<View>(R.id.loading_view).isShown)
    }
}
