package com.evtetec.helper.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.provider.Telephony
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.evtetec.common.DeviceInfo
import com.evtetec.log.DevLog
import javax.inject.Inject

/**
 * Provides easy access to helper methods related to the app's Activity class.
 *
 * Note: Methods which have a parameter with a default null value pass the parameter
 * into the underlying Activity/Intent method. Passing null does not insert/replace
 * each method's default argument value.
 *
 * @property activity the [Activity] instance backing this class
 */
class ActivityHelper @Inject constructor(
    private val activity: Activity
) {

    /**
     * Created once from the Activity's resources when this helper is constructed.
     */
    val deviceInfo = DeviceInfo(activity.resources)

    val finishing get() = activity.isFinishing
    val changingConfigurations get() = activity.isChangingConfigurations
    /**
     * Read on every access, so it follows the current configuration rather than the one at
     * construction.
     */
    val orientation get() = activity.resources.configuration.orientation
    val landscape get() = orientation == Configuration.ORIENTATION_LANDSCAPE
    val defaultSmsPackageName: String? get() = Telephony.Sms.getDefaultSmsPackage(activity)

    /**
     * Only an AppCompatActivity has a delegate. Other activities read -100 and ignore writes.
     */
    var localNightMode: Int
        get() = (activity as? AppCompatActivity)?.delegate?.localNightMode ?: AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
        set(value) {
            val activity = (activity as? AppCompatActivity) ?: return
            activity.delegate.localNightMode = value
        }

    private var lastSystemUiVisibility = 0
    private val defaultUiFlags: Int
    private val immersiveModeFlags: Int

    init {
        // Captured once at construction. exitImmersiveMode restores these flags, not whatever was
        // set just before entering immersive mode. Reading systemUiVisibility here works because
        // its getter has no backing field.
        defaultUiFlags = systemUiVisibility
        // Fullscreen with hidden navigation, stable layout and sticky immersive behavior
        immersiveModeFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    var systemUiVisibility: Int
        get() = activity.window.decorView.systemUiVisibility
        set(value) {
            activity.window.decorView.systemUiVisibility = value
            lastSystemUiVisibility = value
        }

    /**
     * Method used to set the requested orientation of this activity's screen to the target orientation.
     *
     * @param value An int identifying the requested orientation. Possible values are defined in the
     * [ActivityInfo] class.
     */
    fun requestOrientation(value: Int) {
        activity.requestedOrientation = value
    }

    /**
     * Finishes the Activity.
     */
    fun finish() {
        activity.finish()
    }

    /**
     * Method that is analogous to [finish] and adds two new parameters.
     *
     * @param resultCode The result code to propagate back to the originating activity
     * @param intent The data to propagate back to the originating activity.
     */
    fun finishWithResult(resultCode: Int, intent: Intent? = null) {
        activity.setResult(resultCode, intent)
        finish()
    }

    /**
     * Use this method to launch a new Activity.
     *
     * @param intent An Intent object that specifies the target of the intent.
     */
    fun startIntent(intent: Intent) {
        // Skipped without any signal once the Activity is finishing. ActivityNotFoundException is
        // not caught here, unlike in browse.
        if (!finishing) activity.startActivity(intent)
    }

    /**
     * Puts the Activity into an immersive fullscreen mode.
     */
    fun enterImmersiveMode() {
        systemUiVisibility = immersiveModeFlags
    }

    /**
     * Restores the system UI flags the Activity had when this helper was created.
     */
    fun exitImmersiveMode() {
        systemUiVisibility = defaultUiFlags
    }

    /**
     * Triggers the Activity's back press handling.
     */
    fun performBackPress() {
        activity.onBackPressed()
    }

    /**
     * Used to rotate the device from portrait to landscape and back.
     */
    fun rotate() {
        // Anything other than portrait, including an undefined orientation, goes to portrait. The
        // sensor variants allow either landscape or either portrait direction.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        } else {
            requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
    }

    /**
     * Redirect user to the details page for this application in system settings.
     */
    fun showApplicationDetailsSettings() {
        // The settings screen identifies the app by a package: scheme URI, e.g.
        // package:com.example.app. Unlike startIntent, this has no finishing check.
        val packageUri = Uri.parse("package:${activity.packageName}")
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri))
    }

    /**
     * Used to check if an app is presently installed.
     * @param packageName the package name of the app to check.
     * @return true if app install status returns true; else false
     */
    fun appInstalled(packageName: String): Boolean {
        val packageManager = activity.packageManager
        // Only packages visible to this app are listed, so an installed but invisible package
        // reports false.
        return packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                .any { it.packageName == packageName }
    }


    /**
     * `and` binds tighter than `==`. E.g. uiMode 0x21 masked with 0x30 gives 0x20, which equals
     * UI_MODE_NIGHT_YES, so the result is true.
     */
    fun nightMode() =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Returns false without launching when the Activity is finishing or no app handles the URL.
     * The exception is logged, not rethrown.
     */
    fun browse(url: String): Boolean {
        if (finishing) return false
        return try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            DevLog.error(e)
            false
        }
    }

    /**
     * Returns the Activity itself, so holders must not outlive it.
     */
    fun context(): Context {
        return activity
    }
}
