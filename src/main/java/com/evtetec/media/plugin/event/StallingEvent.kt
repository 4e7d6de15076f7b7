/*
 * Marks the start and end of a playback stall for plugins.
 */
package com.evtetec.media.plugin.event

enum class StallingEvent {
    STARTED,
    ENDED
}
