package com.evtetec.model.core

/**
 * A metering extension object indicating whether metering rules should be
 * applied and how many content requests remain before the user's meter is exhausted.
 *
 * @property remaining       Indicates how many content requests remain before the user's meter is exhausted.
 * @property shouldMeter     When false, metering for the request should be ignored.
 */

data class ContentMetering(val remaining: Int, val shouldMeter: Boolean)
