/*
 * Declares a data-free singleton event that implements TelxEvent.
 */
package com.evtetec.media.video.telemetry

import com.evtetec.telx.TelxEvent

object SaveVideoEvent: TelxEvent
