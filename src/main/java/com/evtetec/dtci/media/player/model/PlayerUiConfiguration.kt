/*
 * Pairs a stream type with a control configuration; with no arguments, it is on-demand with
 * ControlConfiguration.ALL.
 */
package com.evtetec.dtci.media.player.model

data class PlayerUiConfiguration(val streamType: VideoPlayerStreamType = VideoPlayerStreamType.ON_DEMAND,
                                 val controlConfiguration: ControlConfiguration = ControlConfiguration.ALL) {
}
