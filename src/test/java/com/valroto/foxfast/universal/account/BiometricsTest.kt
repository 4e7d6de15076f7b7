/*
 * Drives one signed-out app through the fingerprint flow against the stub server. A first start
 * receives a short-lived session and shows the setup screen, where a simulated fingerprint stores
 * the tokens under the portal's environment key. After that token expires, a second launch asks
 * for the finger, refreshes the token at the stub and uses the new one. Finally the drawer switch
 * clears the biometric status. The @Before step must run first, so that setup and prompt find an
 * enrolled reader, a secure lock screen and a key store.
 */
package com.valroto.foxfast.universal.account

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.fragments.FingerprintSetUpFragment
import com.valroto.foxfast.universal.fragments.HomePageFragment
import com.valroto.foxfast.universal.model.PortalsManager
import com.valroto.foxfast.universal.utilities.UtilityBiometrics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadow.api.Shadow
import stub.devices.AndroidKeyStoreStandIn
import stub.server.StubServer
import java.time.LocalDateTime
import java.time.ZoneOffset

/** Biometric setup after the first sign-in, biometric sign-in at the next start (with the token refreshed), the drawer's switch. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class BiometricsTest {

    /** The phone has an enrolled fingerprint reader (Robolectric's shadows), a secure lock screen and a key store (stub.devices). */
    @Before
    fun devices() {
        // Installed before any activity starts, because the flow writes and reads its tokens
        // through the key store.
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        // Makes BiometricManager report that the device can authenticate, so the app treats the
        // phone as having a usable reader.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
    }

    @Test
    fun setupStoresTheTokenAndTheNextStartSignsInByFingerprint() {
        StubServer.start()
        // The session fetched next gets an 8-second lifetime, so it has expired by the time the
        // second launch checks it. The lifetime goes back to 3600 before the app starts, so the
        // token the later refresh returns stays valid for the rest of the test.
        StubServer.data.addProperty("tokenLifetimeSeconds", 8)
        val session = StubApp.sessionToken("ada@example.com", "analytical")!!
        StubServer.data.addProperty("tokenLifetimeSeconds", 3600)
        val first = Taps.start()
        val activity = first.get() as FragmentActivity
        // Hands the app the session JSON under the FF3_Session_Token key; the wait that follows
        // expects this to lead to the fingerprint setup screen.
        StubApp.sendToApp(activity, "FF3_Session_Token", session)
        StubApp.idleUntil { StubApp.screen(activity) is FingerprintSetUpFragment }
        val setup = StubApp.screen(activity).requireView()
        assertTrue(StubApp.texts(setup).containsAll(listOf("Later", "Setup now", "Ok", "ada@example.com")))
        // which of the two groups shows: the setup one before the finger, the complete one after it
        val groups = { listOf(R.id.rl_fingerprint_setup, R.id.rl_fingerprint_setup_complete).map { setup.findViewById<View>(it).isShown } }
        // Before the finger, only the setup group is visible: [true, false]. After a successful
        // prompt it must read [false, true].
        assertEquals(listOf(true, false), groups())

        StubApp.tap(setup.findViewById(R.id.btn_setup_now))
        StubApp.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        StubApp.idleUntil { groups() == listOf(false, true) }
        // The session's token object carries accessToken, refreshToken and expires; the stored
        // values and the later expiry wait are checked against it.
        val token = JsonParser.parseString(session).asJsonObject["token"].asJsonObject
        // Tokens are kept per environment key, so every read below uses the current portal's key.
        val key = PortalsManager.getInstance().environmentKey
        assertEquals(token["accessToken"].asString, UtilityBiometrics.getAccessToken(activity, key))
        assertEquals(token["refreshToken"].asString, UtilityBiometrics.getRefreshToken(activity, key))
        // The stored email bytes are expected to decode to the local part only, "ada", not the
        // full sign-in address.
        assertEquals("ada", String(UtilityBiometrics.getEmail(activity, key)))
        StubApp.tap(setup.findViewById(R.id.btn_ok))
        StubApp.idleUntil { StubApp.screen(activity) is HomePageFragment }
        // Tearing the first activity down makes the next Taps.start a fresh launch, while the stub
        // server and its issued tokens stay as they are.
        first.pause().stop().destroy()

        // The stored token's life ends (both sides count whole seconds); the next start asks for the fingerprint and refreshes the token at the stub.
        StubApp.idleUntil(20) { LocalDateTime.now(ZoneOffset.UTC).isAfter(LocalDateTime.parse(token["expires"].asString).plusSeconds(1)) }
        // Clears the earlier prompt, so the next wait is met only by a prompt from the second
        // launch.
        ShadowBiometricPrompt.reset()
        val next = Taps.start().get() as FragmentActivity
        StubApp.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        StubApp.idleUntil { StubApp.screen(next) is HomePageFragment }
        // single() also checks that exactly one refresh call was made; it must carry the refresh
        // token stored at setup.
        val refresh = StubServer.requests.single { it.path == "/api/auth/RefreshToken" }
        assertEquals(token["refreshToken"].asString, refresh.json.asJsonObject["RefreshToken"].asString)
        val renewed = UtilityBiometrics.getAccessToken(next, key)
        // A different access token in storage shows the refresh result replaced the stored one.
        assertNotEquals(token["accessToken"].asString, renewed)
        val userInfo = StubServer.requests.last { it.path == "/api/v3/mobile/auth/userinfo" }
        // The latest user info call must carry the renewed token as its bearer header.
        assertEquals("Bearer $renewed", userInfo.headers["authorization"])
        assertEquals("Ada", PortalsManager.getInstance().signInModel.firstName)

        // The drawer's switch turns biometric sign-in off.
        assertTrue(UtilityBiometrics.getBiometricsStatus(next, key))
        Taps.open(next)
        // The switch is the CompoundButton inside the drawer row labelled fingerprint_drawer.
        // Tapping it and idling lets the app clear the stored status before the check.
        StubApp.tap(StubApp.find(Taps.row(next.window.decorView, next.getString(R.string.fingerprint_drawer))!!, CompoundButton::class.java)!!)
        StubApp.idle()
        assertFalse(UtilityBiometrics.getBiometricsStatus(next, key))
    }
}
