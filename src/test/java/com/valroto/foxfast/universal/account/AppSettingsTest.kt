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
import com.google.android.exoplayer2.offline.DownloadService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.valroto.foxfast.universal.R
import stub.devices.ShadowCastContext
import com.valroto.foxfast.universal.StubApp
import com.valroto.foxfast.universal.fragments.AppSettingsFragment
import com.valroto.foxfast.universal.utilities.UtilityDownloads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J26: the cellular downloads switch (stored, broadcast) and the download location dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class])
class AppSettingsTest {

    @Test
    fun theCellularSwitchIsStoredAndBroadcastAndTheLocationListsTheStorage() {
        // The phone has a cellular network, and its one storage is the built-in (emulated) one.
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val cellular = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) }
        connectivity.allNetworks.forEach { shadowOf(connectivity).setNetworkCapabilities(it, cellular) }
        ShadowEnvironment.setExternalStorageEmulated(app.getExternalFilesDir(null), true)

        val activity = StubApp.signIn()
        val broadcasts = mutableListOf<Boolean>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts += intent.getBooleanExtra("Cellular_Permission_Changed_Extra", false) }
        }, IntentFilter("Cellular_Permission_Changed"))
        Taps.drawer(activity, activity.getString(R.string.app_settings_drawer))
        StubApp.idleUntil { StubApp.screen(activity) is AppSettingsFragment }
        val settings = StubApp.screen(activity).requireView()
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.rl_cellular).visibility)
        val switch = settings.findViewById<Switch>(R.id.switch_downloads_cellular)
        assertFalse(switch.isChecked)

        switch.performClick()
        StubApp.idle()
        assertTrue(UtilityDownloads.getCellularDownloadsStatus(activity))
        assertEquals(listOf(true), broadcasts)
        // With no download under way, UtilityDownloads pauses or resumes nothing.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.action == DownloadService.ACTION_SET_STOP_REASON })

        val location = settings.findViewById<TextView>(R.id.tv_download_location_storage)
        assertEquals("Internal Storage", location.text.toString())
        settings.findViewById<View>(R.id.rl_downloads_location).performClick()
        StubApp.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DownloadLocationFragment") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_download_location)
        assertEquals(1, list.adapter!!.itemCount)
        val row = Taps.row(list, "Internal Storage")!!
        assertTrue(StubApp.texts(row).any { it.endsWith(" available") })
        row.performClick()
        StubApp.idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("DownloadLocationFragment"))
        assertEquals("Internal Storage", location.text.toString())
    }
}
