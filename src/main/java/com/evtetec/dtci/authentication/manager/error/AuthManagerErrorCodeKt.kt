@file:JvmName("AuthManagerErrorCodeKt")

package com.evtetec.dtci.authentication.manager.error

/**
 * UNEXPECTED_ERROR_CODE : An unexpected exception occurred during an operation.
 */
private const val UNEXPECTED_ERROR_CODE = 0

/**
 * IDENTITY_REQUIRED_CODE : Resource requires an identity and no user is active.
 */
private const val IDENTITY_REQUIRED_CODE = 1

/**
 * AUTHENTICATION_REQUIRED_CODE : Resource requires an authenticated user but the active user is unauthenticated.
 */
private const val AUTHENTICATION_REQUIRED_CODE = 2

/**
 * NOT_ENTITLED_CODE : Resource requires an entitlement not present on the current user.
 */
private const val NOT_ENTITLED_CODE = 3

/**
 * CONCURRENCY_LIMIT_CODE : Resource requires an entitlement, and current user is over the concurrent stream limit.
 */
private const val CONCURRENCY_LIMIT_CODE = 4

/**
 * PARENTAL_RESTRICTIONS_CODE : The current user does not meet the parental restrictions for the resource.
 */
private const val PARENTAL_RESTRICTIONS_CODE = 5

/**
 * GEOLOCATION_NOT_ALLOWED_CODE : Geo location for current user is not allowed for the resource.
 */
private const val GEOLOCATION_NOT_ALLOWED_CODE = 8

/**
 * RESOURCE_IS_NULL_OR_EMPTY_CODE : Resource IS NULL OR EMPTY.
 */
private const val RESOURCE_IS_NULL_OR_EMPTY_CODE = 9
