/*
 * Holds the Application and declares no other members.
 */
package com.evtetec.helper.app

import android.app.Application

class IntegerHelper(private val application: Application)
