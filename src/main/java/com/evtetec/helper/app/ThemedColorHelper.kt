/*
 * Holds the Activity and adds no other members.
 */
package com.evtetec.helper.app

import android.app.Activity

class ThemedColorHelper(private val activity: Activity)
