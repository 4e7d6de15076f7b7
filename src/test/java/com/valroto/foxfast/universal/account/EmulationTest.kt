/*
 * Exercises member emulation from the drawer. A member search lists Alan Turing, and emulating him
 * asks the auth host to emulate user 3. After that, Home shows a banner and later API calls are
 * made as user 3. Ending the emulation from the drawer clears it and returns to Ada's data. A
 * second test checks that an empty search sends no request and that a search with no match shows a
 * dialog. Each test signs in through the lazy activity on first use.
 */
package com.valroto.foxfast.universal.account

import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.fragments.EmulationFragment
import com.valroto.foxfast.universal.fragments.HomePageFragment
import com.valroto.foxfast.universal.fragments.MarketingFragment
import com.valroto.foxfast.universal.model.PortalsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/** Search members, emulate one (Home shows the banner and the member's data), end the emulation from the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class EmulationTest {

    /**
     * Submits the query (the second argument is true) in the screen's SearchView, then idles so
     * any search request and its result can run.
     */
    private fun search(text: String) {
        StubApp.find(StubApp.screen(activity).requireView(), SearchView::class.java)!!.setQuery(text, true)
        StubApp.idle()
    }

    /**
     * Lazy, so each test instance signs in once, the first time the activity is used inside the
     * test.
     */
    private val activity by lazy { StubApp.signIn() }

    /** The texts of Home's rows, scrolling the list through (Continue on the marketing message the process's first Home shows). */
    private fun homeRows(): List<String> {
        (StubApp.screen(activity) as? MarketingFragment)?.view?.findViewById<View>(R.id.btn_continue)?.let(StubApp::tap)
        // Returns an empty list while Home's outer list is missing, so callers inside idleUntil
        // simply try again.
        val rows = activity.findViewById<RecyclerView?>(R.id.rv_outer) ?: return emptyList()
        // Scrolls to each position in turn and gathers the texts bound at that moment, so rows
        // that start off screen count too. The same text may appear more than once.
        return (0 until (rows.adapter?.itemCount ?: 0)).flatMap { rows.scrollToPosition(it); StubApp.idle(); StubApp.texts(rows) }
    }

    /**
     * Recomputed on each read, it counts the member searches the stub has received so far.
     */
    private val searches get() = StubServer.requests.count { it.path == "/api/user/membercrosssearch" }

    @Test
    fun emulateAMemberAndEndTheEmulation() {
        Taps.drawer(activity, activity.getString(R.string.emulation_drawer))
        StubApp.idleUntil { StubApp.screen(activity) is EmulationFragment }
        search("turing")
        val list = StubApp.screen(activity).requireView().findViewById<RecyclerView>(R.id.rv_emulate_users)
        // Exactly one result is expected for "turing".
        StubApp.idleUntil { list.adapter?.itemCount == 1 }
        // Selecting Alan Turing's row comes first; btn_emulate then starts the emulation for that
        // member.
        StubApp.tap(Taps.row(list, "Alan Turing")!!.findViewById(R.id.ll_row))
        StubApp.idle()
        StubApp.tap(StubApp.screen(activity).requireView().findViewById(R.id.btn_emulate))
        // Waits for both Home and an emulation record whose userId is 3.
        StubApp.idleUntil { StubApp.screen(activity) is HomePageFragment && PortalsManager.getInstance().emulation?.userId == 3 }

        val emulate = StubServer.requests.single { it.path == "/api/auth/emulate" }
        assertEquals("3", emulate.query["userId"])
        // The emulate call passes the member id as a query parameter and goes to the auth host.
        assertTrue(emulate.host.startsWith("auth."))
        val banner = activity.findViewById<android.widget.TextView>(R.id.textViewEmulation)
        StubApp.idleUntil { banner.visibility == View.VISIBLE }
        assertEquals("EMULATING: Ada Lovelace on behalf of Alan Turing.", banner.text.toString())
        // The stub reads the acting user from each request, so a categories call made as user 3
        // shows that Home now loads Alan's data.
        StubApp.idleUntil { StubServer.requests.any { it.path == "/api/v2/mobile/screeners/categories" && it.user?.get("UserId")?.asInt == 3 } }
        // Home shows Alan's rows: Features, and no My List (Ada's holds two titles in data.json, Alan's none)
        StubApp.idleUntil { homeRows().contains("Features") && !homeRows().contains("My List") }

        // The end-emulation row must exist in the drawer before Taps.drawer can tap it.
        StubApp.idleUntil { Taps.row(activity.window.decorView, activity.getString(R.string.emulation_end)) != null }
        Taps.drawer(activity, activity.getString(R.string.emulation_end))
        StubApp.idleUntil { StubApp.screen(activity) is HomePageFragment && banner.visibility == View.GONE }
        assertNull(PortalsManager.getInstance().emulation)
        // After ending, user info is requested again as user 1.
        assertEquals(1, StubServer.requests.last { it.path == "/api/v3/mobile/auth/userinfo" }.user!!["UserId"].asInt)
        assertEquals("Ada", PortalsManager.getInstance().signInModel.firstName)
        StubApp.idleUntil { homeRows().contains("My List") }
    }

    @Test
    fun anEmptySearchAsksNothingAndNoMatchSaysSo() {
        Taps.drawer(activity, activity.getString(R.string.emulation_drawer))
        StubApp.idleUntil { StubApp.screen(activity) is EmulationFragment }
        search("")
        // An empty query must not reach membercrosssearch at all.
        assertEquals(0, searches)
        search("nobody")
        StubApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(1, searches)
        // A query with no match sends exactly one search. The dialog's window must show the "No
        // Users returned to emulate" message.
        assertEquals("No Users returned to emulate", StubApp.texts(ShadowDialog.getLatestDialog().window!!.decorView).first { it.startsWith("No Users") })
    }
}
