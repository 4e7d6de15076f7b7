/*
 * Describes one ad and derives, from its type and asset info, whether it is playable, interactive
 * and valid. AdGroup and AdBreak rely on isPlayable to decide whether a break has anything to
 * play. Reading isValid has a side effect: it writes the first failing check's code into the
 * attached error.
 */
package com.evtetec.dtci.media.player.ads

import com.evtetec.dtci.media.player.error.AdsErrorCode

data class Ad(
    val id: String? = null,
    val type: AdType? = null,
    val assetInfo: AssetInfo? = null,
    val start: Int = 0,
    val stop: Int = 0,
    val duration: Int = 0,
    val dimensions: AdDimensions? = null,
    val beaconTrackers: List<BeaconTracker>? = null,
    val error: Error? = null
) {

    /**
     * A VPAID_AD is never playable, whatever its asset reports, and a missing assetInfo also gives
     * false.
     */
    val isPlayable: Boolean
        get() = if (type == AdType.VPAID_AD) false else assetInfo?.getPlayable() ?: false

    val isInteractive: Boolean
        get() = assetInfo?.getInteractive() ?: false

    // Records the reason on error when the ad cannot be used.
    val isValid: Boolean
        get() {
            when {
                // The infix `and` evaluates both sides, and the asset counts as empty only when
                // the URL and the Uplynk id are both null or blank. With a null error nothing is
                // recorded, but false is still returned.
                assetInfo?.assetUrl.isNullOrBlank() and assetInfo?.uplynkId.isNullOrBlank() -> error?.code =
                    AdsErrorCode.EMPTY_AD_ASSET

                // This branch can be reached with a blank URL when an Uplynk id exists; assetInfo
                // is smart-cast to non-null inside it.
                assetInfo?.assetUrl != null -> {
                    when {
                        assetInfo.format != null -> {
                            // Only M3U8, Uplynk and VAST JavaScript assets are accepted.
                            when {
                                assetInfo.format != Format.M3U8 && assetInfo.format != Format.ULNK && assetInfo.format != Format.JS -> {
                                    error?.code = AdsErrorCode.INVALID_AD_FORMAT
                                }

                                else -> {
                                    // For example, format M3U8 with assetType VIDEO returns true,
                                    // while the same format with any other asset type records
                                    // INVALID_AD_TYPE.
                                    when {
                                        assetInfo.assetType == null -> error?.code = AdsErrorCode.EMPTY_AD_TYPE
                                        assetInfo.assetType != AssetType.VIDEO -> error?.code =
                                            AdsErrorCode.INVALID_AD_TYPE
                                        else -> return true
                                    }
                                }
                            }
                        }

                        else -> error?.code = AdsErrorCode.EMPTY_AD_FORMAT
                    }
                }

                else -> error?.code = AdsErrorCode.EMPTY_AD_FORMAT
            }

            // Every path except the single `return true` ends here, with at most one error code
            // written.
            return false
        }
}
