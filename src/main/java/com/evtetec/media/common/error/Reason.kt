/*
 * Defines the fixed set of playback failure reasons, each pairing a camelCase title with a numeric
 * code taken from the private constants at the end of the file. Most entries also carry a
 * user-facing message. The remaining entries leave it null. Codes run from 0 to 15 in declaration
 * order, but each is set explicitly rather than taken from the ordinal, so reordering entries does
 * not change any code. MediaException embeds the code in its instrumentationCode.
 */
package com.evtetec.media.common.error

/**
 * An enumeration representing the reasons why a media may not be
 * playing back content.
 * <p/>
 * These general reasons provide a high-level description of the error
 * that may have occurred during the course of working with the SDK. Each
 * reason has a code and a message. The code is typically used in code
 * and the message is what can be displayed in the UI.
 */

enum class Reason(val title: String, val code: Int, val message: String? = null) {
    /**
     * With the default segment, MediaException builds an instrumentationCode of "A-PE-0
     * component-feature-errorCode" for this reason.
     */
    UNEXPECTED_ERROR(
        title = "unexpectedError",
        code = UNEXPECTED_ERROR_CODE,
        message = "There's a problem playing this video."
    ),
    /**
     * No message is given, so message is null and callers must supply their own text.
     */
    IDENTITY_REQUIRED(
        title = "identityRequired",
        code = IDENTITY_REQUIRED_CODE
    ),
    /**
     * As with IDENTITY_REQUIRED, message is null.
     */
    AUTHENTICATION_REQUIRED(
        title = "authenticationRequired",
        code = AUTHENTICATION_REQUIRED_CODE
    ),
    /**
     * Message is null here too.
     */
    NOT_ENTITLED(
        title = "notEntitled",
        code = NOT_ENTITLED_CODE
    ),
    /**
     * Message is null here too.
     */
    CONCURRENCY_LIMIT_REACHED(
        title = "concurrencyLimitReached",
        code = CONCURRENCY_LIMIT_CODE
    ),
    PARENTAL_RESTRICTIONS(
        title = "parentalRestrictions",
        code = PARENTAL_RESTRICTIONS_CODE,
        message = "Your Parental Control settings do not allow you to view this content."
    ),
    /**
     * Shares its message with GEOLOCATION_ACQUISITION_ERROR, so only the title or code tells them
     * apart.
     */
    GEOLOCATION_REQUIRED(
        title = "geolocationRequired",
        code = GEOLOCATION_REQUIRED_CODE,
        message = "There appears to be a problem with your network setup. Please contact customer support for assistance."
    ),
    GEOLOCATION_ACQUISITION_ERROR(
        title = "geolocationAcquisitionError",
        code = GEOLOCATION_ACQUISITION_CODE,
        message = "There appears to be a problem with your network setup. Please contact customer support for assistance."
    ),
    GEOLOCATION_NOT_ALLOWED(
        title = "geolocationNotAllowed",
        code = GEOLOCATION_NOT_ALLOWED_CODE,
        message = "This content is currently not available in your area. If you believe you are in a supported location, please contact us via the in-app feedback form under Help."
    ),
    /**
     * Shares its message with MEDIA_UNAVAILABLE.
     */
    INVALID_MEDIA(
        title = "invalidMedia",
        code = INVALID_MEDIA_CODE,
        message = "The content you requested was not found."
    ),
    MEDIA_UNAVAILABLE(
        title = "mediaUnavailable",
        code = MEDIA_UNAVAILABLE_CODE,
        message = "The content you requested was not found."
    ),
    /**
     * Shares its message with UNEXPECTED_ERROR.
     */
    TEMPORARILY_UNAVAILABLE(
        title = "temporarilyUnavailable",
        code = TEMPORARILY_UNAVAILABLE_CODE,
        message = "There's a problem playing this video."
    ),
    NETWORK_CONNECTION(
        title = "networkConnection",
        code = NETWORK_CONNECTION_CODE,
        message = "Slow or no internet connection detected. Please check your connection and try again."
    ),
    UNSUPPORTED_DRM(
        title = "unsupportedDRM",
        code = UNSUPPORTED_DRM_CODE,
        message = "Unfortunately, the device you are using does not meet our content protection standards. If you feel you have received this message in error, contact customer support for assistance."
    ),
    REQUIRES_LBS(
        title = "requiresLBS",
        code = REQUIRES_LBS_CODE,
        message = "To watch live, you must enable location detection so we can determine live TV availability in your area. Go to app settings to allow."
    ),
    RESOURCE_IS_NULL_OR_EMPTY(
        title = "resourceIsNullOrEmpty",
        code = RESOURCE_IS_NULL_OR_EMPTY_CODE,
        message = "mrss resource string must not be empty or null in order to authorize for content."
    )
}

/**
 * These top-level private constants are visible only in this file, yet the enum entries above can
 * use them because top-level declarations resolve regardless of order.
 */
private const val UNEXPECTED_ERROR_CODE = 0
private const val IDENTITY_REQUIRED_CODE = 1
private const val AUTHENTICATION_REQUIRED_CODE = 2
private const val NOT_ENTITLED_CODE = 3
private const val CONCURRENCY_LIMIT_CODE = 4
private const val PARENTAL_RESTRICTIONS_CODE = 5
private const val GEOLOCATION_REQUIRED_CODE = 6
private const val GEOLOCATION_ACQUISITION_CODE = 7
private const val GEOLOCATION_NOT_ALLOWED_CODE = 8
private const val INVALID_MEDIA_CODE = 9
private const val MEDIA_UNAVAILABLE_CODE = 10
private const val TEMPORARILY_UNAVAILABLE_CODE = 11
private const val NETWORK_CONNECTION_CODE = 12
private const val UNSUPPORTED_DRM_CODE = 13
private const val REQUIRES_LBS_CODE = 14
/**
 * Nothing checks that codes are unique, so a new reason needs its own new value here.
 */
private const val RESOURCE_IS_NULL_OR_EMPTY_CODE = 15
