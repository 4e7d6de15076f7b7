/*
 * Reads the ad grace period interval from configuration features, giving zero when that feature is
 * missing or disabled.
 */
package com.evtetec.dtci.media.player.creation.extensions

import com.evtetec.dtci.media.player.configuration.ConfigurationManager

private const val AD_GRACE_PERIOD_FEATURE = "adGracePeriod"

internal val ConfigurationManager.adGracePeriodInterval: Int
    get() = features[AD_GRACE_PERIOD_FEATURE]?.let {
        if (it.enabled) it.interval else 0
    } ?: 0
