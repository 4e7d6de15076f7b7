package com.valroto.foxfast.universal

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stub.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The shared helper of the job tests: starts stubs/server and the app from its launcher intent, and plays
 * the sign-in page's part (Robolectric's WebView runs no page script) by signing in at the stub and handing
 * the value to the bridge object that WebViewFragment registers.
 */
object StubApp {

    private var started: org.robolectric.android.controller.ActivityController<Activity>? = null

    /** What no thread caught: on a phone it ends the app, here it fails the running test (AppCenter's handler would end the JVM). */
    @Volatile private var uncaught: Throwable? = null
    private val recorder = Thread.UncaughtExceptionHandler { thread, e -> uncaught = AssertionError("uncaught on ${thread.name}", e) }

    private fun failOnUncaught() { uncaught?.let { uncaught = null; throw it } }

    /** Ends the last start's activity, as its process would end (its screens would otherwise hear later starts' broadcasts). */
    fun end() {
        started?.let { runCatching { it.pause().stop().destroy() } }
        started = null
    }

    /** Starts the stub server (with its data file restored) and the launcher activity; the app shows the sign-in web view. */
    fun launch(): FragmentActivity {
        StubServer.start()
        Thread.setDefaultUncaughtExceptionHandler(recorder)
        // a fresh process's view-model factory: the library keeps the first test's Application statically
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        end()
        freshLocalBroadcasts(context)
        @Suppress("UNCHECKED_CAST")
        started = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        val activity = started!!.get() as FragmentActivity
        idle()
        return activity
    }

    /**
     * A fresh process's local broadcasts: the manager is static, so it keeps the first test's application as the context it hands
     * to receivers, and the receivers of every earlier application. Only this application's receivers move to a new manager.
     */
    private fun freshLocalBroadcasts(application: Context) {
        val old = ReflectionHelpers.getStaticField<LocalBroadcastManager?>(LocalBroadcastManager::class.java, "mInstance") ?: return
        ReflectionHelpers.setStaticField(LocalBroadcastManager::class.java, "mInstance", null)
        val manager = LocalBroadcastManager.getInstance(application)
        for ((receiver, records) in ReflectionHelpers.getField<Map<BroadcastReceiver, List<Any>>>(old, "mReceivers")) {
            if (runCatching { ReflectionHelpers.getField<Any>(receiver, "this$0") }.getOrNull() !== application) continue
            for (record in records) manager.registerReceiver(receiver, ReflectionHelpers.getField<IntentFilter>(record, "filter"))
        }
    }

    /** What the login page does with an email and password: the stub's FF3_Session_Token value, or null when refused. */
    fun sessionToken(email: String, password: String): String? {
        val connection = URL(loginUrl().substringBefore("/auth/") + "/stub/signin").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        return if (connection.responseCode == 200) connection.inputStream.reader().readText() else null
    }

    /** Launches the app and signs in as a data-file user; the first sign-in's biometrics offer is put off with Later. Returns when Home shows. */
    fun signIn(email: String = "ada@example.com", password: String = "analytical"): FragmentActivity {
        val activity = launch()
        // the page is there once the app has its settings and shows the web view (the token comes from that page)
        idleUntil { shadowOf(find(screen(activity).requireView(), WebView::class.java)!!).lastLoadedUrl != null }
        sendToApp(activity, "FF3_Session_Token", sessionToken(email, password)!!)
        idleUntil { screen(activity).javaClass.simpleName in setOf("HomePageFragment", "FingerprintSetUpFragment") }
        if (screen(activity).javaClass.simpleName == "FingerprintSetUpFragment") {
            tap(screen(activity).requireView().findViewById(R.id.btn_later))
        }
        idleUntil { screen(activity).javaClass.simpleName == "HomePageFragment" }
        return activity
    }

    /** Calls the page bridge that WebViewFragment registered on its web view, as the page's script does. */
    fun sendToApp(activity: FragmentActivity, key: String, value: String) {
        val webView = find(screen(activity).requireView(), WebView::class.java)!!
        val bridge = shadowOf(webView).getJavascriptInterface(activity.getString(R.string.javascript_namespace))!!
        bridge.javaClass.getMethod("sendToApp", String::class.java, String::class.java).invoke(bridge, key, value)
        idle()
    }

    /** The fragment the navigation host shows now. */
    fun screen(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    fun loginUrl(): String = Class.forName("com.valroto.foxfast.universal.model.PortalsManager").getMethod("getInstance").invoke(null)
        .let { it.javaClass.getMethod("getLoginURL").invoke(it) as String }

    /** Runs the main looper until nothing is due, letting network threads answer in between. */
    fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        failOnUncaught()
    }

    /** Runs the main looper (and its clock) until [done] holds, for at most [seconds] of real time. */
    fun idleUntil(seconds: Long = 60, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!runCatching(done).getOrDefault(false)) {
            failOnUncaught()
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** A finger's tap: fails when [view] is not shown, has no size, is disabled or lies outside its window (no finger could press it), else clicks it. */
    fun tap(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        val inWindow = at[0] < window.width && at[1] < window.height && at[0] + view.width > 0 && at[1] + view.height > 0
        if (!view.isShown || view.width == 0 || view.height == 0 || !view.isEnabled || !inWindow) {
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
            throw AssertionError("$name can't be tapped: shown ${view.isShown}, enabled ${view.isEnabled}, ${view.width}x${view.height} at ${at.toList()} in ${window.width}x${window.height}")
        }
        return view.performClick()
    }

    fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The texts of every text view under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
