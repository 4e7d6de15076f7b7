/*
 * Holds the Activity and declares no members of its own.
 */
package com.evtetec.helper.app

import android.app.Activity

class PlayServicesHelper(private val activity: Activity)
