/*
 * Pairs each ads error with a numeric code and a readable message, separating empty-field errors
 * from unsupported-value errors for asset, format and type.
 */
package com.evtetec.dtci.media.player.error

/**
 * Enumeration of the various ads error codes and their respective strings.
 */
enum class AdsErrorCode(val code: Int, val message: String) {
    EMPTY_AD_ASSET(EMPTY_AD_ASSET_CODE, "Ad Asset is Empty"),
    EMPTY_AD_FORMAT(EMPTY_AD_FORMAT_CODE, "Ad Format is Empty"),
    EMPTY_AD_TYPE(EMPTY_AD_TYPE_CODE, "Ad Type is Empty"),
    INVALID_AD_ASSET(INVALID_AD_ASSET_CODE, "Unsupported Ad: Invalid Asset"),
    INVALID_AD_FORMAT(INVALID_AD_FORMAT_CODE, "Unsupported Ad: Invalid Format"),
    INVALID_AD_TYPE(INVALID_AD_TYPE_CODE, "Unsupported Ad: Invalid Type");
}

/**
 * These private constants run from 14 to 19 in the same order as the enum entries, so other files
 * read a code only through AdsErrorCode.code.
 */
private const val EMPTY_AD_ASSET_CODE = 14
private const val EMPTY_AD_FORMAT_CODE = 15
private const val EMPTY_AD_TYPE_CODE = 16
private const val INVALID_AD_ASSET_CODE = 17
private const val INVALID_AD_FORMAT_CODE = 18
private const val INVALID_AD_TYPE_CODE = 19
