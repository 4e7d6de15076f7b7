/*
 * Declares a stateless singleton object that implements the TelxEvent interface.
 */
package com.evtetec.media.video.telemetry

import com.evtetec.telx.TelxEvent

object VideoViewedEditorialContent: TelxEvent
