/*
 * Holds the Application and declares no members of its own.
 */
package com.evtetec.helper.app

import android.app.Application

class NotificationHelper(private val application: Application)
