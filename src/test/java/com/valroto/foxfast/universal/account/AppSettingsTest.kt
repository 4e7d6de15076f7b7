/*
 * Two tests drive App Settings through StubApp and Taps after shaping the fake phone with
 * Robolectric shadows; network capabilities and storage volumes are set before signIn launches the
 * app. The first checks the cellular switch's stored value, its local broadcast and the one-row
 * location dialog. The second adds an SD card and switches the location both ways. It then holds a
 * download at the stub so that a switch is refused. Download state is reset before the class and
 * after each test, and the stub's hold list is emptied, so neither test leaks into the other.
 */
package com.valroto.foxfast.universal.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.offline.DownloadService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.dmdcdownloads.DMDCDownloadUtil
import com.valroto.foxfast.universal.dmdcdownloads.DownloadsTest
import com.valroto.foxfast.universal.dmdcdownloads.DownloadsTest.Companion.until
import com.valroto.foxfast.universal.fragments.AppSettingsFragment
import com.valroto.foxfast.universal.fragments.MarketingFragment
import com.valroto.foxfast.universal.utilities.UtilityDownloads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stub.server.StubServer

/** The cellular downloads switch (stored, broadcast) and the download location dialog, blocked while a download is unfinished. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class AppSettingsTest {

    @Test
    fun theCellularSwitchIsStoredAndBroadcastAndTheLocationListsTheStorage() {
        // The phone has a cellular network, and its one storage is the built-in (emulated) one.
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val cellular = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) }
        // Every network the connectivity manager reports is given cellular capabilities.
        connectivity.allNetworks.forEach { shadowOf(connectivity).setNetworkCapabilities(it, cellular) }
        // The app's own external files directory counts as emulated, which the test expects to
        // appear as Internal Storage.
        ShadowEnvironment.setExternalStorageEmulated(app.getExternalFilesDir(null), true)

        val activity = StubApp.signIn()
        val broadcasts = mutableListOf<Boolean>()
        // Registered on the manager that signIn's launch rebuilt for this application, so it hears
        // the app's broadcast; an intent without the extra would record false.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts += intent.getBooleanExtra("Cellular_Permission_Changed_Extra", false) }
        }, IntentFilter("Cellular_Permission_Changed"))
        Taps.drawer(activity, activity.getString(R.string.app_settings_drawer))
        StubApp.idleUntil { StubApp.screen(activity) is AppSettingsFragment }
        val settings = StubApp.screen(activity).requireView()
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.rl_cellular).visibility)
        val switch = settings.findViewById<Switch>(R.id.switch_downloads_cellular)
        assertFalse(switch.isChecked)

        StubApp.tap(switch)
        StubApp.idle()
        assertTrue(UtilityDownloads.getCellularDownloadsStatus(activity))
        // Exactly one broadcast, carrying true, for the one tap.
        assertEquals(listOf(true), broadcasts)
        // With no download under way, UtilityDownloads pauses or resumes nothing.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.action == DownloadService.ACTION_SET_STOP_REASON })

        val location = settings.findViewById<TextView>(R.id.tv_download_location_storage)
        assertEquals("Internal Storage", location.text.toString())
        StubApp.tap(settings.findViewById(R.id.rl_downloads_location))
        StubApp.idle()
        // The dialog is found by tag in the activity's fragment manager; the cast fails the test
        // if it is not there.
        val dialog = activity.supportFragmentManager.findFragmentByTag("DownloadLocationFragment") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_download_location)
        assertEquals(1, list.adapter!!.itemCount)
        val row = Taps.row(list, "Internal Storage")!!
        assertTrue(StubApp.texts(row).any { it.endsWith(" available") })
        StubApp.tap(row)
        StubApp.idle()
        // Choosing the row closes the dialog and leaves the label on the same storage.
        assertNull(activity.supportFragmentManager.findFragmentByTag("DownloadLocationFragment"))
        assertEquals("Internal Storage", location.text.toString())
    }

    @Test
    fun theLocationChangesOnlyWhileNoDownloadIsUnfinished() {
        // An SD card is in the phone beside its built-in storage
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageEmulated(app.getExternalFilesDir(null), true)
        // A second, removable directory named sdcard is added beside the emulated one, giving the
        // two rows that chooseLocation checks for.
        ShadowEnvironment.setExternalStorageRemovable(ShadowEnvironment.addExternalDir("sdcard"), true)
        // A 2000dp-tall screen keeps more of each list inside the window, where StubApp.tap
        // requires a view to lie.
        RuntimeEnvironment.setQualifiers("w411dp-h2000dp")
        val activity = StubApp.signIn()
        // with nothing unfinished, each choice is stored (true for the SD card) and shown
        assertEquals("SD Card", chooseLocation(activity, "SD Card").text.toString())
        assertTrue(UtilityDownloads.getDownloadLocation(activity))
        assertEquals("Internal Storage", chooseLocation(activity, "Internal Storage").text.toString())
        assertFalse(UtilityDownloads.getDownloadLocation(activity))

        // Night Train downloads to the built-in storage, held half way at the stub: the SD card is refused with a toast
        StubServer.data["downloads"].asJsonObject["holdAssets"].asJsonArray.add(1211)
        Taps.drawer(activity, activity.getString(R.string.home_drawer))
        queue(activity, "Night Train")
        // Waits until the download manager lists the download among its current ones, that is,
        // queued and not yet finished.
        until { DMDCDownloadUtil.getDownloadManager(app, true).currentDownloads.isNotEmpty() }
        assertEquals("Internal Storage", chooseLocation(activity, "SD Card").text.toString())
        assertEquals("Download in Progress. Please change storage after completion.", ShadowToast.getTextOfLatestToast())
        assertFalse(UtilityDownloads.getDownloadLocation(activity))
    }

    /** App Settings from the drawer, Download Location, and the row [name]: the screen's location text. */
    private fun chooseLocation(activity: FragmentActivity, name: String): TextView {
        Taps.drawer(activity, activity.getString(R.string.app_settings_drawer))
        StubApp.idleUntil { StubApp.screen(activity) is AppSettingsFragment }
        // The label is taken before the dialog opens and returned after the choice, so the caller
        // reads it once the dialog has acted.
        val location = StubApp.screen(activity).requireView().findViewById<TextView>(R.id.tv_download_location_storage)
        StubApp.tap(StubApp.screen(activity).requireView().findViewById(R.id.rl_downloads_location))
        StubApp.idle()
        val list = (activity.supportFragmentManager.findFragmentByTag("DownloadLocationFragment") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rv_download_location)
        // Two rows, built-in and SD card, as set up at the start of the test.
        assertEquals(2, list.adapter!!.itemCount)
        StubApp.tap(Taps.row(list, name)!!)
        StubApp.idle()
        return location
    }

    /** From Home: the title's details, Download, then Download on the selection screen (as the download tests do). */
    private fun queue(activity: FragmentActivity, title: String) {
        // Each pass taps Continue if the marketing screen is up. The wait ends once the Home list
        // has a row titled in capitals, e.g. NIGHT TRAIN.
        StubApp.idleUntil { (StubApp.screen(activity) as? MarketingFragment)?.view?.findViewById<View>(R.id.btn_continue)?.let(StubApp::tap)
            activity.findViewById<View?>(R.id.rv_outer)?.let { Taps.row(it, title.uppercase()) } != null }
        StubApp.tap(DownloadsTest.openSelectDownloads(activity, title).requireView().findViewById(R.id.btn_download))
        // Done once the selection screen has been left.
        StubApp.idleUntil { StubApp.screen(activity).javaClass.simpleName != "SelectDownloadsFragment" }
    }

    @After
    fun freshProcess() {
        // Empties the hold list one element at a time; runCatching lets this pass when the stub
        // data has no such list.
        runCatching { with(StubServer.data["downloads"].asJsonObject["holdAssets"].asJsonArray) { while (size() > 0) remove(0) } }
        DownloadsTest.resetProcessState()
    }

    /**
     * The reset runs before the first test as well, since another test class may have run earlier
     * in the same JVM.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun firstProcess() = DownloadsTest.resetProcessState()
    }
}
