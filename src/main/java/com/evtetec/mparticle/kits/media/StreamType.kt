/*
 * Live or on-demand kinds; isLive's case-insensitive "LIVE" check matches "Live".
 */
package com.evtetec.mparticle.kits.media

enum class StreamType constructor(val value: String) {
    LIVE("Live"),
    ON_DEMAND("onDemand")
}
