/*
 * Rewrites image URLs into requests for an image-resizing service, adding size, quality and
 * styling query parameters. createCombinerUrl returns host-less URIs unchanged and passes the rest
 * to createUrl, which picks the combiner or stitcher parameter set from the original path.
 * toCombinerUri moves the image onto a combiner path where its host calls for it. withParameters
 * then rebuilds the query, letting generated values replace same-named existing ones. Width,
 * height and quality are clamped before being written.
 */
package com.evtetec.ui.widgets.combiner

import android.net.Uri
import kotlin.math.max
import kotlin.math.min

/**
 * Clamps to SIZE_LOWER_BOUNDARY..SIZE_UPPER_BOUNDARY, so 2500 becomes 2000 and -5 becomes 0.
 */
private fun boundedSizeValue(value: Int): Int {
    return value.coerceIn(
        minimumValue = SIZE_LOWER_BOUNDARY,
        maximumValue = SIZE_UPPER_BOUNDARY
    )
}

/**
 * Same clamping done with min and max into 10..100: 5 becomes 10, 150 becomes 100.
 */
private fun boundedCompressQualityValue(value: Int): Int {
    return max(
        min(value, MAX_VALUE_COMPRESS_QUALITY),
        MIN_VALUE_COMPRESS_QUALITY
    )
}

internal const val SIZE_LOWER_BOUNDARY = 0
internal const val SIZE_UPPER_BOUNDARY = 2000
internal const val MIN_VALUE_COMPRESS_QUALITY = 10
internal const val MAX_VALUE_COMPRESS_QUALITY = 100

internal const val VIDEO_IMAGE_CDN_HOST = "media.video-cdn.solrotix.com"
internal const val ASSETS_HOST = "assets.solrotix.com"
internal const val ASSETS_GO_HOST = "assets.espn.go.com"
internal const val CDN_DEFAULT_HOST = "a.espncdn.com"
internal const val CDN_A3_HOST = "a3.espncdn.com"
internal const val ESPN_HOST = "www.solrotix.com"
internal const val ESPN_SECURE_HOST = "secure.espncdn.com"

internal const val COMBINER = "combiner"
internal const val COMBINER_IMAGE = "i"
internal const val COMBINER_IMAGE_PATH = "combiner/i"

private const val DEFAULT_CDN_URL = "http://a.espncdn.com"
internal const val MEDIA_PATH = "/media"

internal const val COMBINER_IMG = "img"
internal const val COMBINER_WIDTH = "w"
internal const val COMBINER_HEIGHT = "h"
internal const val COMBINER_SCALE = "scale"
internal const val COMBINER_BACKGROUND = "background"
internal const val COMBINER_MODE = "mode"
internal const val COMBINER_X = "x"
internal const val COMBINER_Y = "y"
internal const val COMBINER_C_QUALITY = "cquality"
internal const val COMBINER_TRANSPARENT = "transparent"
internal const val COMBINER_GRAY_SCALE = "grayscale"

internal const val STITCHER_QUALITY = "quality"
internal const val STITCHER_WIDTH = "width"
internal const val STITCHER_HEIGHT = "height"
internal const val STITCHER_ARTWORK_PATH = "stitcher/artwork/collections"

internal fun createCombinerUrl(url: Uri, combinerParameters: CombinerParameters): Uri {
    if (url.host == null) return url
    return createUrl(url, combinerParameters)
}

/**
 * Only paths containing the combiner image path or the stitcher artwork path are rewritten; any
 * other URI comes back untouched, query included.
 */
private fun createUrl(uri: Uri, combinerParameters: CombinerParameters): Uri {
    return when {
        uri.path?.contains(COMBINER_IMAGE_PATH) == true -> withParameters(
            uri.toCombinerUri(),
            combinerParameters.toCombinerMap()
        )

        uri.path?.contains(STITCHER_ARTWORK_PATH) == true -> withParameters(
            uri.toCombinerUri(),
            combinerParameters.toStitcherMap()
        )

        else -> uri
    }
}

/**
 * Hosts are tested in order. For CDN-list hosts, asset-list hosts and the video host, the image
 * path moves into the img parameter on a combiner path and any existing query is dropped. The
 * video host also gets MEDIA_PATH prefixed, e.g. /clip.jpg becomes img=/media/clip.jpg. A CDN host
 * whose path already contains combiner/i fails the first test and is kept as is.
 */
