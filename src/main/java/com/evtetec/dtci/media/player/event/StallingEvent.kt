/*
 * Two-value marker for when a stall begins and when it ends.
 */
package com.evtetec.dtci.media.player.event

enum class StallingEvent {
    STARTED,
    ENDED
}
