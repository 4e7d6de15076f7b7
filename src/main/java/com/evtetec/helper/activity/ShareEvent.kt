/*
 * Singleton TelxEvent with no fields; every use refers to the same instance.
 */
package com.evtetec.helper.activity

import com.evtetec.telx.TelxEvent

object ShareEvent : TelxEvent
