/*
 * Defines the fixed set of error codes the program reports. Each code holds a short numeric
 * string, grouped by range: player, HTTP status, webservice, account and access, ad, affiliate,
 * DRM and renderer, and TV provider. toString returns that string rather than the constant's name.
 * fromResponseCode reverses it by scanning the constants for an exact string match.
 */
package com.evtetec.datg.groot.InstrumentationCode

/**
 * The code string is private, so toString is the only way to read it; the name property still
 * gives the constant name, e.g. NOT_FOUND.name is "NOT_FOUND" while NOT_FOUND.toString() is "404".
 */
enum class ErrorCode(private val value: String) {

    // Player errors
    DEFAULT("000"), // Default to not set yet
    /**
     * Codes keep their leading zeros as strings, so a lookup must pass "010"; passing "10" finds
     * nothing.
     */
    VOD_GENERIC_ERROR("010"),
    LIVE_GENERIC_ERROR("011"),
    AUDIO_FOCUS_ERROR("012"),
    VIDEO_AVAILABILITY_ERROR("013"),
    EXTERNAL_DISPLAY_NOT_SUPPORTED("014"),
    CHROMECAST_SESSION_ERROR("015"),

    // Standard status code errors
    BAD_REQUEST("400"),
    /**
     * HTTP statuses are held as strings, so an integer status such as 404 has to be turned into
     * "404" before fromResponseCode can match it.
     */
    UNAUTHORIZED("401"),
    FORBIDDEN("403"),
    NOT_FOUND("404"),
    METHOD_NOT_ALLOWED("405"),
    NOT_ACCEPTABLE("406"),
    TIMEOUT("408"),
    CONFLICT("409"),
    GONE("410"),
    LENGTH_REQUIRED("411"),
    PRECONDITION_FAILED("412"),
    ENTITY_TOO_LARGE("413"),
    URI_TOO_LONG("414"),
    UNSUPPORTED_MEDIA_TYPE("415"),
    RANGE_NOT_SATISFIABLE("416"),
    EXPECTATION_FAILED("417"),
    INTERNAL_SERVER_ERROR("500"),
    NOT_IMPLEMENTED("501"),
    BAD_GATEWAY("502"),
    SERVICE_UNAVAILABLE("503"),
    GATEWAY_TIMEOUT("504"),
    HTTP_VERSION_NOT_SUPPORTED("505"),

    // Custom Errors
    INVALID_PARAMS("600"),          // Missing a needed parameter input by the  application

    // Webservice Errors
    NO_WEBSERVICE("601"),
    CONFIG_NOT_INITIALIZED("602"),
    JSON_PARSING("603"),
    IO("604"),
    JSON_SERIALIZING("605"),
    GEO_OUT_OF_COUNTRY("606"),
    GEO_PROXY("607"),
    GEO_OUTSIDE_AFFILIATE_ERROR("608"),
    EMPTY_RESPONSE("609"),
    RESET_PIN_REQUEST_FAILED("610"),

    NO_CHANNEL_AVAILABLE("700"),
    AUTHORIZATION_EXPIRED("701"),
    AUTHORIZATION_FAILED("702"),
    ENTITLEMENT_FAILED("703"),
    TOKEN_REQUEST_FAILED("704"),
    AUTHENTICATION_CANCELED("705"),
    REGISTRATION_CODE_UNAVAILABLE("706"),
    ADOBE_ERROR("707"),
    NAVIGATE_TO_URL_UNAVAILABLE("708"),
    CONCURRENCY_MONITORING_ADOBE_UNREACHABLE("710"),
    CONCURRENCY_MONITORING_USER_NOT_ALLOWED("711"),
    CONCURRENCY_MONITORING_USER_KICKED_OUT("712"),
    NO_DISTRIBUTORS_AVAILABLE("715"),
    NO_AFFILIATES_AVAILABLE("716"),
    NO_CHANNELS_AVAILABLE("717"),
    DRM_ENCODING_INVALID("718"),
    MIRRORING_RESTRICTED("719"),
    AD_SKIP_TIMEOUT("720"),
    ONE_ID_MISSING_CONFIGURATION_PARAMS("723"),
    ONE_ID_INVALID_CSS_OVERRIDE_URL("724"),
    ONE_ID_FORCE_LOGOUT("725"),
    ONE_ID_REFRESH_GUEST_DATA("726"),
    ONE_ID_REFRESH_ONE_ID_TOKEN("727"),
    ONE_ID_MISSING_API_KEY("728"),
    ONE_ID_API_KEY_RATE_LIMITED("730"),
    ONE_ID_INVALID_CLIENT_ID_OR_ENVIRONMENT("731"),
    ONE_ID_SYSTEM_UNAVAILABLE("732"),
    ONE_ID_GUEST_GATED("733"),
    ONE_ID_GATED_PENDING_EMAIL_VERIFICATION("734"),
    ONE_ID_UNABLE_TO_AUTHENTICATE("735"),
    ONE_ID_INVALID_TOKENS("736"),
    ONE_ID_INVALID_PROFILE_ID("737"),
    ONE_ID_CONTACT_CUSTOMER_SERVICE("738"),
    NOT_AUTHENTICATED("739"),
    NOT_ENTITLED("740"),
    JAVASCRIPT_ERROR("741"),
    PREAUTHORIZED_RESOURCES_FAILURE("742"),
    PD_INVALID_PARAMETERS("751"),
    INVALID_API_KEY("752"),
    INVALID_DEVICE_TOKEN("753"),
    INVALID_LOGIN_TOKEN("754"),
    USER_EXPIRED("755"),
    USER_HAS_NO_ACCESS_CREDENTIALS("756"),
    INVALID_PROFILE("757"),
    NO_EVENT_AVAILABLE("763"),

    // Ad errors
    INVALID_AD_TYPE("800"),
    INVALID_AD_FORMAT("801"),
    INVALID_AD_ASSET("802"),
    INVALID_START_POSITION("803"),
    EMPTY_AD_TYPE("804"),
    EMPTY_AD_FORMAT("805"),
    EMPTY_AD_ASSET("806"),

    // Affiliate errors
    UNSUPPORTED_AFFILIATE("1038"),
    UNSUPPORTED_MVPD("1039"),

    // DRM Error
    DRM("1115"),
    // Renderer errors
    RENDERER_ERROR("1116"),

    // TV Provider Errors
    APP_DEVICE_CHECK_FAILED("2000"),
    USER_ACCESS_CHECK_FAILED("2001"),
    PARENTAL_CONTROL_BLOCKED("2002"),
    INVALID_PARENTAL_CONTROL_PIN("2003"),
    CONCURRENCY_MONITORING_LIMIT("2004");

    override fun toString(): String {
        return value
    }

    companion object {
        // Finds the error code whose value matches the given response code, or null if none does
        @JvmStatic
        fun fromResponseCode(responseCode: String): ErrorCode? {
            // Checks each constant in declaration order; since no two constants here share a code,
            // the first match is the only one, and matching is exact string equality with no
            // trimming.
            for (e in values()) {
                if (e.toString() == responseCode) {
                    return e
                }
            }
            // Reached for any string not listed, including unused numbers inside a range such as
            // "709" or "729".
            return null
        }
    }
}
