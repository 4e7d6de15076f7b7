package com.valroto.foxfast.universal.dmdcdownloads

import android.app.Service
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.upstream.cache.Cache
import com.valroto.foxfast.universal.R
import stub.devices.AacDecoder
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.account.Taps
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity
import com.valroto.foxfast.universal.localStorage.DownloadsDatabase
import com.valroto.foxfast.universal.model.DownloadModelLite
import com.valroto.foxfast.universal.utilities.NetworkStateChangeReceiver
import com.valroto.foxfast.universal.utilities.UtilityDownloads
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import stub.server.StubServer

/** Downloads from the signed-in app against stubs/server (queue, queue screen, My Downloads, network rules). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class DownloadsTest {

    @Test
    fun selectedVersionsDownloadOneAtATimeFromTheStub() {
        val activity = signedInOnWifi()
        val select = openSelectDownloads(activity, "Still Water")
        val view = select.requireView()
        assertTrue(texts(view).containsAll(listOf("Theatrical Cut", "Director's Cut")))
        assertTrue(text(view, R.id.tv_available_space).endsWith("Available"))

        // clear all: nothing selected, Download does nothing
        click(view, R.id.btn_select_clear_all)
        assertEquals("0 MB Selected", text(view, R.id.tv_selected_space))
        click(view, R.id.btn_download)
        assertEquals("SelectDownloadsFragment", StubApp.screen(activity).javaClass.simpleName)
        // select all picks the first version; the second is added by its checkmark
        click(view, R.id.btn_select_clear_all)
        StubApp.tap(row(view, "Director's Cut")!!.findViewById(R.id.btn_select_checkmark))
        StubApp.idle()
        assertEquals(selected(1201, 1202), text(view, R.id.tv_selected_space))

        // quality: Better
        click(view, R.id.btn_select_quality)
        StubApp.tap(row(dialog(activity, "SelectQualityFragment").requireView(), "Better Quality")!!)
        StubApp.idle()
        assertEquals("Better Quality >", text(view, R.id.btn_select_quality))

        click(view, R.id.btn_download)
        StubApp.idleUntil { dialog(activity, "ToastFragment").view != null }
        assertTrue(texts(dialog(activity, "ToastFragment").requireView()).contains("Go to Downloads"))

        // each download's activity log is posted on its own, beside its row
        fun logged() = StubServer.objects("activities").map { it["ContentId"].asInt }
        // the expiration and the thumbnail are written on the row after its download completes
        until(60) { rows().size == 2 && logged().containsAll(listOf(1201, 1202)) && rows().all { it.download_expiration != null && it.assetThumbnailImage != null } }
        val urls = StubServer.requests.filter { it.path == "/api/v3/mobile/screeners/playback/video" }
        assertEquals(listOf(1201, 1202), urls.map { it.json.asJsonObject["applicationAssetId"].asInt })
        assertTrue(urls.all { it.json.asJsonObject["persistent"].asBoolean && it.json.asJsonObject["resolution"].asString == "Medium" })
        // one at a time: the second asset's URL is asked for after the first's last segment arrived
        val order = StubServer.requests.map { it.path }
        assertTrue(order.lastIndexOf("/media/1201/3.aac") < order.lastIndexOf("/api/v3/mobile/screeners/playback/video"))
        for (row in rows()) {
            // the stream is in the download cache, with the stub's offline licence as its key set
            val download = DMDCDownloadUtil.getDownloadManager(RuntimeEnvironment.getApplication(), true).downloadIndex.getDownload(row.downloadId.toString())!!
            assertEquals(Download.STATE_COMPLETED, download.state)
            assertTrue(download.bytesDownloaded > 0)
            assertTrue(String(download.request.keySetId!!).contains("\"assetId\":${row.assetId}"))
        }
    }

    @Test
    fun myDownloadsListsFiltersDeletesAndPlaysOffline() {
        AacDecoder.install() // the phone's AAC decoder, for the download's audio
        val activity = signedInOnWifi()
        queue(activity, "Still Water", "Director's Cut")
        queue(activity, "Night Train")
        until(60) { rows().size == 3 }

        Taps.drawer(activity, "My Downloads")
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "MyDownloadsFragment" && texts(StubApp.screen(activity).requireView()).contains("Night Train") }
        val view = StubApp.screen(activity).requireView()
        assertTrue(texts(view).contains("Still Water"))
        // a text filters the list
        view.findViewById<android.widget.SearchView>(R.id.searchview_offline).setQuery(" night", false)
        StubApp.idleUntil { !texts(view).contains("Still Water") }
        assertTrue(texts(view).contains("Night Train"))
        view.findViewById<android.widget.SearchView>(R.id.searchview_offline).setQuery("", false)
        StubApp.idleUntil { texts(view).contains("Still Water") }

        // plays from the download, with the stub out of reach
        val played = rows().first { it.assetId == 1211 }
        unreachable {
            StubApp.tap(child(view.findViewById(R.id.rv_my_downloads), "Night Train", 1).findViewById(R.id.btn_play))
            StubApp.idle()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals("com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity", intent.component!!.className)
            assertEquals(played.downloadId, intent.getLongExtra("DownloadId", -1))
            assertEquals(1211, intent.getIntExtra("AssetID", -1))
            // the player reaches PLAYING from the download cache; a pause and the exit store the position in the download's row
            val player = Robolectric.buildActivity(VideoPlayerFragmentActivity::class.java, intent).also { this.player = it }.setup().get()
            val playPause = player.findViewById<View>(R.id.videoPlayerPlayPause)
            val bar = player.findViewById<android.widget.SeekBar>(R.id.transportSeekBar)
            StubApp.idleUntil { playPause.isActivated && bar.progress >= 1_000 }
            StubApp.tap(playPause)
            StubApp.idleUntil { !playPause.isActivated }
            StubApp.tap(player.findViewById(R.id.exit))
            until { rows().first { it.assetId == 1211 }.elapsedSeconds == bar.progress / 1000 }
        }

        // edit: delete one version, then a title's versions, then all completed
        click(view, R.id.btn_edit)
        val list = view.findViewById<RecyclerView>(R.id.rv_my_downloads)
        val versions = rows().filter { it.assetId in listOf(1201, 1202) }.sortedBy { it.downloadId }
        StubApp.tap(child(list, "Still Water", 1).findViewById(R.id.btn_trash))
        until { rows().size == 2 }
        StubApp.tap(row(list, "Still Water")!!.findViewById(R.id.btn_trash))
        until { rows().map { it.assetId } == listOf(1211) }
        StubApp.idleUntil { view.findViewById<View>(R.id.btn_remove_all).visibility == View.VISIBLE }
        click(view, R.id.btn_remove_all)
        until { rows().isEmpty() }
        StubApp.idleUntil { !texts(view).contains("Night Train") }
        val index = DMDCDownloadUtil.getDownloadManager(RuntimeEnvironment.getApplication(), true).downloadIndex
        until { (versions + played).all { index.getDownload(it.downloadId.toString()) == null } }
    }

    @Test
    fun withTheSdCardChosenADownloadIsStoredOnTheCard() {
        // an SD card is in the phone beside its built-in storage, and the download location is the card
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        val activity = signedInOnWifi()
        UtilityDownloads.setDownloadLocation(activity, true)
        queue(activity, "Night Train")
        val card = DMDCDownloadUtil.getDownloadManager(app, false)
        until(60) { card.downloadIndex.getDownloads(Download.STATE_COMPLETED).use { it.count } == 1 }
        // the stream lies in the card's files folder, not in the app's internal one
        assertTrue(java.io.File(app.getExternalFilesDirs(null)[1], "downloads_sd").walk().any { it.isFile && it.name.endsWith(".exo") })
        assertFalse(java.io.File(app.filesDir, "downloads_sd").exists())
    }

    // region the app's world

    /** From Home: a title's details, Download, optionally a second version, then Download. */
    private fun queue(activity: FragmentActivity, title: String, otherVersion: String? = null) {
        val view = openSelectDownloads(activity, title).requireView()
        otherVersion?.let { StubApp.tap(row(view, it)!!.findViewById(R.id.btn_select_checkmark)) }
        click(view, R.id.btn_download)
        StubApp.idleUntil { dialog(activity, "ToastFragment").view != null }
        StubApp.idleUntil { runCatching { dialog(activity, "ToastFragment") }.isFailure }
        activity.onBackPressedDispatcher.onBackPressed()
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "HomePageFragment" }
    }

    /** The [index]th row after the group row showing [group], expanding the group with a tap first if it is closed. */
    private fun child(list: RecyclerView, group: String, index: Int): View {
        fun next() = list.getChildAt(list.indexOfChild(row(list, group)!!) + index)
        if (next()?.findViewById<View>(R.id.btn_play) == null) { StubApp.tap(row(list, group)!!.findViewById(R.id.container)); StubApp.idle() }
        return next()
    }

    /** Runs [block] with the stub out of reach: the JVM's proxy points at a closed port. */
    private fun unreachable(block: () -> Unit) {
        val saved = System.getProperty("https.proxyPort")
        val closed = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("https.proxyPort", closed.toString()); System.setProperty("http.proxyPort", closed.toString())
        try { block() } finally { System.setProperty("https.proxyPort", saved); System.setProperty("http.proxyPort", saved) }
    }

    /** On a tall phone on Wi-Fi (the download screens stack their rows under many buttons). */
    private fun signedInOnWifi(): FragmentActivity {
        RuntimeEnvironment.setQualifiers("w411dp-h2000dp")
        network(ConnectivityManager.TYPE_WIFI)
        return StubApp.signIn()
    }

    /** The phone's network: Wi-Fi, mobile or none ([type] null), validated, as the system reports it. */
    private fun network(type: Int?) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(type?.let { ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED) })
        cm.activeNetwork?.let { network ->
            shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(if (type == ConnectivityManager.TYPE_WIFI) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
        }
    }

    /** The screen's size of the selected assets at Best quality (3200 kbps), from their runtimes in the data file. */
    private fun selected(vararg assetIds: Int): String {
        val seconds = StubServer.objects("titles").flatMap { it["Screeners"].asJsonArray.map { a -> a.asJsonObject } }
            .filter { it["AssetId"].asInt in assetIds }.sumOf { it["RuntimeTotal"].asInt }
        return String.format(java.util.Locale.US, "%.02f GB Selected", (seconds * 3200 / 8f / 1024 / 1024 * 1000).toLong() / 1000f)
    }

    private fun dialog(activity: FragmentActivity, name: String) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.fragments.first { it.javaClass.simpleName == name }

    /** The app's Room rows, read off the main thread as Room asks: the completed ones, or those still to finish. */
    private fun rows(completed: Boolean = true): List<DownloadModelLite> = java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<DownloadModelLite>> {
        val dao = DownloadsDatabase.getInstance(RuntimeEnvironment.getApplication()).downloadModelLiteDao()
        if (completed) dao.getCompletedDownloadsList(true) else dao.getDownloadsQueueList(false) + dao.getDownloadsQueueList(true)
    }.get()

    // endregion

    // region views

    private fun texts(view: View) = StubApp.texts(view)
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun click(view: View, id: Int) { StubApp.tap(view.findViewById(id)); StubApp.idle() }

    // endregion

    // region services and a fresh process

    private var player: ActivityController<VideoPlayerFragmentActivity>? = null

    @After
    fun freshProcess() {
        player?.let { runCatching { it.pause().stop().destroy() } }
        resetProcessState()
    }

    companion object {
        private val services = mutableMapOf<String, ServiceController<Service>>()
        private var startId = 0

        /** Home's row of downloadable titles, the title's details, then its Download button. */
        fun openSelectDownloads(activity: FragmentActivity, title: String): androidx.fragment.app.Fragment {
            val outer = StubApp.screen(activity).requireView().findViewById<RecyclerView>(R.id.rv_outer)
            StubApp.idleUntil { outer.adapter!!.itemCount > 0 }
            outer.scrollToPosition(outer.adapter!!.itemCount - 1)
            StubApp.idleUntil { row(outer, title.uppercase()) != null }
            StubApp.tap(row(outer, title.uppercase())!!.findViewById(R.id.btn_information))
            StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "EpisodeTitleDetailsFragment" && StubApp.screen(activity).requireView().findViewById<View>(R.id.btn_download).visibility == View.VISIBLE }
            StubApp.tap(StubApp.screen(activity).requireView().findViewById(R.id.btn_download))
            StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "SelectDownloadsFragment" && StubApp.screen(activity).requireView().findViewById<RecyclerView>(R.id.rv_my_downloads).childCount > 0 }
            return StubApp.screen(activity)
        }

        /** The smallest list row under [view] (a child of a RecyclerView) showing [text]. */
        fun row(view: View, text: String): View? {
            if (view is RecyclerView) for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                row(child, text)?.let { return it }
                if (StubApp.texts(child).contains(text)) return child
            } else if (view is ViewGroup) for (i in 0 until view.childCount) row(view.getChildAt(i), text)?.let { return it }
            return null
        }

        /** Starts the services the app asked Android to start, with their intents, as Android would. */
        fun runStartedServices() {
            while (true) {
                val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
                val name = intent.component!!.className
                @Suppress("UNCHECKED_CAST")
                val controller = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
                controller.withIntent(intent).startCommand(0, ++startId)
            }
        }

        fun until(seconds: Long = 30, done: () -> Boolean) = StubApp.idleUntil(seconds) { runStartedServices(); done() }

        /** Runs before the application of the first test is made: static state of an earlier test's process goes. */
        @JvmStatic
        @BeforeClass
        fun firstProcess() = resetProcessState()

        /**
         * A phone starts each run in a new process; Robolectric keeps static fields, so the download singletons are let go here.
         * Their databases stay open: a task of the ended test may still read them.
         */
        fun resetProcessState() {
            // the activity first: its screens' ends reach the download singletons
            StubApp.end()
            services.values.forEach { runCatching { it.destroy() } }
            services.clear()
            val util = DMDCDownloadUtil::class.java
            for (name in listOf("primaryDownloadManager", "sdCardDownloadManager")) ReflectionHelpers.getStaticField<DownloadManager?>(util, name)?.release()
            for (name in listOf("primaryDownloadCache", "sdCardDownloadCache")) ReflectionHelpers.getStaticField<Cache?>(util, name)?.release()
            for (name in listOf("httpDataSourceFactory", "databaseProvider", "primaryDownloadDirectory", "primaryDownloadCache", "primaryDownloadManager",
                "sdCardDownloadDirectory", "sdCardDownloadCache", "sdCardDownloadManager", "downloadNotificationHelper", "primaryDataSourceFactory",
                "sdCardDataSourceFactory")) ReflectionHelpers.setStaticField(util, name, null)
            ReflectionHelpers.getStaticField<HashMap<*, *>>(DownloadService::class.java, "downloadManagerHelpers").clear()
            ReflectionHelpers.setStaticField(DownloadsDatabase::class.java, "instance", null)
            ReflectionHelpers.setStaticField(NetworkStateChangeReceiver::class.java, "connectionState", true)
        }
    }

    // endregion
}
