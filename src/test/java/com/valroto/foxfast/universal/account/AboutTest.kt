/*
 * Signs in through StubApp, opens About from the drawer and checks the version label. It then taps
 * each link and fetches, from the stub server, the address of the view intent that was started.
 * Each fetch must answer 200 with a page carrying the matching heading.
 */
package com.valroto.foxfast.universal.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.valroto.foxfast.universal.BuildConfig
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.fragments.AboutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** About shows the app's version, and its links open the policy pages that the stub serves. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class AboutTest {

    @Test
    fun aboutShowsTheVersionAndOpensEachPolicyPage() {
        val activity = StubApp.signIn()
        Taps.drawer(activity, activity.getString(R.string.about_drawer))
        StubApp.idleUntil { StubApp.screen(activity) is AboutFragment }
        val about = StubApp.screen(activity).requireView()
        // With a version name of 2.1 and code 7, the label must read "Version 2.1 (7)".
        assertEquals("Version ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})", about.findViewById<TextView>(R.id.tv_version_foxfast).text.toString())

        for ((button, page) in listOf(R.id.btn_terms to "terms", R.id.btn_privacy to "privacy", R.id.btn_contactUs to "help")) {
            StubApp.tap(about.findViewById(button))
            // nextStartedActivity removes and returns the oldest recorded start, so each pass sees
            // the intent its own tap sent.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            val connection = URL(opened.dataString).openConnection() as HttpURLConnection
            assertEquals(200, connection.responseCode)
            // Each page must hold an h1 of its word: terms, privacy, or help for the Contact Us
            // button.
            assertTrue(connection.inputStream.reader().readText().contains("<h1>$page</h1>"))
        }
    }
}
