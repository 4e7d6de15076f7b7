/*
 * Checks how the sign-in WebView's client routes URLs and where a release build starts. Each check
 * hands a URL straight to the client's shouldOverrideUrlLoading through a minimal
 * WebResourceRequest and reads the result from the WebView shadow. The MFA URL opens the MFA info
 * screen, whose button reloads the login page. Another portal page stays in the same web view, and
 * a foreign link is sent to another activity. A release launch uses the production auth, API and
 * mobile hosts and shows no environment label.
 */
package com.valroto.foxfast.universal.account

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.fragments.MfaInfoFragment
import com.valroto.foxfast.universal.fragments.WebViewFragment
import com.valroto.foxfast.universal.model.PortalsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The MFA info screen, which pages the sign-in web view keeps, and a release build that starts on production with no environment picker. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class StartScreensTest {

    /**
     * The first WebView under the current screen's view; !! throws if the screen has none.
     */
    private fun webView(activity: FragmentActivity) = StubApp.find(StubApp.screen(activity).requireView(), WebView::class.java)!!

    /** A page load of [url] as the web view hands it to the client the fragment installed. */
    private fun load(webView: WebView, url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
        // A main-frame GET with no redirect, no gesture and no headers. That is all the client is
        // given, and its Boolean answer is what the tests assert.
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun theMfaPageShowsTheInfoScreenAndItsButtonReturnsToSignIn() {
        val activity = StubApp.launch()
        // Waits until the login page has loaded before any URL is handed to the client.
        StubApp.idleUntil { shadowOf(webView(activity)).lastLoadedUrl == StubApp.loginUrl() }
        // true means the client claims the MFA URL (with a state query) itself; the app then moves
        // to the MFA info screen.
        assertTrue(load(webView(activity), StubServer.data["settings"].asJsonObject["mfaUrl"].asString + "?state=1"))
        StubApp.idleUntil { StubApp.screen(activity) is MfaInfoFragment }

        StubApp.tap(StubApp.screen(activity).requireView().findViewById(R.id.goToLoginBtn))
        // The button must return to the web view fragment with the login URL loaded again.
        StubApp.idleUntil { StubApp.screen(activity) is WebViewFragment && shadowOf(webView(activity)).lastLoadedUrl == StubApp.loginUrl() }
    }

    @Test
    fun anotherPortalPageStaysInTheWebViewAndAnotherSiteOpensOutsideIt() {
        val activity = StubApp.launch()
        StubApp.idleUntil { shadowOf(webView(activity)).lastLoadedUrl == StubApp.loginUrl() }
        val page = "https://auth.screening-hub.example/auth/forgotpassword"
        assertTrue(load(webView(activity), page))
        StubApp.idle()
        assertTrue(StubApp.screen(activity) is WebViewFragment)
        // A page on the portal's auth host is claimed and then loaded into the same web view.
        assertEquals(page, shadowOf(webView(activity)).lastLoadedUrl)

        // a link to another site opens outside the app, not in the web view that carries the page bridge
        val link = "https://www.example.org/news"
        assertTrue(load(webView(activity), link))
        StubApp.idle()
        assertEquals(page, shadowOf(webView(activity)).lastLoadedUrl)
        // The foreign link is claimed too, but the web view keeps the portal page and an activity
        // is started for the link's URI.
        assertEquals(Uri.parse(link), shadowOf(activity).nextStartedActivity?.data)
    }

    @Test
    fun aReleaseBuildStartsOnProductionWithNoEnvironmentPicker() {
        val activity = StubApp.launch()
        // Any first load will do here; the next assertions check its exact URL.
        StubApp.idleUntil { shadowOf(webView(activity)).lastLoadedUrl != null }
        assertTrue(StubApp.screen(activity) is WebViewFragment)
        // Sign-in starts on the production auth host with platform=android, and settings are
        // fetched from the apim host.
        assertEquals("https://auth.screening-hub.example/auth/mobilesignin?platform=android", shadowOf(webView(activity)).lastLoadedUrl)
        assertEquals("apim.screening-hub.example", StubServer.requests.first { it.path == "/mobile/settings" }.host)

        val home = StubApp.signIn()
        assertEquals("https://mobile.screening-hub.example", PortalsManager.getInstance().baseApiUrl)
        assertEquals("mobile.screening-hub.example", StubServer.requests.first { it.path == "/api/v3/mobile/auth/userinfo" }.host)
        // No text in the window starts with the environment label, so no environment picker is
        // shown.
        assertFalse(StubApp.texts(home.window.decorView).any { it.startsWith(home.getString(R.string.environment)) })
    }
}
