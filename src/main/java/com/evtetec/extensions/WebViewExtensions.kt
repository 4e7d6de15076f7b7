/*
 * Runs JavaScript in a WebView and toggles algorithmic darkening. Both darkening calls check
 * feature support first and leave unsupported WebViews unchanged.
 */
package com.evtetec.extensions

import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

fun WebView.executeJavaScript(processCommand: String, callback: (String) -> Unit = {}) {
    // Wrapping the command and ending with void(0) makes the script's completion value undefined.
    // The callback is skipped when the result is null.
    evaluateJavascript("{$processCommand};void(0);") { callback(it ?: return@evaluateJavascript) }
}

fun WebView.forceDarkMode(isDarkModeEnable: Boolean) {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, isDarkModeEnable)
    }
}

fun WebView.setDarkStrategyWebThemeDarkeningOnly() {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
    }
}
