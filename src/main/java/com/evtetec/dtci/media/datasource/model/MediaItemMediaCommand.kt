/*
 * Closed set of media commands, each carrying a fixed integer code.
 */
package com.evtetec.dtci.media.datasource.model

sealed class MediaItemMediaCommand(val value: Int) {
    object All : MediaItemMediaCommand(1)
    object LinearPlayback : MediaItemMediaCommand(2)
}
