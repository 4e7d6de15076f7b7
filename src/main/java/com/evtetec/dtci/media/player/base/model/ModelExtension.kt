package com.evtetec.dtci.media.player.base.model

import com.evtetec.datg.walkman.model.AssetInfo as WalkmanAssetInfo
import com.evtetec.datg.walkman.model.Metadata as WalkmanMetadata
import com.evtetec.dtci.media.player.ads.AdBreak
import com.evtetec.dtci.media.player.ads.AdInfo
import com.evtetec.dtci.media.player.model.AssetInfo as BaseAssetInfo
import com.evtetec.dtci.media.player.model.Metadata
import com.evtetec.media.plugin.model.AdBreakData
import com.evtetec.media.plugin.model.AdData

/**
 * Converts an instance of [WalkmanMetadata] to the generic media player [Metadata] object.
 */
internal fun WalkmanMetadata.toPlayerMetadata(): Metadata {

    // A null assetInfo stays null rather than becoming an empty object.
    return Metadata(assetId, ray, sliceIndex, assetInfo?.toPlayerAssetInfo())
}

/**
 * Converts an instance of [WalkmanAssetInfo] to the generic media player [BaseAssetInfo] object.
 */
internal fun WalkmanAssetInfo.toPlayerAssetInfo(): BaseAssetInfo {
    // Arguments are positional, so their order must track the BaseAssetInfo constructor parameters
    // exactly.
    return with(this) { BaseAssetInfo(isAudioOnly, isAd, error, tvRating, movieRating, ratingFlags,
            maxSlice, sliceDuration, duration, thumbnailPrefix, ownerId, assetDescription, assetId) }
}

/**
 * Extension method converting an AdBreak to an AdBreakData
 */
internal fun AdBreak.toAdBreakData(): AdBreakData {
    return AdBreakData(id, duration)
}

/**
 * Extension method converting an AdInfo to an AdData
 */
internal fun AdInfo.toAdData(): AdData {
    // Id and duration come from the nested ad; the position fields describe its place within the
    // break.
    return AdData(ad.id, ad.duration, index, adBreakIndex, adBreakSize, adRollType)
}
