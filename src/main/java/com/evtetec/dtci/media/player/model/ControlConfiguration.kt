/*
 * Enumerates the control configurations ALL and LINEAR.
 */
package com.evtetec.dtci.media.player.model

enum class ControlConfiguration {
    ALL,
    LINEAR,
}
