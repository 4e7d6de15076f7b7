/*
 * Holds the Application and declares no members.
 */
package com.evtetec.helper.app

import android.app.Application

class FileHelper(private val application: Application)
