/*
 * Holds the Activity and declares no other members.
 */
package com.evtetec.helper.app

import android.app.Activity

class ThemedDrawableHelper(private val activity: Activity)
