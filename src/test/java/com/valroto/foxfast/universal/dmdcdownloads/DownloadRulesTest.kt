/*
 * These tests run the signed-in app under Robolectric against the stub server. They steer
 * downloads by adding asset ids to, or removing them from, the stub's "holdAssets" and
 * "failingAssets" arrays, which the tests use to keep a download from finishing or to make it
 * fail. They also fake network changes. Each test signs in through signedInOn, queues a title
 * through queue, then polls with until, which also starts any services the app asked Android to
 * start. Results are read from the primary download manager and from the app's Room rows. Static
 * download state is cleared before the class and after each test, and each test also empties
 * holdAssets so a held asset cannot stall the next test.
 */
package com.valroto.foxfast.universal.dmdcdownloads

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.account.Taps
import com.valroto.foxfast.universal.fragments.AppSettingsFragment
import com.valroto.foxfast.universal.localStorage.DownloadsDatabase
import com.valroto.foxfast.universal.model.DownloadModelLite
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences
import com.valroto.foxfast.universal.dmdcdownloads.DownloadsTest.Companion.openSelectDownloads
import com.valroto.foxfast.universal.dmdcdownloads.DownloadsTest.Companion.row
import com.valroto.foxfast.universal.dmdcdownloads.DownloadsTest.Companion.runStartedServices
import com.valroto.foxfast.universal.dmdcdownloads.DownloadsTest.Companion.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stub.server.StubServer
import java.time.Duration

