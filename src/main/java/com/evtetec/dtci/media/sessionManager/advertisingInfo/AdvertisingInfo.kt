/*
 * Holds one set of advertising and device parameters and turns it into five different key/value
 * maps, each using its own key names for a different consumer. Each map builder follows the same
 * path: field values are placed under fixed keys, booleans are converted with the imported toInt
 * or toChar helpers, the caller's userInfo is merged on top, and the result is narrowed to a
 * Map<String, Any> with filterNotNullValues. Some constructor defaults depend on other fields:
 * ppid comes from swid via formatPpid, url from descriptionUrl, and unid from rdid. These defaults
 * apply only at construction, so copy(swid = x) keeps the old ppid unless ppid is also passed.
 */
package com.evtetec.dtci.media.sessionManager.advertisingInfo

import com.evtetec.dtci.media.sessionManager.extensions.filterNotNullValues
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfoUtil.toChar
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfoUtil.toInt
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfoUtil.toUSPrivacyChar

/**
 * data class for storing advertising identifier parameters.
 */
data class AdvertisingInfo(
    val an: String? = null,
    val correlator: String? = null,
    val descriptionUrl: String? = null,
    val hl: String? = null,
    val idType: String? = "adid",
    val isLat: Boolean? = null,
    val iu: String? = null,
    val msid: String? = null,
    val npa: Boolean? = null,
    val paln: String? = null,
    val swid: String? = null,
    val ppid: String? = AdvertisingInfoUtil.formatPpid(swid),
    val rdid: String? = null,
    val scor: String? = null,
    val tfcd: Boolean? = null,
    val url: String? = descriptionUrl,
    val vpa: String? = null,
    val authenticationProvider: String? = null,
    val bundleId: String? = null,
    val deviceOs: String? = AdvertisingInfoUtil.deviceOs,
    val deviceType: String? = AdvertisingInfoUtil.deviceType,
    val fcap: String? = null,
    val isAutoPlay: Boolean? = null,
    val isMute: Boolean? = null,
    val nielsenAppId: String? = null,
    val nielsenDeviceGroup: String? = null,
    val platform: String? = null,
    val stitchingProvider: String? = null,
    val userLanguage: String? = null,
    val unid: String? = rdid,
    val videoDeliveryMethod: String? = null,
    val videoPlayerSize: Pair<Int, Int>? = null,
    val collectionId: String? = null,
    val playlistId: String? = null,
    val affiliate: String? = null,
    val privacyVersion: Int = 1,
    val privacyNotice: Boolean? = null,
    val privacyOptOut: Boolean? = null,
    val privacyLspaTransaction: Boolean? = null,
    val noAd: Boolean? = null,
    val userInfo: Map<String, String> = mapOf(),
    val adProvider: AdProvider = AdProvider.STANDARD,
    val adEnvironment: AdEnvironment = AdEnvironment.STANDARD,
    val playbackT: String? = null,
    val network: String? = null,
    val distributor: String? = null
) {
    // Builds the map with dotted "ad." keys. noad is passed as the raw Boolean, not through
    // toChar. us_privacy is always present because generateUsPrivacy never returns null.
    fun getDictionaryForShield(): Map<String, Any> {
        // Map plus lets entries on the right win on duplicate keys, so a userInfo entry such as
        // "ppid" replaces the built-in value. Because userInfo values are non-null Strings, such
        // an override can never be filtered out.
        return (
            mapOf<String, Any?>(
                "ad" to iu,
                "ad.is_lat" to isLat?.let { it.toInt() },
                "ad.idtype" to idType,
                "ad.rdid" to rdid,
                "ad.ppid" to ppid,
                "ad.description_url" to descriptionUrl,
                "ad.npa" to npa?.let { it.toInt() },
                "ad.paln" to paln,
                "ad.msid" to msid,
                "ad.an" to an,
                "ad.vpa" to vpa?.toInt(),
                "ad.url" to url,
                "authp" to authenticationProvider,
                "bundleId" to bundleId,
                "devOS" to deviceOs,
                "devType" to deviceType,
                "fcap" to fcap,
                "isAutoplay" to isAutoPlay?.let { it.toInt() },
                "isMute" to isMute?.let { it.toInt() },
                "nlsnAppID" to nielsenAppId,
                "nlsnDevGrp" to nielsenDeviceGroup,
                "plt" to platform,
                "swid" to swid,
                "unid" to unid,
                "vps" to formatVideoPlayerSize(videoPlayerSize),
                "us_privacy" to generateUsPrivacy(),
                "noad" to noAd
            ) + userInfo
        ).filterNotNullValues()
    }

    // Builds the map with short keys. swid is sent twice, as "swid" and "UID", and rdid is sent as
    // "devId".
    fun getDictionaryForAdEngine(): Map<String, Any> {
        // A mutable map is needed so the apply block can add "env" and "ads" before userInfo is
        // merged, which means userInfo can still override both keys.
        return (
            mutableMapOf<String, Any?>(
                "sect" to iu,
                "npa" to npa?.let { it.toInt() },
                "lat" to isLat?.let { it.toInt() },
                "hl" to hl,
                "idtype" to idType,
                "devId" to rdid,
                "ppid" to ppid,
                "app" to an,
                "bundle" to bundleId,
                "tfcd" to tfcd?.let { it.toInt() },
                "devOS" to deviceOs,
                "devType" to deviceType,
                "isAutoplay" to isAutoPlay?.let { it.toInt() },
                "isMute" to isMute?.let { it.toInt() },
                "plt" to platform,
                "swid" to swid,
                "unid" to unid,
                "vdm" to videoDeliveryMethod,
                "vps" to formatVideoPlayerSize(videoPlayerSize),
                "UID" to swid,
                "url" to url
            ).apply {
                // Only PROD and DEV produce a value. Any other environment, including the default
                // STANDARD, maps to null, so no "env" key is sent.
                this["env"] = when (adEnvironment) {
                    AdEnvironment.PROD -> "prod"
                    // The DEV environment is reported as "qa", not "dev".
                    AdEnvironment.DEV -> "qa"
                    else -> null
                }
                // For any other provider the "ads" key is never added, not even as a null entry.
                if (adProvider == AdProvider.GOOGLE_AD_MANAGER) this["ads"] = "google"
            } + userInfo
        ).filterNotNullValues()
    }

    // Builds the map with longer, spelled-out keys, such as "mvpd" for authenticationProvider and
    // "tracking" for isLat.
    fun getDictionaryForEntitlement(): Map<String, Any> {
        // video_type is always set: the ignore-case match sends "lv" for "LIVE" or "live", and
        // "lf" for anything else, including a null videoDeliveryMethod.
        return (
            mapOf<String, Any?>(
                "idType" to idType,
                "app_name" to an,
                "tracking" to isLat?.let { it.toInt() },
                "ad.paln" to paln,
                "mvpd" to authenticationProvider,
                "bundleId" to bundleId,
                "deviceOS" to deviceOs,
                "deviceType" to deviceType,
                "fcap" to fcap,
                "isAutoplay" to isAutoPlay?.let { it.toInt() },
                "nielsenAppId" to nielsenAppId,
                "unid" to unid,
                "vps" to formatVideoPlayerSize(videoPlayerSize),
                "video_type" to if (videoDeliveryMethod.equals("LIVE", true)) "lv" else "lf",
                "collection" to collectionId,
                "playlist_id" to playlistId,
                "affiliate" to affiliate,
                "us_privacy" to generateUsPrivacy(),
                "noad" to noAd?.let { it.toChar() }
            ) + userInfo
        ).filterNotNullValues()
    }

    // Builds the smallest map, with only five fields plus userInfo. deviceType defaults from
    // AdvertisingInfoUtil, so it is usually present even when the caller passes nothing.
    fun getDictionaryForImaBaseParams(): Map<String, Any> {
        return (
            mapOf<String, Any?>(
                "iu" to iu,
                "deviceType" to deviceType,
                "rdid" to rdid,
                "is_lat" to isLat?.let { it.toInt() },
                "ppid" to ppid
            ) + userInfo
        ).filterNotNullValues()
    }

    // Builds a map where beacTyp is a constant "csai" and rdid is sent under both "rdid" and
    // "d_id". The player size uses the key "vpd" here, while the other maps use "vps".
    fun getDictionaryForImaCustomParams(): Map<String, Any> {
        return (
            mapOf<String, Any?>(
                "lang" to hl,
                "vdm" to videoDeliveryMethod,
                "aff" to affiliate,
                "devOs" to deviceOs,
                "idType" to idType,
                "devType" to deviceType,
                "plt" to platform,
                "rdid" to rdid,
                "is_lat" to isLat?.let { it.toInt() },
                "ppid" to ppid,
                "swid" to swid,
                "unid" to unid,
                "bundleId" to bundleId,
                "beacTyp" to "csai",
                "isAutoplay" to isAutoPlay?.let { it.toInt() },
                "isMute" to isMute?.let { it.toInt() },
                "vpd" to formatVideoPlayerSize(videoPlayerSize),
                "d_id" to rdid,
                "noad" to noAd?.let { it.toChar() }
            ) + userInfo
        ).filterNotNullValues()
    }

    // Pair(640, 360) becomes "640x360". A null size returns null, so the size key is dropped from
    // every map.
    private fun formatVideoPlayerSize(playerSize: Pair<Int, Int>?): String? =
        playerSize?.let { "${it.first}x${it.second}" }

    // US Privacy string: version followed by the notice, opt-out and LSPA transaction flags.
    private fun generateUsPrivacy(): String = privacyVersion.toString() +
        privacyNotice.toUSPrivacyChar() +
        privacyOptOut.toUSPrivacyChar() +
        privacyLspaTransaction.toUSPrivacyChar()
}