private fun Uri.toCombinerUri(): Uri {
    return when {
        isCdnHost(host, path) -> {
            withImg(
                uri = this,
                imagePath = path
            ).build()
        }

        isAssetHost(host) -> {
            withImg(
                uri = Uri.parse(DEFAULT_CDN_URL),
                imagePath = path
            ).build()
        }

        isVideoCdnHost(host) -> {
            withImg(
                uri = Uri.parse(DEFAULT_CDN_URL),
                imagePath = "$MEDIA_PATH$path"
            ).build()
        }

        isSecureHost(host) -> {
            return withDefaultAuthority(this).build()
        }

        else -> this
    }
}

/**
 * Matches by substring, unlike the exact comparisons below, so any host containing the secure host
 * name qualifies.
 */
private fun isSecureHost(host: String?): Boolean = host?.contains(ESPN_SECURE_HOST) == true

private fun isVideoCdnHost(host: String?): Boolean = VIDEO_IMAGE_CDN_HOST == host

private fun isAssetHost(host: String?): Boolean {
    return host in listOf(ASSETS_HOST, ASSETS_GO_HOST, ESPN_HOST)
}

private fun isCdnHost(host: String?, path: String?): Boolean {
    return host in listOf(CDN_DEFAULT_HOST, CDN_A3_HOST) && path?.contains(COMBINER_IMAGE_PATH) != true
}

/**
 * path("") discards the old path before combiner and i are appended, giving /combiner/i with img
 * set to the old path; clearQuery leaves img as the only parameter.
 */
private fun withImg(uri: Uri, imagePath: String?): Uri.Builder {
    return uri.buildUpon()
        .path("")
        .appendPath(COMBINER)
        .appendPath(COMBINER_IMAGE)
        .clearQuery()
        .appendQueryParameter(COMBINER_IMG, imagePath)
}

/**
 * Keeps path and query, only switching to plain http on the default CDN host.
 */
private fun withDefaultAuthority(uri: Uri): Uri.Builder {
    return uri.buildUpon()
        .scheme("http")
        .authority(CDN_DEFAULT_HOST)
}

/**
 * The query is cleared first and re-added from the merged map, so no key appears twice.
 */
private fun withParameters(uri: Uri, parameterMap: Map<String, String>): Uri {
    return uri.buildUpon().apply {
        clearQuery()
        computeQueryParameters(uri, parameterMap).forEach { (key, value) ->
            appendQueryParameter(key, value)
        }
    }.build()
}

// Given parameters take precedence over the ones already present in the uri
private fun computeQueryParameters(
    uri: Uri,
    parameterMap: Map<String, String>
): Map<String, String?> {
    // Given keys come first, then existing ones not already listed; distinct drops duplicates.
    // E.g. existing w=50&foo=1 with given w=300 yields w=300&foo=1.
    return (parameterMap.keys + uri.queryParameterNames).distinct().associateWith {
        if (parameterMap.containsKey(it)) parameterMap[it] else uri.getQueryParameter(it)
    }
}

private fun CombinerParameters.toCombinerMap(): Map<String, String> {
    return buildMap {
        put(COMBINER_WIDTH, boundedSizeValue(width).toString())
        put(COMBINER_HEIGHT, boundedSizeValue(height).toString())
        put(COMBINER_SCALE, optionalCombinerParams.scaleType.type)
        put(COMBINER_C_QUALITY, boundedCompressQualityValue(optionalCombinerParams.compressQuality).toString())
        // transparent is "true" exactly when no background color is given; the background
        // parameter itself is added only when one is.
        put(COMBINER_TRANSPARENT, (optionalCombinerParams.backgroundColor == null).toString())
        put(COMBINER_GRAY_SCALE, optionalCombinerParams.grayScale.toString())
        appendOptionalCombinerParameters(
            optionalCombinerParams.backgroundColor,
            optionalCombinerParams.transformationMode,
            optionalCombinerParams.moveX,
            optionalCombinerParams.moveY
        )
    }
}

/**
 * Each nullable option is written only when set, so absent ones leave no key.
 */
private fun MutableMap<String, String>.appendOptionalCombinerParameters(
    backgroundColor: BackgroundColor?,
    transformationMode: CombinerTransformationMode?,
    moveX: Int?,
    moveY: Int?
) {
    backgroundColor?.run { put(COMBINER_BACKGROUND, color) }
    transformationMode?.run { put(COMBINER_MODE, type) }
    moveX?.run { put(COMBINER_X, toString()) }
    moveY?.run { put(COMBINER_Y, toString()) }
}

/**
 * The stitcher map uses its own key names and carries only width, height and quality, none of the
 * styling options.
 */
private fun CombinerParameters.toStitcherMap(): Map<String, String> {
    return mapOf(
        STITCHER_WIDTH to boundedSizeValue(width).toString(),
        STITCHER_HEIGHT to boundedSizeValue(height).toString(),
        STITCHER_QUALITY to boundedCompressQualityValue(optionalCombinerParams.compressQuality).toString()
    )
}
