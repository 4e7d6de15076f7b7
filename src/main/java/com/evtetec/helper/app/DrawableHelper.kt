/*
 * Holds the Application and adds no members.
 */
package com.evtetec.helper.app

import android.app.Application

class DrawableHelper(private val application: Application)
