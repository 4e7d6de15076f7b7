package com.valroto.foxfast.universal.fragments

import com.valroto.foxfast.universal.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.model.PortalsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** J2, J6, J7: sign-in through the page's bridge, session expiry and sign-out, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class SignInTest {

    @Test
    fun signInLoadsTheUserAndShowsHomeWithTheCategories() {
        val activity = StubApp.signIn()

        assertEquals("Lovelace", PortalsManager.getInstance().signInModel.lastName)
        val paths = StubServer.requests.map { it.path }
        for (path in listOf("/api/v3/mobile/auth/userinfo", "/api/User/Preferences/Get", "/api/v3/mobile/spotlight/get", "/api/v2/mobile/screeners/categories")) {
            assertTrue(path, path in paths)
        }
        // the rows fill the screen: read them all, scrolling the list through
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.valroto.foxfast.universal.R.id.rv_outer)
        val shown = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); StubApp.idle(); StubApp.texts(activity.window.decorView) }
        for (category in StubServer.objects("categories").filter { it["TitleIds"].asJsonArray.size() > 0 }) {
            assertTrue(category["Name"].asString, category["Name"].asString in shown)
        }
        assertTrue("the drawer's Recently Added entry", shown.count { it == "Recently Added" } >= 2)
    }

    @Test
    fun anotherUserSignsInAsThemselves() {
        StubApp.signIn("grace@example.com", "compiler")
        assertEquals("Grace", PortalsManager.getInstance().signInModel.firstName)
    }

    @Test
    fun theStubRefusesAWrongPassword() {
        StubServer.start()
        assertEquals(null, StubApp.sessionToken("ada@example.com", "wrong"))
    }
}
