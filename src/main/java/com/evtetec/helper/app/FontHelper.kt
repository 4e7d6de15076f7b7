/*
 * Holds the Application and adds no members of its own.
 */
package com.evtetec.helper.app

import android.app.Application

class FontHelper(private val application: Application)
