/*
 * Private constants: ID3 owner strings for heartbeat and transition frames, two timer lengths, and
 * a threshold.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

private const val HEARTBEAT_ID3_OWNER = "com.solrotix.authnet.heartbeat"
private const val TRANSITION_ID3_OWNER = "com.solrotix.authnet.transition"
private const val HEARTBEAT_TIMER_SECONDS = 10L
private const val HEARTBEAT_THRESHOLD_MILLIS = 20000
private const val INITIAL_HEARTBEAT_TIMER_SECONDS = 15L
