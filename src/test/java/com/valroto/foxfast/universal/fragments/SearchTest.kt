package com.valroto.foxfast.universal.fragments

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.StubApp.idleUntil
import com.valroto.foxfast.universal.StubApp.screen
import com.valroto.foxfast.universal.StubApp.texts
import com.valroto.foxfast.universal.adapters.SearchAdapter
import org.florescu.android.rangeseekbar.RangeSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import stub.server.StubServer

/** Search, search filters and save search, from the signed-in app against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class SearchTest {

    @Test
    fun searchShowsSuggestionsPagedResultsRecentAndSavedSearches() {
        val activity = StubApp.signIn()
        openSearch(activity)
        assertTrue(rowTexts(activity).containsAll(listOf("Award Winners", "Saved Searches", "Comedies")))

        // Typing: suggestions and the first page, then the second page on scrolling.
        val matching = titlesNamed("e")
        typeQuery(activity, "e")
        val names = matching.map { it["TitleName"].asString }.take(10)
        awaitEquals(names.size) { suggestions(activity).first }
        suggestions(activity).second.let { assertEquals(names.take(it.size), it) }
        idleUntil { text(activity, R.id.tv_search_total) == "${matching.size} results for \"e\"" }
        results(activity).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        idleUntil { resultIds(activity) == matching.map { it["TitleId"].asInt } }
        // The pages that hold results (ten a page); a list taller than all the results also asks for the empty page after them.
        assertEquals(listOf(0, 1), searches().filter { it["Keyword"].asString == "e" }.map { it["PageIndex"].asInt }.distinct().filter { it * 10 < matching.size })

        // Submitting keeps the query as a recent search; a saved search runs its stored criteria.
        searchView(activity).setQuery("e", true)
        reopenSearch(activity)
        assertTrue(rowTexts(activity).containsAll(listOf("Recent Searches", "e")))
        clickRow(activity, "Comedies", R.id.tv_search)
        val comedies = StubServer.objects("titles").filter { it["Genres"].asString == "Comedy" }.map { it["TitleId"].asInt }
        idleUntil { resultIds(activity) == comedies }
        assertTrue(searches().any { facetsOf(it) == listOf("Genres:Comedy") && it["Keyword"].asString == "" })

        // A curated search runs its criteria too.
        reopenSearch(activity)
        clickRow(activity, "Award Winners", R.id.tv_search)
        idleUntil { resultIds(activity) == StubServer.array("awardWinners").map { it.asInt } }

        // Delete the saved search and clear the recent ones.
        reopenSearch(activity)
        clickRow(activity, "Comedies", R.id.btn_delete_search)
        idleUntil { StubServer.requests.any { it.path.endsWith("/search/delete") && it.json.asJsonObject["Id"].asInt == 1 } }
        assertEquals(0, StubServer.data["savedSearches"].asJsonObject["1"].asJsonArray.size())
        clickRow(activity, "Recent Searches", R.id.btn_clear_all)
        StubApp.idle()
        assertEquals(listOf("Award Winners"), rowTexts(activity).filter { it.isNotEmpty() && it != "Clear All" })

        // A result opens its details screen.
        typeQuery(activity, "Long")
        idleUntil { resultIds(activity) == listOf(101) }
        val card = results(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("THE LONG NIGHT", card.findViewById<TextView>(R.id.tv_primary_title).text.toString())
        StubApp.tap(card.findViewById(R.id.btn_info_screener))
        idleUntil { screen(activity) is EpisodeTitleDetailsFragment }
    }

    @Test
    fun recentSearchesKeepTheFiveNewestFirst() {
        val activity = StubApp.signIn()
        openSearch(activity)
        for (query in listOf("a", "b", "c", "d", "e", "f")) searchView(activity).setQuery(query, true)
        reopenSearch(activity)
        val rows = rowTexts(activity)
        assertEquals(rows.toString(), listOf("f", "e", "d", "c", "b"), rows.subList(rows.indexOf("Recent Searches") + 1, rows.indexOf("Saved Searches")).filter { it.length == 1 })
    }

    @Test
    fun aSearchRefusedForAnExpiredSessionGoesBackToSignIn() {
        val activity = StubApp.signIn()
        openSearch(activity)
        StubServer.expire(StubServer.requests.last { it.headers["authorization"] != null }.headers["authorization"]!!.removePrefix("Bearer ").trim())
        typeQuery(activity, "e")
        idleUntil { screen(activity) is WebViewFragment }
        assertTrue(StubServer.requests.any { it.path == "/api/v3/mobile/screeners/search" && it.user == null })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun filterByCriteriaAndFacetsThenSaveAndApply() {
        val activity = StubApp.signIn()
        openSearch(activity)
        typeQuery(activity, "e")
        val matching = titlesNamed("e")
        idleUntil { text(activity, R.id.tv_search_total) == "${matching.size} results for \"e\"" }
        StubApp.tap(activity.findViewById(R.id.btn_filter))
        idleUntil { filterView(activity) != null }
        val filter = filterView(activity)!!
        val shown = texts(filter)
        for (label in listOf("Filter Results for \"e\"", "Title", "Synopsis", "Genre", "Language", "Show Only Award Winners",
                "Release Year Range (2020 - 2026)", "Show Titles with no Release Year", "SHOW MORE")) assertTrue(label, label in shown)
        val drama = matching.count { it["Genres"].asString == "Drama" }
        assertTrue("Drama ($drama)" in shown)
        assertTrue(shown.toString(), "Titles with Screeners (${matching.count { it["Screeners"].asJsonArray.size() > 0 }})" in shown)

        // Show more and show less on the language group (seven languages).
        assertFalse("Spanish (2)" in shown)
        clickText(filter, "SHOW MORE")
        assertTrue("Spanish (2)" in texts(filter))
        clickText(filter, "SHOW LESS")
        assertFalse("Spanish (2)" in texts(filter))

        // A facet, a criteria field, screeners only, award winners, a year range and no release year: each runs the search.
        filterAndSearch({ clickCheckBox(filter, "Drama (") }) { "Genres:Drama" in facetsOf(it) }
        awaitEquals("$drama of ${matching.size} results for \"e\"") { text(activity, R.id.tv_search_total) }
        filterAndSearch({ clickCheckBox(filter, "Synopsis") }) { it["Fields"].asJsonArray.map { f -> f.asInt } == listOf(1, 2) }
        filterAndSearch({ clickCheckBox(filter, "Titles with Screeners") }) { "HasScreeners:true" in facetsOf(it) }
        // Award winners is the facet list's last row: the list, scrolled to its end, shows it within the screen
        assertEquals("Show Only Award Winners", texts(allViews(filter).filterIsInstance<TableRow>().last()).first())
        filterAndSearch({ clickCheckBox(filter, "Show Only Award Winners") }) { "AwardsWinnersOnly:true" in facetsOf(it) }
        idleUntil { StubApp.find(filter, RangeSeekBar::class.java)!!.let { it.isShown && it.width > 0 } }
        val bar = StubApp.find(filter, RangeSeekBar::class.java)!!
        val ranged = filterAndSearch({ dragMinThumbToMiddle(bar) }) { facetsOf(it).any { f -> f.startsWith("ReleaseYear:") } }
        val from = bar.selectedMinValue as Int
        val to = bar.selectedMaxValue as Int
        val years = matching.map { it["ReleaseYear"].asInt }.filter { it in from..to }.distinct().sorted()
        assertEquals(years, facetsOf(ranged).filter { it.startsWith("ReleaseYear:") }.map { it.substringAfter(':').toInt() }.sorted())
        assertTrue(from > 2020 && "Release Year Range ($from - $to)" in texts(filter))
        filterAndSearch({ clickCheckBox(filter, "Show Titles with no Release Year") }) { !it["IncludeNoReleaseYear"].asBoolean }

        // Save search: an empty name or a taken one is refused; a new name is stored at the stub.
        StubApp.tap(activity.findViewById(R.id.btn_search_filter_save))
        StubApp.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("Save")!!.requireView()
        val save = dialog.findViewById<View>(R.id.btn_save_search)
        assertFalse(save.isEnabled)
        dialog.findViewById<EditText>(R.id.et_save_search).setText("comedies ")
        idleUntil { dialog.findViewById<View>(R.id.tv_error_save_search).visibility == View.VISIBLE }
        assertFalse(save.isEnabled)
        dialog.findViewById<EditText>(R.id.et_save_search).setText("Award-winning dramas")
        idleUntil { save.isEnabled }
        StubApp.tap(save)
        idleUntil { StubServer.requests.any { it.path.endsWith("/search/set") } }
        val stored = StubServer.data["savedSearches"].asJsonObject["1"].asJsonArray.map { it.asJsonObject }.last()
        assertEquals("Award-winning dramas", stored["Name"].asString)
        val payload = com.google.gson.JsonParser.parseString(stored["Payload"].asString).asJsonObject
        assertEquals("e", payload["Keyword"].asString)
        assertTrue(facetsOf(payload).containsAll(listOf("Genres:Drama", "HasScreeners:true", "AwardsWinnersOnly:true", "ReleaseYear:$to")))
        assertFalse(payload["IncludeNoReleaseYear"].asBoolean)

        // Apply closes the filters on the filtered results; the saved search is then listed.
        StubApp.tap(activity.findViewById(R.id.action_apply))
        idleUntil { filterView(activity) == null }
        // The one title left: "e" in its name or synopsis, a drama with screeners, an award winner, released in the range.
        awaitEquals(listOf(101)) { resultIds(activity) }
        assertEquals("1 of ${matching.size} result for \"e\"", text(activity, R.id.tv_search_total))
        reopenSearch(activity)
        assertTrue("Award-winning dramas" in rowTexts(activity))
    }

    /** Idles until [actual] gives [expected]; on timeout, fails showing the last value. */
    private fun <T> awaitEquals(expected: T, actual: () -> T) {
        runCatching { idleUntil { actual() == expected } }
        assertEquals(expected, actual())
    }

    private fun openSearch(activity: FragmentActivity) {
        StubApp.tap(activity.findViewById(R.id.action_search))
        idleUntil { screen(activity) is SearchSmartFragment && searchRows(activity).adapter!!.itemCount > 0 }
    }

    /** Back (as often as it takes) to Home, then the toolbar's search action again. */
    private fun reopenSearch(activity: FragmentActivity) {
        repeat(3) { if (screen(activity) !is HomePageFragment) { activity.onBackPressed(); StubApp.idle() } }
        idleUntil { screen(activity) is HomePageFragment }
        openSearch(activity)
    }

    private fun searchView(activity: FragmentActivity) = StubApp.find(activity.findViewById(R.id.toolbar), SearchView::class.java)!!

    private fun typeQuery(activity: FragmentActivity, query: String) {
        searchView(activity).setQuery(query, false)
        StubApp.idle()
    }

    private fun titlesNamed(part: String) = StubServer.objects("titles").filter { it["TitleName"].asString.contains(part, true) }

    private fun searches(): List<JsonObject> =
        StubServer.requests.filter { it.method == "POST" && it.path == "/api/v3/mobile/screeners/search" }.map { it.json.asJsonObject }

    /** Does [action] and waits for the search it runs (a later page of an older search may still come in between). */
    private fun filterAndSearch(action: () -> Unit, check: (JsonObject) -> Boolean): JsonObject {
        val before = searches().size
        action()
        idleUntil { searches().drop(before).any(check) }
        return searches().drop(before).first(check)
    }

    private fun facetsOf(body: JsonObject): List<String> =
        body["Facets"].takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject.let { f -> f["CategoryType"].asString + ":" + f["Value"].asString } }.orEmpty()

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The suggestions on show: the list's item count and the texts of its laid-out rows. */
    private fun suggestions(activity: FragmentActivity): Pair<Int, List<String>> =
        activity.findViewById<RecyclerView>(R.id.rv_autocomplete).let { rv ->
            if (rv.isShown) rv.adapter!!.itemCount to (0 until rv.childCount).flatMap { texts(rv.getChildAt(it)) } else 0 to emptyList()
        }

    private fun searchRows(activity: FragmentActivity) = activity.findViewById<RecyclerView>(R.id.rv_recentAndSavedSearches)

    /** The row at [position], scrolled into view. */
    private fun rowAt(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowTexts(activity: FragmentActivity): List<String> =
        searchRows(activity).let { rv -> (0 until rv.adapter!!.itemCount).flatMap { visibleTexts(rowAt(rv, it)) } }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickRow(activity: FragmentActivity, label: String, id: Int) {
        val rv = searchRows(activity)
        val position = (0 until rv.adapter!!.itemCount).first { label in visibleTexts(rowAt(rv, it)) }
        StubApp.tap(rowAt(rv, position).findViewById(id))
        StubApp.idle()
    }

    private fun results(activity: FragmentActivity) = activity.findViewById<RecyclerView>(R.id.rv_search)

    private fun resultIds(activity: FragmentActivity): List<Int> =
        (results(activity).adapter as? SearchAdapter)?.currentList?.filterNotNull()?.map { it.titleId }.orEmpty()

    private fun filterView(activity: FragmentActivity): View? = activity.supportFragmentManager.findFragmentByTag("FILTER")?.view

    private fun clickText(root: View, label: String) {
        StubApp.tap(inSight(root, allViews(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == label }))
        StubApp.idle()
    }

    /** Clicks the checkbox on the row whose label starts with [label]. */
    private fun clickCheckBox(root: View, label: String) {
        val row = allViews(root).filterIsInstance<TableRow>().first { r -> texts(r).any { it.startsWith(label) } }
        StubApp.tap(inSight(root, StubApp.find(row, CheckBox::class.java)!!))
        StubApp.idle()
    }

    /** Scrolls [root]'s list until [view] is at its top, or the list at its end, as a finger would before tapping it. */
    private fun inSight(root: View, view: View): View {
        val list = StubApp.find(root, ScrollView::class.java)!!
        list.scrollBy(0, IntArray(2).also { view.getLocationInWindow(it) }[1] - IntArray(2).also { list.getLocationInWindow(it) }[1])
        return view
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /** Presses the lower thumb (it sits at the bar's padding) and drags it to the middle of the bar. */
    private fun dragMinThumbToMiddle(bar: RangeSeekBar<*>) {
        val padding = RangeSeekBar::class.java.getDeclaredField("padding").apply { isAccessible = true }.getFloat(bar)
        val y = bar.height / 2f
        val time = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to padding, MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width / 2f)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        StubApp.idle()
    }

    @Test
    fun aSavedSearchThatFindsNothingShowsNoResults() {
        val activity = StubApp.signIn()
        // Ada's saved search for a word that no title's name holds
        val payload = """{"Keyword": "Western", "Facets": [], "Fields": [1], "IncludeNoReleaseYear": true}"""
        StubServer.data["savedSearches"].asJsonObject["1"].asJsonArray.add(com.google.gson.JsonObject().apply {
            addProperty("Id", 2); addProperty("Name", "Westerns"); addProperty("Payload", payload); addProperty("CreatedDate", "2026-11-03T10:00:00")
        })
        openSearch(activity)
        clickRow(activity, "Westerns", R.id.tv_search)
        idleUntil { searches().count { it["Keyword"].asString == "Western" } >= 2 && text(activity, R.id.tv_search_total) == "0 results for \"Western\"" }
        repeat(5) { StubApp.idle() }
        assertTrue(screen(activity) is SearchSmartFragment)
        assertEquals(emptyList<Int>(), resultIds(activity))
    }

    @Test
    fun aSavedSearchChosenAfterThePhoneTurnsRunsItsOwnCriteria() {
        // the phone turns on the search screen, a word is searched, and the phone turns back
        val turned = turn(StubApp.signIn().also { openSearch(it) })
        typeQuery(turned, "e")
        idleUntil { text(turned, R.id.tv_search_total) == "${titlesNamed("e").size} results for \"e\"" }
        val back = turn(turned)
        // a saved search chosen now runs its own criteria
        clickRow(back, "Comedies", R.id.tv_search)
        val comedies = StubServer.objects("titles").filter { it["Genres"].asString == "Comedy" }.map { it["TitleId"].asInt }
        awaitEquals(comedies) { resultIds(back) }
    }

    /** The phone turns: the activity and its screens are made again (Robolectric's controller holds the new activity), and the search screen lists its searches again. */
    private fun turn(activity: FragmentActivity): FragmentActivity {
        activity.recreate()
        StubApp.idle()
        val turned = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").get() as FragmentActivity
        idleUntil { turned !== activity && screen(turned) is SearchSmartFragment && searchRows(turned).adapter!!.itemCount > 0 }
        return turned
    }
}
