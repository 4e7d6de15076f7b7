/*
 * Holds the Application and adds no other members.
 */
package com.evtetec.helper.app

import android.app.Application

class LayoutHelper(private val application: Application)
