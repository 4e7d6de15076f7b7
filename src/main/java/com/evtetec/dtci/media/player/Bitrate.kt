/*
 * Units in which a stream's bitrate can be expressed.
 */
package com.evtetec.dtci.media.player

enum class Bitrate {
    BPS,
    KBPS,
    MBPS,
    GBPS
}
