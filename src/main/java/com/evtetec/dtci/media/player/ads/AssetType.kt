/*
 * Names the kinds of ad asset and turns loose type strings into them by case-insensitive substring
 * match, with sponsor and rectangle folded into other kinds.
 */
package com.evtetec.dtci.media.player.ads

import java.util.Locale

private const val ASSET_TYPE_VIDEO = "video"
private const val ASSET_TYPE_LOGO = "logo"
private const val ASSET_TYPE_PAUSE = "pause"
/**
 * Has no enum entry of its own and is parsed as LOGO.
 */
private const val ASSET_TYPE_SPONSOR = "sponsor"
private const val ASSET_TYPE_BANNER = "banner"
/**
 * Has no enum entry of its own and is parsed as BANNER.
 */
private const val ASSET_TYPE_RECTANGLE = "rectangle"

/**
 * This enumerates different types of Advertisement Assets for specific types of ads
 */
enum class AssetType(val value: String) {

    VIDEO(ASSET_TYPE_VIDEO),
    LOGO(ASSET_TYPE_LOGO),
    PAUSE(ASSET_TYPE_PAUSE),
    BANNER(ASSET_TYPE_BANNER),
    UNKNOWN("Unknown Asset");

    companion object {

        /**
         * Returns null for null or blank input, and UNKNOWN when no keyword appears anywhere in
         * the text.
         */
        fun parseAssetType(assetType: String?): AssetType? {
            assetType?.let {
                if (!assetType.isNullOrBlank()) {
                    val lowerCaseAssetType = it.lowercase(Locale.getDefault())
                    // Checks run in this order, so the first keyword found wins: "Video_Banner"
                    // lowercases to "video_banner" and yields VIDEO, not BANNER.
                    if (lowerCaseAssetType.contains(ASSET_TYPE_VIDEO)) {
                        return VIDEO
                    } else if (lowerCaseAssetType.contains(ASSET_TYPE_PAUSE)) {
                        return PAUSE
                    } else if (lowerCaseAssetType.contains(ASSET_TYPE_LOGO) || lowerCaseAssetType.contains(ASSET_TYPE_SPONSOR)) {
                        return LOGO
                    } else if (lowerCaseAssetType.contains(ASSET_TYPE_BANNER) || lowerCaseAssetType.contains(ASSET_TYPE_RECTANGLE)) {
                        // rectangle assets are handled as BANNER too
                        return BANNER
                    } else {
                        return UNKNOWN
                    }
                }
            }
            return null
        }
    }

}
