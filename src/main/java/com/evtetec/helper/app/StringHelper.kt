package com.evtetec.helper.app

import android.app.Application
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

class StringHelper(private val application: Application) {
    fun retrieve(@StringRes stringId: Int): String {
        return application.getString(stringId)
    }

    fun retrieve(@StringRes stringId: Int, vararg formatArgs: Any): String {
        return application.getString(stringId, *formatArgs)
    }

    /**
     * quantity only selects the plural form; a count shown in the text must also be passed in
     * formatArgs.
     */
    fun retrievePlurals(@PluralsRes pluralsId: Int, quantity: Int, vararg formatArgs: Any): String {
        return application.resources.getQuantityString(pluralsId, quantity, *formatArgs)
    }

    fun retrieveArray(@ArrayRes arrayId: Int): Array<String> {
        return application.resources.getStringArray(arrayId)
    }

}
