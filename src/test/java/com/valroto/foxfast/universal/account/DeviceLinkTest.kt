/*
 * Signs in, opens the QR/PIN screen from the drawer and switches it to PIN entry, then posts two
 * PINs to the stub's device/associate endpoint. The first, 111111, must come back as an invalid
 * code and leave no link at the stub. The second is a PIN the stub lists, which records one link
 * for the signed-in user and returns the app to Home.
 */
package com.valroto.foxfast.universal.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.fragments.HomePageFragment
import com.valroto.foxfast.universal.fragments.QRPinCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** A typed PIN is posted to device/associate; a wrong one shows the error, a known one links the device. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class DeviceLinkTest {

    @Test
    fun aWrongPinShowsTheErrorAndAKnownPinLinksTheDevice() {
        val activity = StubApp.signIn()
        Taps.drawer(activity, activity.getString(R.string.qr_pin_code_drawer))
        StubApp.idleUntil { StubApp.screen(activity) is QRPinCodeFragment }
        val screen = StubApp.screen(activity).requireView()
        StubApp.tap(screen.findViewById(R.id.btn_navigate_pin_code))
        StubApp.idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pin_relative_layout).visibility)
        val pin = screen.findViewById<EditText>(R.id.et_pin_code)
        // A lambda, so each call sees the requests made so far; matching on the path's end ignores
        // any prefix before /mobile.
        val posts = { StubServer.requests.filter { it.path.endsWith("/mobile/auth/device/associate") } }

        pin.setText("111111")
        StubApp.tap(screen.findViewById(R.id.btn_enter))
        StubApp.idleUntil { screen.findViewById<TextView>(R.id.tv_instruction).text.toString() == activity.getString(R.string.invalid_code) }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_error_message).visibility)
        // single() also proves the wrong PIN was posted exactly once, in the qrcode field.
        assertEquals("111111", posts().single().json.asJsonObject["qrcode"].asString)
        // A rejected PIN leaves the stub without any deviceLinks entry.
        assertFalse(StubServer.data.has("deviceLinks"))

        // Takes the first entry of the stub's devicePins, so this PIN is one the stub accepts.
        val known = StubServer.array("devicePins")[0].asString
        pin.setText(known)
        // Typing a new PIN hides the earlier error before the next attempt.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_error_message).visibility)
        StubApp.tap(screen.findViewById(R.id.btn_enter))
        StubApp.idleUntil { StubApp.screen(activity) is HomePageFragment }
        assertEquals(known, posts().last().json.asJsonObject["qrcode"].asString)
        val link = StubServer.array("deviceLinks").single().asJsonObject
        assertEquals(known, link["code"].asString)
        // The link records the code and the signed-in user's id, 1.
        assertEquals(1, link["UserId"].asInt)
    }
}
