/*
 * Helpers for advertising parameters: identifier formatting, a lazily read device description and
 * Boolean encodings.
 */
package com.evtetec.dtci.media.sessionManager.advertisingInfo

import android.os.Build

import kotlin.text.Regex

object AdvertisingInfoUtil {
    /**
     * Strips hyphens and braces, so "{ab-cd}" becomes "abcd"; null stays null.
     */
    fun formatPpid(swid: String?) = swid?.replace(regex, "")

    private val regex by lazy { Regex("[-{}]") }

    val deviceType: String by lazy {
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // Avoids repeating the brand, so model "Pixel 5" from manufacturer "Google" becomes
        // "Google Pixel 5"; the prefix test is case-sensitive.
        if (model != null && model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    val deviceOs: String by lazy { Build.VERSION.RELEASE }

    fun Boolean.toInt(): Int = if (this) 1 else 0

    fun Boolean.toChar(): Char = if (this) 't' else 'f'

    fun Boolean?.toUSPrivacyChar() = when (this) {
        true -> "Y"
        false -> "N"
        else -> "-"
    }
}
