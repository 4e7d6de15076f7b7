/*
 * Turns colour resource ids into colour ints through ContextCompat, using the Application as the
 * context.
 */
package com.evtetec.helper.app

import android.app.Application
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColorHelper(private val application: Application) {
    fun colorInt(@ColorRes colorId: Int): Int = ContextCompat.getColor(application, colorId)
}
