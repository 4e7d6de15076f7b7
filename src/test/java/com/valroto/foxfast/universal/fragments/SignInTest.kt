/*
 * Robolectric tests sign users in and out against the stub server, expire sessions and send the
 * token-invalid broadcast. They check the stub's recorded requests and data, the current fragment,
 * and the user details held by the PortalsManager singleton. Each test starts from StubApp.signIn,
 * or only StubServer.start, and waits with StubApp.idleUntil, which polls until the app's
 * asynchronous calls bring the condition about. The later tests sign one user out and another in
 * on the same activity. They then check that the second user's Home is built from that user's own
 * data, even when a timer or a late spotlight answer from before could interfere.
 */
package com.valroto.foxfast.universal.fragments

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.account.Taps
import com.valroto.foxfast.universal.model.PortalsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Sign-in through the page's bridge, session expiry and sign-out, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class SignInTest {

    @Test
    fun signInLoadsTheUserAndShowsHomeWithTheCategories() {
        // Goes through the stub's sign-in page with the default credentials and returns once the
        // app is signed in.
        val activity = StubApp.signIn()

        // The sign-in model is filled from the userinfo response, so its last name shows which
        // account was loaded.
        assertEquals("Lovelace", PortalsManager.getInstance().signInModel.lastName)
        val paths = StubServer.requests.map { it.path }
        // Each of these calls must appear at least once after sign-in; neither their order nor
        // their count is checked.
        for (path in listOf("/api/v3/mobile/auth/userinfo", "/api/User/Preferences/Get", "/api/v3/mobile/spotlight/get", "/api/v2/mobile/screeners/categories")) {
            assertTrue(path, path in paths)
        }
        // the rows fill the screen: read them all, scrolling the list through
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.valroto.foxfast.universal.R.id.rv_outer)
        // RecyclerView lays out only the rows near the window, so the list is scrolled to each
        // position and idled before the whole decor view's texts are read. The passes are
        // concatenated, so a text seen in several passes appears several times; with 6 rows, six
        // snapshots are joined.
        val shown = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); StubApp.idle(); StubApp.texts(activity.window.decorView) }
        // Only categories that hold at least one title are required on Home; empty ones are not
        // checked.
        for (category in StubServer.objects("categories").filter { it["TitleIds"].asJsonArray.size() > 0 }) {
            assertTrue(category["Name"].asString, category["Name"].asString in shown)
        }
        // The decor view holds both the drawer and the Home rows, so "Recently Added" showing at
        // least twice means the drawer entry is there besides the row.
        assertTrue("the drawer's Recently Added entry", shown.count { it == "Recently Added" } >= 2)
    }

    @Test
    fun anotherUserSignsInAsThemselves() {
        // A second account; its first name in the singleton model shows that the app holds this
        // account and not the default one.
        StubApp.signIn("grace@example.com", "compiler")
        assertEquals("Grace", PortalsManager.getInstance().signInModel.firstName)
    }

    @Test
    fun theStubRefusesAWrongPassword() {
        // Only the stub runs here, with no activity; sessionToken gives null when the stub refuses
        // the password.
        StubServer.start()
        assertEquals(null, StubApp.sessionToken("ada@example.com", "wrong"))
    }

    @Test
    fun anExpiredSessionGoesBackToSignIn() {
        val activity = StubApp.signIn()
        // The last request made as a user carries a live bearer token. Stripping "Bearer " gives
        // the raw token, and expiring it makes the stub refuse the app's next call with it.
        StubServer.expire(StubServer.requests.last { it.user != null }.headers["authorization"]!!.removePrefix("Bearer "))

        // pull to refresh: the gesture ends in the layout's refresh listener
        val swipe = StubApp.find(StubApp.screen(activity).requireView(), SwipeRefreshLayout::class.java)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh listener is read from the private mListener field and called directly, in
        // place of a swipe gesture. The refresh's request meets the expired token, and the test
        // waits until the current screen's class name is WebViewFragment.
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "WebViewFragment" }
    }

    @Test
    fun theTokenNotValidBroadcastGoesBackToSignIn() {
        val activity = StubApp.signIn()
        // The "accessTokenNotValid" local broadcast alone, with no refused call, is enough to send
        // the app back to the sign-in page.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("accessTokenNotValid"))
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "WebViewFragment" }
    }

    @Test
    fun signOutReturnsToTheSignInPageAndTheNextUserSignsIn() {
        val activity = StubApp.signIn()
        // The request count before sign-out, so that later checks look only at the calls made
        // after it.
        val before = StubServer.requests.size
        Taps.drawer(activity, activity.getString(R.string.sign_out_drawer))
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "WebViewFragment" }
        val webView = StubApp.find(StubApp.screen(activity).requireView(), WebView::class.java)!!
        // The sign-in page's web view must have loaded the stub's login URL last.
        assertEquals(StubApp.loginUrl(), shadowOf(webView).lastLoadedUrl)
        // the app's calls after Sign Out (the sign-in page's settings) carry no token
        val after = StubServer.requests.drop(before)
        // Requires at least one settings call after sign-out, and no later call may carry an
        // authorization header.
        assertTrue(after.any { it.path == "/mobile/settings" } && after.none { "authorization" in it.headers })

        // Clears the record so the last check sees only the next user's calls.
        StubServer.requests.clear()
        // Hands the app a session token, as the sign-in page's bridge would; the !! fails the test
        // if the stub refuses these credentials.
        StubApp.sendToApp(activity, "FF3_Session_Token", StubApp.sessionToken("grace@example.com", "compiler")!!)
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "HomePageFragment" }
        assertEquals("Grace", PortalsManager.getInstance().signInModel.firstName)
        // Every call to a host starting with "mobile." must have been made as the second user; the
        // !! fails the test on a call made without one.
        assertTrue(StubServer.requests.filter { it.host.startsWith("mobile.") }.all { it.user!!["FirstName"].asString == "Grace" })
    }

    /** Ada's carousel, before and after she pulls Home to refresh, would move on after her sign-out, once Grace, who has no spotlight, is signed in. */
    @Test
    fun theNextUserSignsInBeforeTheLastUsersCarouselMovesOn() {
        val activity = StubApp.signIn()
        // Home's spotlight carousel.
        val billboards = activity.findViewById<RecyclerView>(R.id.rv_spotlights)
        // the carousel has just moved on: its next move is a whole delay away
        StubApp.idleUntil { (billboards.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 1 && billboards.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        // she pulls Home to refresh, and Home is rebuilt (Continue on the marketing message the process's first refresh shows)
        val rows = activity.findViewById<RecyclerView>(R.id.rv_outer).adapter
        // The pull-to-refresh gesture on Home's swipe container.
        BrowseSteps.pull(activity.findViewById(R.id.swipe_container))
        // Each poll taps Continue if the marketing screen is showing, then checks that the Home
        // list has an adapter other than the old one, which means Home was rebuilt. The tap sits
        // inside the condition so that it happens whenever that screen turns up during the wait.
        StubApp.idleUntil { (StubApp.screen(activity) as? MarketingFragment)?.view?.findViewById<View>(R.id.btn_continue)?.let(StubApp::tap)
            activity.findViewById<RecyclerView?>(R.id.rv_outer)?.adapter.let { it != null && it !== rows } }
        Taps.drawer(activity, activity.getString(R.string.sign_out_drawer))
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "WebViewFragment" }
        // Signs the second user in on the same activity.
        StubApp.sendToApp(activity, "FF3_Session_Token", StubApp.sessionToken("grace@example.com", "compiler")!!)
        StubApp.idleUntil { StubApp.screen(activity) is HomePageFragment }
        // Idles for the Time of the second billboard under spotlight key "5". That delay is long
        // enough for the previous carousel's next move to come due.
        BrowseSteps.idleFor(StubServer.data["spotlights"].asJsonObject["5"].asJsonArray[1].asJsonObject["Time"].asLong)
        StubApp.idle()
        // Home must still be the current screen once that move has come due.
        assertTrue(StubApp.screen(activity) is HomePageFragment)
    }

    /** After a sign-out, Home waits for the next user's spotlight, which the stub answers after the categories. */
    @Test
    fun theNextUserSeesTheirOwnSpotlightWhenItAnswersAfterTheCategories() {
        // Starts signed in with the second account.
        val activity = StubApp.signIn("grace@example.com", "compiler")
        // The stub reads "holdSpotlight"; as the test's description says, spotlight answers are
        // then sent after the categories.
        StubServer.data.add("holdSpotlight", JsonArray().apply { add(1); add(2) })
        // Signs out, then signs the given account in. It checks that the carousel in Home's first
        // row has as many items as the stub's spotlight list under spotlightId, and that every
        // category holding titles is listed. The email serves as the assertion message.
        fun signOutAndIn(email: String, password: String, spotlightId: String) {
            Taps.drawer(activity, activity.getString(R.string.sign_out_drawer))
            StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "WebViewFragment" }
            StubApp.sendToApp(activity, "FF3_Session_Token", StubApp.sessionToken(email, password)!!)
            // BrowseSteps.screen gives the Home fragment once it is current; rv_outer is its list
            // of rows.
            val rows = BrowseSteps.screen<HomePageFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_outer)
            val billboards = BrowseSteps.row(rows, 0).findViewById<RecyclerView>(R.id.rv_spotlights)
            // billboards and its adapter are read through safe calls, so a missing carousel fails
            // as an unequal count rather than as a crash.
            assertEquals(email, StubServer.data["spotlights"].asJsonObject[spotlightId].asJsonArray.size(), billboards?.adapter?.itemCount)
            val shown = BrowseSteps.rowTexts(rows)
            for (category in StubServer.objects("categories").filter { it["TitleIds"].asJsonArray.size() > 0 }) {
                assertTrue(category["Name"].asString, category["Name"].asString in shown)
            }
        }
        // Grace, without a spotlight, has signed in; Ada's spotlight comes after her categories
        signOutAndIn("ada@example.com", "analytical", "5")
        // the reverse order: Grace now has a spotlight of two billboards, and it comes after her categories
        StubServer.data["spotlights"].asJsonObject.add("6", JsonArray().apply { StubServer.data["spotlights"].asJsonObject["5"].asJsonArray.take(2).forEach { add(it) } })
        // Copies the first preference of user key "1", sets its value to "6" and appends it to
        // user key "2"'s preferences. The next sign-in is then checked against spotlight "6".
        StubServer.data["preferences"].asJsonObject["2"].asJsonArray.add(StubServer.data["preferences"].asJsonObject["1"].asJsonArray[0].asJsonObject.deepCopy().apply { addProperty("PreferenceValue", "6") })
        signOutAndIn("grace@example.com", "compiler", "6")
    }
}
