package com.evtetec

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Reads connectivity state from the platform on each call; nothing is cached except the manager
 * itself.
 */
class ConnectivityService(private val application: Application) {
    /**
     * Resolved on first use; stays null if the system service is unavailable, and every query
     * below then reports false.
     */
    private val connectivityManager: ConnectivityManager? by lazy {
        ContextCompat.getSystemService(application,ConnectivityManager::class.java)
    }


    /**
     * Returns whether the Internet is connected to either Wi-Fi or Mobile.
     *
     * @return true - Internet is connected, false - no connection
     */
    fun internetConnected(): Boolean {
        // activeNetworkInfo is null when there is no default network; comparing with true turns
        // that null into false.
        return connectivityManager
                ?.activeNetworkInfo
                ?.isConnected == true
    }

    /**
     * Returns whether the airplane mode is enabled.
     *
     * @return true - airplane mode enabled, false - airplane mode disabled
     */
    fun airplaneMode(): Boolean {
        // A missing setting reads as 0, so it counts as airplane mode off.
        return Settings.Global.getInt(application.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

    /**
     * Returns whether the Internet is connected to Wi-Fi.
     *
     * @return true - Internet is connected to W-Fi, false - no connection
     */
    fun wifiConnected(): Boolean {
        return connectivityManager
                ?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                ?.isConnected ?: false
    }

    /**
     * Returns whether the Internet is connected to Mobile.
     *
     * @return true - Internet is connected to Mobile, false - no connection
     */
    fun mobileConnected(): Boolean {
        return connectivityManager
                ?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                ?.isConnected ?: false
    }

    /**
     * Returns whether the Internet is behind a captive portal.
     *
     * @return true - portal is present, false - no portal present
     */
    fun captivePortal(): Boolean {
        val wifi = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return (connectivityManager?.let {
            wifi?.run {
                // True only while the Wi-Fi network is in the captive-portal check state; a null
                // manager or Wi-Fi info gives false.
                detailedState == NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK
            }
        }) ?: false
    }
}
