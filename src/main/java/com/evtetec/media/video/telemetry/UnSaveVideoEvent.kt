/*
 * Declares another data-free singleton TelxEvent with no fields.
 */
package com.evtetec.media.video.telemetry

import com.evtetec.telx.TelxEvent

object UnSaveVideoEvent : TelxEvent