/** A download pauses and resumes with the network and the cellular setting; a failing download's error dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class DownloadRulesTest {

    /**
     * Network loss moves the running download back to queued with an unmet NETWORK requirement;
     * Wi-Fi coming back lets it finish.
     */
    @Test
    fun aDownloadPausesWhenTheNetworkGoesAndResumesWhenItComesBack() {
        val activity = signedInOn(ConnectivityManager.TYPE_WIFI)
        downloads("holdAssets").add(NIGHT_TRAIN)
        queue(activity, "Night Train")
        // The network only changes once the download is running, so the test sees a pause and not
        // a download that never started.
        until { current()?.state == Download.STATE_DOWNLOADING }

        // Null clears the active network and sends the loss through both the broadcast and the
        // callbacks.
        network(null)
        until { current()?.state == Download.STATE_QUEUED }
        // NETWORK must be the only unmet requirement bit, not one among several.
        assertEquals(Requirements.NETWORK, manager().notMetRequirements)

        network(ConnectivityManager.TYPE_WIFI)
        // The hold is released only after Wi-Fi returns, so completion can only follow the resume.
        downloads("holdAssets").remove(JsonPrimitive(NIGHT_TRAIN))
        until(60) { rows().map { it.assetId } == listOf(NIGHT_TRAIN) }
        assertEquals(0, manager().notMetRequirements)
        assertEquals(Download.STATE_COMPLETED, manager().downloadIndex.getDownload(rows().single().downloadId.toString())!!.state)
        // A request for the final segment shows the stream was fetched to its end after the
        // resume.
        assertTrue(StubServer.requests.any { it.path == "/media/$NIGHT_TRAIN/$LAST_SEGMENT.aac" })
    }

    @Test
    fun onCellularADownloadPausesUntilTheSettingAllowsIt() {
        val activity = signedInOn(ConnectivityManager.TYPE_WIFI)
        downloads("holdAssets").add(NIGHT_TRAIN)
        queue(activity, "Night Train")
        until { current()?.state == Download.STATE_DOWNLOADING }

        // Wi-Fi goes and the phone stays online on its mobile network: cellular downloads are off by default
        network(ConnectivityManager.TYPE_MOBILE)
        // The state is STOPPED, not the QUEUED of the no-network case, and the app stores that the
        // network paused it.
        until { current()?.state == Download.STATE_STOPPED }
        assertTrue(UtilitySharedPreferences.getDownloadPausedByNetwork(activity))
        // My Downloads, Downloads in progress: the queue says why it waits; OK closes it
        Taps.drawer(activity, "My Downloads")
        // Waits for the in-progress button to be visible before tapping it.
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "MyDownloadsFragment" && StubApp.screen(activity).requireView().findViewById<View>(R.id.btn_downloads_in_progress).visibility == View.VISIBLE }
        StubApp.tap(StubApp.screen(activity).requireView().findViewById(R.id.btn_downloads_in_progress))
        StubApp.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(message(dialog).contains("Wi-fi is not currently available"))
        StubApp.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName == "MyDownloadsFragment" }
        // OK only closes the dialog and leaves the download stopped.
        assertEquals(Download.STATE_STOPPED, current()?.state)

        // App Settings: Download over cellular on
        Taps.drawer(activity, activity.getString(R.string.app_settings_drawer))
        StubApp.idleUntil { StubApp.screen(activity) is AppSettingsFragment }
        StubApp.tap(StubApp.screen(activity).requireView().findViewById<Switch>(R.id.switch_downloads_cellular))
        // Turning the switch on resumes the download with no change of network.
        until { current()?.state == Download.STATE_DOWNLOADING }
        assertTrue(!UtilitySharedPreferences.getDownloadPausedByNetwork(activity))

        downloads("holdAssets").remove(JsonPrimitive(NIGHT_TRAIN))
        until(60) { rows().map { it.assetId } == listOf(NIGHT_TRAIN) }
    }

    @Test
    fun aFailingDownloadShowsTheErrorDialogAndRetryDownloadsIt() {
        val activity = signedInOn(ConnectivityManager.TYPE_WIFI)
        downloads("failingAssets").add(NIGHT_TRAIN)
        queue(activity, "Night Train")
        // The failing asset makes the app store an error, which later shows up as this dialog.
        val dialog = errorDialog()
        // The message names the title, looked up in the stub data by NIGHT_TRAIN_TITLE.
        assertTrue(message(dialog).contains(StubServer.objects("titles").first { it["TitleId"].asInt == NIGHT_TRAIN_TITLE }["TitleName"].asString))

        // the stream is back: Retry downloads it
        downloads("failingAssets").remove(JsonPrimitive(NIGHT_TRAIN))
        // The positive button retries; the asset has already been taken off failingAssets, so the
        // retry succeeds.
        StubApp.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        until(60) { rows().map { it.assetId } == listOf(NIGHT_TRAIN) }
        assertTrue(!dialog.isShowing)
        // An id of -1 means no download error is stored any more.
        assertEquals(-1L, UtilitySharedPreferences.getDownloadError(activity).id)
    }

    @Test
    fun removeInTheErrorDialogTakesTheFailedDownloadOffTheQueue() {
        val activity = signedInOn(ConnectivityManager.TYPE_WIFI)
        downloads("failingAssets").add(NIGHT_TRAIN)
        queue(activity, "Night Train")
        val dialog = errorDialog()
        // The failed download is still an unfinished row before Remove is tapped.
        assertEquals(listOf(NIGHT_TRAIN), rows(completed = false).map { it.assetId })

        // The negative button removes the failed download.
        StubApp.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        until { rows(completed = false).isEmpty() }
        // Removal clears both the app's rows and the download manager's current downloads.
        assertTrue(rows().isEmpty() && manager().currentDownloads.isEmpty())
        assertEquals(-1L, UtilitySharedPreferences.getDownloadError(activity).id)
    }

    @Test
    fun withTheStorageFullTheSelectionSaysThereIsNotEnoughSpace() {
        // The phone's storage has no free space: its external files folder lies under /proc, where none is free.
        ShadowEnvironment.setExternalStoragePublicDirectory(java.nio.file.Paths.get("/proc"))
        val activity = signedInOn(ConnectivityManager.TYPE_WIFI)
        val view = openSelectDownloads(activity, "Night Train").requireView()
        val available = view.findViewById<TextView>(R.id.tv_available_space)
        // With no free space, the label shows the storage warning in the error colour instead of
        // the available size.
        assertEquals(activity.getString(R.string.warning_storage), available.text.toString())
        assertEquals(activity.getColor(R.color.errorMessage), available.currentTextColor)
    }

    // region the app's world

    /** The Download Error dialog MainActivity shows when its check finds the stored error (10 s after it resumed). */
    private fun errorDialog(): AlertDialog {
        // Services started in the meantime are run on every poll. The dialog is matched by its
        // text because the latest dialog may be a different one, and the 90 s limit covers the
        // delayed check.
        StubApp.idleUntil(90) { runStartedServices(); (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && message(it).contains("error downloading") } != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Throws if the dialog has no standard message view.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Gson's JsonObject.get returns the stored element, so adding to or removing from this array
     * changes StubServer.data while the test runs.
     */
    private fun downloads(key: String): JsonArray = StubServer.data["downloads"].asJsonObject[key].asJsonArray

    /**
     * True picks the primary manager; the SD card test passes false for the card's.
     */
    private fun manager() = DMDCDownloadUtil.getDownloadManager(RuntimeEnvironment.getApplication(), true)

    /** The download the primary manager is working on (queued, downloading or stopped). */
    private fun current(): Download? = manager().currentDownloads.singleOrNull()

    /** From Home: the title's details, Download, then Download on the selection screen (its first version). */
    private fun queue(activity: FragmentActivity, title: String) {
        // Taps Download on the selection screen for the version selected by default.
        StubApp.tap(openSelectDownloads(activity, title).requireView().findViewById(R.id.btn_download))
        // Done once the app leaves the selection screen.
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName != "SelectDownloadsFragment" }
    }

    /** On a tall phone (the download screens stack their rows under many buttons), on the network [type]. */
    private fun signedInOn(type: Int): FragmentActivity {
        // The tall screen keeps the lower rows and buttons laid out and tappable.
        RuntimeEnvironment.setQualifiers("w411dp-h2000dp")
        // Before sign-in the network state is only set, with nothing announced.
        network(type, announce = false)
        return StubApp.signIn()
    }

    /**
     * The phone's network becomes Wi-Fi, mobile or none ([type] null), and the system says so as Android does: the
     * CONNECTIVITY_ACTION broadcast and the registered network callbacks. The app's receiver looks 1.5 s later.
     */
    private fun network(type: Int?, announce: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The previous network is kept so the callbacks can be told it was lost.
        val before = cm.activeNetwork
        // A null type clears the active network info, leaving the phone offline.
        shadowOf(cm).setActiveNetworkInfo(type?.let { ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED) })
        val now = cm.activeNetwork
        // Capabilities exist only for a present network, so none are set when offline.
        now?.let { network ->
            shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
                // Every type other than Wi-Fi is reported as cellular.
                shadowOf(it).addTransportType(if (type == ConnectivityManager.TYPE_WIFI) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
        }
        if (!announce) return
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // A copy of the callback list is iterated, so a callback that unregisters during the loop
        // cannot disturb it.
        for (callback in shadowOf(cm).networkCallbacks.toList()) {
            // onLost is sent only when an earlier network existed and the active network actually
            // changed.
            if (before != null && before != now) callback.onLost(before)
            if (now != null) { callback.onAvailable(now); callback.onCapabilitiesChanged(now, cm.getNetworkCapabilities(now)!!) }
        }
        // Two seconds of idling covers the receiver's 1.5 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Runs the services that the network handling asked Android to start.
        runStartedServices()
    }

    /** The app's Room rows, read off the main thread as Room asks: the completed ones, or those still to finish. */
    private fun rows(completed: Boolean = true): List<DownloadModelLite> = java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<DownloadModelLite>> {
        val dao = DownloadsDatabase.getInstance(RuntimeEnvironment.getApplication()).downloadModelLiteDao()
        // Unfinished rows are both queue lists, for false and for true, joined.
        if (completed) dao.getCompletedDownloadsList(true) else dao.getDownloadsQueueList(false) + dao.getDownloadsQueueList(true)
    }.get()

    // endregion

    // region services and a fresh process

    @After
    fun freshProcess() {
        // Empties the hold list so a held asset cannot block the next test; runCatching keeps a
        // missing array from failing teardown.
        runCatching { with(downloads("holdAssets")) { while (size() > 0) remove(0) } }
        // Releases the download singletons so the next test starts as a new process would.
        DownloadsTest.resetProcessState()
    }

    companion object {
        /**
         * The Night Train asset, which belongs to title NIGHT_TRAIN_TITLE in the stub data.
         */
        private const val NIGHT_TRAIN = 1211
        private const val NIGHT_TRAIN_TITLE = 121
        /**
         * Number of the stream's final .aac segment, checked to confirm a full download.
         */
        private const val LAST_SEGMENT = 3

        @JvmStatic
        @BeforeClass
        fun firstProcess() = DownloadsTest.resetProcessState()
    }

    // endregion
}
