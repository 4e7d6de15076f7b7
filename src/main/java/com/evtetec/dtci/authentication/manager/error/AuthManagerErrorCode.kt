package com.evtetec.dtci.authentication.manager.error

/**
 * Error codes whose value ends the AuthManagerException.instrumentationCode.
 */
enum class AuthManagerErrorCode(val code: Int) {
    /**
     * An unexpected exception occurred during an operation.
     */
    UNEXPECTED_ERROR(0),

    /**
     * Resource requires an identity and no user is active.
     */
    IDENTITY_REQUIRED(1),

    /**
     * Resource requires an authenticated user but the active user is unauthenticated.
     */
    AUTHENTICATION_REQUIRED(2),

    /**
     * Resource requires an entitlement not present on the current user.
     */
    NOT_ENTITLED(3),

    /**
     * Resource requires an entitlement, and current user is over the concurrent stream limit.
     */
    CONCURRENCY_LIMIT_REACHED(4),

    /**
     * The current user does not meet the parental restrictions for the resource.
     */
    PARENTAL_RESTRICTIONS(5),

    /**
     * Geo location for current user is not allowed for the resource.
     */
    GEOLOCATION_NOT_ALLOWED(8),

    /**
     * Resource IS NULL OR EMPTY.
     */
    RESOURCE_IS_NULL_OR_EMPTY(9)
}
