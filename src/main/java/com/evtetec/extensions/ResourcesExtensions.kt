/*
 * Android helpers: screen size in pixels from the display metrics, a night-mode check on a
 * Configuration, and a debuggable-build check. The debuggable check finds the current Application
 * by reflection and returns false when none is found.
 */
package com.evtetec.extensions

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.content.res.Resources
import com.evtetec.common.ScreenDimensions

fun Resources.getScreenDimens() = ScreenDimensions(displayMetrics.widthPixels, displayMetrics.heightPixels)

/**
 * Masks uiMode down to its night bits and compares them with NIGHT_YES, so NIGHT_NO and
 * NIGHT_UNDEFINED both give false.
 */
val Configuration.darkModeEnabled: Boolean
    get() = uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Whether the running application was built debuggable.
 */
fun isApplicationDebuggable(): Boolean =
    (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application)
        ?.applicationInfo?.let { it.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false
