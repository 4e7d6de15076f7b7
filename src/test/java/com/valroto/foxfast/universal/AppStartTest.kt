/*
 * Boots the app inside Robolectric with native graphics so the window really draws. It takes the
 * current screen to be the navigation host's primary fragment and checks it by class simple name.
 * Each test then hands its activity to write, which paints the decor view to a PNG and dumps the
 * view hierarchy through tree.
 */
package com.valroto.foxfast.universal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer
import stub.devices.ShadowCastContext
import java.io.File

/** The app's start and the README's start commands: the app starts from its launcher intent with stubs/server and shows the sign-in web view, or Home once signed in; the screen and its view tree go to target/start/. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowCastContext::class])
class AppStartTest {

    @Test
    fun launcherShowsTheSignInWebView() {
        StubServer.start()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The activity class is loaded by name from the launch intent, so no activity type is
        // named here. setup() takes it through create, start and resume, and the main looper is
        // then drained of posted work.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get() as FragmentActivity
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals("WebViewFragment", screen.javaClass.simpleName)
        val webView = find(screen.requireView(), WebView::class.java)!!
        // PortalsManager is reached by reflection: its static getInstance, then getLoginURL on
        // that instance. The web view's last loaded URL must equal that address.
        val loginUrl = Class.forName("com.valroto.foxfast.universal.model.PortalsManager").getMethod("getInstance").invoke(null)
            .let { it.javaClass.getMethod("getLoginURL").invoke(it) }
        assertEquals(loginUrl, shadowOf(webView).lastLoadedUrl)

        write(activity, "screen.png", "view-tree.txt")
    }

    /** The README's signed-in start: the data-file user that start.user and start.password name (Ada by default) signs in, and Home shows. */
    @Test
    fun signedInUserSeesHome() {
        val activity = StubApp.signIn(System.getProperty("start.user", "ada@example.com"), System.getProperty("start.password", "analytical"))
        assertEquals("HomePageFragment", StubApp.screen(activity).javaClass.simpleName)
        write(activity, "home.png", "home-view-tree.txt")
    }

    private fun write(activity: Activity, picture: String, viewTree: String) {
        val root = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        // Bitmap.createBitmap rejects a zero width or height, so a window that was never laid out
        // still yields a 1x1 picture.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, picture).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, viewTree).writeText(tree(root, ""))
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first match or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun tree(view: View, indent: String): String {
        // The id's resource entry name, or empty when the view has no id or the lookup throws, as
        // it does for ids that are not resources.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        // One line per view, e.g. "FrameLayout content 1080x1920" or "LinearLayout  0x0 hidden"
        // with no id, where " hidden" marks INVISIBLE or GONE; each child level is indented two
        // more spaces.
        val line = "$indent${view.javaClass.simpleName} $id ${view.width}x${view.height}${if (view.visibility != View.VISIBLE) " hidden" else ""}\n"
        return line + if (view is ViewGroup) (0 until view.childCount).joinToString("") { tree(view.getChildAt(it), "$indent  ") } else ""
    }
}
