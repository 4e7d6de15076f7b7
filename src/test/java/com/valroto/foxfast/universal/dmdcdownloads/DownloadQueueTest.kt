package com.valroto.foxfast.universal.dmdcdownloads

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.Download
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.account.Taps
import com.valroto.foxfast.universal.localStorage.DownloadsDatabase
import com.valroto.foxfast.universal.model.DownloadModelLite
import com.valroto.foxfast.universal.dmdcdownloads.DownloadsTest.Companion.openSelectDownloads
import com.valroto.foxfast.universal.dmdcdownloads.DownloadsTest.Companion.row
import com.valroto.foxfast.universal.dmdcdownloads.DownloadsTest.Companion.runStartedServices
import com.valroto.foxfast.universal.dmdcdownloads.DownloadsTest.Companion.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stub.server.StubServer

/**
 * The download queue screen, reached from My Downloads while Still Water's Theatrical Cut downloads and its
 * Director's Cut and Night Train wait. The stub holds the running download's segments from the third of four on
 * (downloads.holdAssets, holdFromSegment), so it stays half done while the test acts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class DownloadQueueTest {

    @Test
    fun queueShowsProgressPausesResumesAndRemoves() {
        val activity = queuedThree(hold = listOf(1201, 1211))
        val view = queueScreen(activity)
        val current = rows().single { it.assetId == 1201 }
        assertEquals("Still Water", running(view))
        // progress: the playlist and two of four segments are in, three of the download's five parts
        halfWay(view, current)
        assertEquals(60, view.findViewById<ProgressBar>(R.id.pb_downloading_title).progress)
        assertEquals("Queued (2)", text(view, R.id.tv_queued))
        val list = view.findViewById<RecyclerView>(R.id.rv_my_queue)
        StubApp.idleUntil { primaries(list) == listOf("Still Water", "Night Train") }

        // pause: the download manager stops the download, the screen says so; resume undoes both
        click(view, R.id.btn_pause)
        until { download(current)!!.let { it.state == Download.STATE_STOPPED && it.stopReason == 1 } }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_paused_downloads).visibility)
        assertEquals(R.drawable.download, shadowOf(view.findViewById<View>(R.id.btn_pause).background).createdFromResId)
        click(view, R.id.btn_pause)
        until { download(current)!!.let { it.state != Download.STATE_STOPPED && it.stopReason == Download.STOP_REASON_NONE } }
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_paused_downloads).visibility)
        assertEquals(R.drawable.pause, shadowOf(view.findViewById<View>(R.id.btn_pause).background).createdFromResId)

        // remove the Director's Cut from the queue: Night Train moves up
        StubApp.tap(row(list, "Still Water")!!.findViewById(R.id.btn_delete_queued_title))
        until { rows().map { it.assetId }.sorted() == listOf(1201, 1211) && queue().single().priority == 0 }
        StubApp.idleUntil { text(view, R.id.tv_queued) == "Queued (1)" && primaries(list) == listOf("Night Train") }

        // delete the running download: it leaves Room and the download index, and Night Train starts
        click(view, R.id.btn_delete_currently_downloading)
        release(1201) // the stub lets the cancelled request end, so the manager can remove the download
        until { download(current) == null && rows().map { it.assetId } == listOf(1211) && rows().single().isDownloadStarted }
        StubApp.idleUntil { running(view) == "Night Train" }
        halfWay(view, rows().single())
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.tv_queued).visibility)
        val urls = StubServer.requests.filter { it.user != null && it.path == "/api/v3/mobile/screeners/playback/video" }
        assertEquals(listOf(1201, 1211), urls.map { it.json.asJsonObject["applicationAssetId"].asInt })

        click(view, R.id.btn_close_button)
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "MyDownloadsFragment" }
    }

    @Test
    fun removeAllAsksFirstAndDeletingTheLastDownloadClosesTheQueue() {
        val activity = queuedThree(hold = listOf(1201))
        val view = queueScreen(activity)
        val current = rows().single { it.assetId == 1201 }
        halfWay(view, current)

        // Cancel keeps the queue
        click(view, R.id.btn_remove_all)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(StubApp.texts(dialog.window!!.decorView).containsAll(listOf("Remove all?",
            "Are you sure you want to delete all of your pending downloads? This action cannot be undone.")))
        StubApp.tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE))
        StubApp.idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(1202, 1211), queue().map { it.assetId })
        assertEquals("Queued (2)", text(view, R.id.tv_queued))

        // OK removes every queued download; the running one goes on
        click(view, R.id.btn_remove_all)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        StubApp.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        until { queue().isEmpty() }
        StubApp.idleUntil { view.findViewById<View>(R.id.tv_queued).visibility == View.INVISIBLE && primaries(view.findViewById(R.id.rv_my_queue)).isEmpty() }
        assertEquals(listOf(1201), rows().map { it.assetId })
        assertEquals(Download.STATE_DOWNLOADING, download(current)!!.state)
        assertEquals("Still Water", running(view))

        // deleting the last download closes the screen, and nothing else is asked for
        click(view, R.id.btn_delete_currently_downloading)
        release(1201)
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "MyDownloadsFragment" }
        until { rows().isEmpty() && download(current) == null }
        val urls = StubServer.requests.filter { it.user != null && it.path == "/api/v3/mobile/screeners/playback/video" }
        assertEquals(listOf(1201), urls.map { it.json.asJsonObject["applicationAssetId"].asInt })
    }

    @Test
    fun draggingAQueuedRowByItsHandleReordersTheQueueAndTheDownloads() {
        val (activity, view, current) = twoQueuedBehindAHalfDoneDownload()
        val list = view.findViewById<RecyclerView>(R.id.rv_my_queue)
        assertEquals(listOf(1202 to 0, 1211 to 1), queue().map { it.assetId to it.priority })

        // Night Train's handle is held and pulled above the Director's Cut: the running download waits meanwhile
        val drop = drag(activity, list, row(list, "Night Train")!!, row(list, "Still Water")!!)
        until { download(current)!!.let { it.state == Download.STATE_STOPPED && it.stopReason == 1 } }
        drop()
        until { queue().map { it.assetId to it.priority } == listOf(1211 to 0, 1202 to 1) }
        StubApp.idleUntil { primaries(list) == listOf("Night Train", "Still Water") }
        until { download(current)!!.let { it.state != Download.STATE_STOPPED && it.stopReason == Download.STOP_REASON_NONE } }

        // the downloads follow the new order: when the Theatrical Cut is done, Night Train starts, then the Director's Cut
        release(1201)
        until { rows().single { it.assetId == 1211 }.isDownloadStarted }
        StubApp.idleUntil { running(view) == "Night Train" && primaries(list) == listOf("Still Water") }
        assertEquals(listOf(1202), queue().map { it.assetId })
        release(1211)
        until(60) { rows().isEmpty() }
        val urls = StubServer.requests.filter { it.user != null && it.path == "/api/v3/mobile/screeners/playback/video" }
        assertEquals(listOf(1201, 1211, 1202), urls.map { it.json.asJsonObject["applicationAssetId"].asInt })
    }

    @Test
    fun aRowDroppedBackInItsPlaceKeepsTheQueueAndTheRunningDownloadGoesOn() {
        val (activity, view, current) = twoQueuedBehindAHalfDoneDownload()
        val list = view.findViewById<RecyclerView>(R.id.rv_my_queue)

        // Night Train's handle is held and moved a little, not past the Director's Cut: the running download waits meanwhile
        val nightTrain = row(list, "Night Train")!!
        val drop = drag(activity, list, nightTrain, nightTrain)
        until { download(current)!!.let { it.state == Download.STATE_STOPPED && it.stopReason == 1 } }
        drop()
        // dropped where it was: the order stays and the running download goes on
        until { download(current)!!.let { it.state != Download.STATE_STOPPED && it.stopReason == Download.STOP_REASON_NONE } }
        assertEquals(listOf(1202 to 0, 1211 to 1), queue().map { it.assetId to it.priority })
        assertEquals(listOf("Still Water", "Night Train"), primaries(list))
    }

    // region the app's world

    /** Signed in on Wi-Fi, with Still Water's two versions and Night Train queued; [hold] assets stop half way at the stub. */
    private fun queuedThree(hold: List<Int>): FragmentActivity {
        RuntimeEnvironment.setQualifiers("w411dp-h2000dp")
        network()
        val activity = StubApp.signIn()
        StubServer.data["downloads"].asJsonObject.apply {
            add("holdAssets", JsonArray().apply { hold.forEach { add(it) } })
            add("holdFromSegment", JsonPrimitive(2))
        }
        queue(activity, "Still Water", "Director's Cut")
        // the Theatrical Cut is running before Night Train joins (its preparation reads segment 0, its download segment 1)
        until { StubServer.requests.any { it.path == "/media/1201/1.aac" } }
        queue(activity, "Night Train")
        until { rows().size == 3 && rows().any { it.isDownloadStarted } }
        return activity
    }

    /** My Downloads from the drawer, then its downloads-in-progress button. */
    /** Still Water's Theatrical Cut is half downloaded; its Director's Cut and Night Train wait below it on the queue screen. */
    private fun twoQueuedBehindAHalfDoneDownload(): Triple<FragmentActivity, View, DownloadModelLite> {
        val activity = queuedThree(hold = listOf(1201, 1211))
        val view = queueScreen(activity)
        val current = rows().single { it.assetId == 1201 }
        halfWay(view, current)
        StubApp.idleUntil { primaries(view.findViewById(R.id.rv_my_queue)) == listOf("Still Water", "Night Train") }
        return Triple(activity, view, current)
    }

    private fun queueScreen(activity: FragmentActivity): View {
        Taps.drawer(activity, "My Downloads")
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "MyDownloadsFragment" &&
            StubApp.screen(activity).requireView().findViewById<View>(R.id.btn_downloads_in_progress).visibility == View.VISIBLE }
        click(StubApp.screen(activity).requireView(), R.id.btn_downloads_in_progress)
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "DownloadingQueueFragment" }
        return StubApp.screen(activity).requireView()
    }

    /** From Home: a title's details, Download, optionally a second version, then Download (as DownloadsTest does). */
    private fun queue(activity: FragmentActivity, title: String, otherVersion: String? = null) {
        val view = openSelectDownloads(activity, title).requireView()
        otherVersion?.let { StubApp.tap(row(view, it)!!.findViewById(R.id.btn_select_checkmark)) }
        click(view, R.id.btn_download)
        fun toast() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "ToastFragment" }
        until { toast()?.view != null }
        until { toast() == null }
        activity.onBackPressedDispatcher.onBackPressed()
        until { StubApp.screen(activity).javaClass.simpleName == "HomePageFragment" }
    }

    /** The phone is on validated Wi-Fi. */
    private fun network() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** Waits until [row]'s download is held at the stub with 60% in (the manager stores its progress every few seconds) and the screen shows it. */
    private fun halfWay(view: View, row: DownloadModelLite) {
        try {
            until { download(row)?.percentDownloaded?.toInt() == 60 && text(view, R.id.tv_percent) == "60%" }
        } catch (e: IllegalStateException) {
            throw AssertionError("screen ${text(view, R.id.tv_percent)}, index ${download(row)?.let { it.state to it.percentDownloaded }}, " +
                "media ${StubServer.requests.filter { it.path.startsWith("/media/") }.map { it.path }}", e)
        }
    }

    /** The stub stops holding [assetId]'s segments. */
    private fun release(assetId: Int) {
        val held = StubServer.data["downloads"].asJsonObject["holdAssets"].asJsonArray
        held.remove(JsonPrimitive(assetId))
    }

    /** The app's Room rows not yet complete (the running one and the queue), read off the main thread as Room asks. */
    private fun rows(): List<DownloadModelLite> = java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<DownloadModelLite>> {
        DownloadsDatabase.getInstance(RuntimeEnvironment.getApplication()).downloadModelLiteDao().getCompletedDownloadsList(false)
    }.get()

    /** The queued rows (not started), by priority. */
    private fun queue() = rows().filter { !it.isDownloadStarted }.sortedBy { it.priority }

    /** The download manager's record of [row]'s download. */
    private fun download(row: DownloadModelLite): Download? =
        DMDCDownloadUtil.getDownloadManager(RuntimeEnvironment.getApplication(), true).downloadIndex.getDownload(row.downloadId.toString())

    // endregion

    // region views and touches

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun click(view: View, id: Int) { StubApp.tap(view.findViewById(id)); StubApp.idle() }

    /** The running download's title, in its group (the queue's rows carry the same id). */
    private fun running(view: View) = text(view.findViewById(R.id.rl_currently_downloading_title), R.id.tv_downloading_primary)

    /** The queue's rows' primary titles, top to bottom. */
    private fun primaries(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
        .map { it.findViewById<TextView>(R.id.tv_downloading_primary).text.toString() }

    /**
     * A finger on [row]'s drag handle moves up in small steps until the row is above [over], through the window as a user's touch
     * comes; the returned function lifts it.
     */
    private fun drag(activity: FragmentActivity, list: RecyclerView, row: View, over: View): () -> Unit {
        val handle = row.findViewById<View>(R.id.drag_handle)
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val x = at[0] + handle.width / 2f
        val y = at[1] + handle.height / 2f
        val distance = row.top - over.top + row.height / 4f
        val start = android.os.SystemClock.uptimeMillis()
        var time = start
        fun touch(action: Int, y: Float) = activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(start, time, action, x, y, 0))
        // the drag's auto-scroll asks for every frame: frames come with the clock, as on a phone, not at once (the test's end resets this)
        ShadowChoreographer.setPaused(true)
        assertTrue(touch(android.view.MotionEvent.ACTION_DOWN, y))
        val steps = (distance / 8).toInt()
        for (step in 1..steps) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            time += 16
            touch(android.view.MotionEvent.ACTION_MOVE, y - distance * step / steps)
        }
        return {
            time += 16
            touch(android.view.MotionEvent.ACTION_UP, y - distance)
            StubApp.idleUntil { list.itemAnimator?.isRunning != true }
            ShadowChoreographer.setPaused(false)
        }
    }

    // endregion

    // region services and a fresh process

    /** Lets the held requests go, stops the services this test started and lets the download singletons go, as a new process would. */
    @After
    fun freshProcess() {
        runCatching { StubServer.data["downloads"].asJsonObject.add("holdAssets", JsonArray()) }
        DownloadsTest.resetProcessState()
    }

    companion object {
        /** Runs before the application of the first test is made: static state of an earlier test's process goes. */
        @JvmStatic
        @BeforeClass
        fun firstProcess() = DownloadsTest.resetProcessState()
    }

    // endregion
}
