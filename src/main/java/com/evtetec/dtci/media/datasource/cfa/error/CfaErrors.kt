/*
 * Builds MediaException values for the CFA data source, tagged with the fixed "MI" string and the
 * "CFA" feature name, and maps any thrown error onto one. toCfaException checks connectivity
 * first: offline always gives NETWORK_CONNECTION with code "001". Otherwise the HTTP status, if
 * the throwable is an HttpException, picks the reason and becomes the error code.
 */
package com.evtetec.dtci.media.datasource.cfa.error

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import retrofit2.HttpException

const val FEATURE_DATA_SOURCE_CFA = "CFA"

/**
 * Helper functions for creating MediaException objects for errors in the CFA data source.
 */

fun createCfaException(
    reason: Reason,
    message: String? = null,
    errorCode: String = "000",
    cause: Throwable? = null
) = MediaException(reason, "MI", FEATURE_DATA_SOURCE_CFA, errorCode, message, cause)

fun Throwable.toCfaException(
    internetConnected: Boolean
): MediaException {
    return if (!internetConnected) {
        createCfaException(
            reason = Reason.NETWORK_CONNECTION,
            message = message,
            errorCode = "001",
            cause = this
        )
    } else {
        val httpException = this as? HttpException
        val statusCode = httpException?.code()
        // For example, 403 gives NOT_ENTITLED with code "403", while a non-HTTP throwable has a
        // null status and yields UNEXPECTED_ERROR with "000".
        val reason = when (statusCode) {
            403 -> Reason.NOT_ENTITLED
            401 -> Reason.AUTHENTICATION_REQUIRED
            404 -> Reason.INVALID_MEDIA
            else -> Reason.UNEXPECTED_ERROR
        }
        createCfaException(
            reason = reason,
            message = message,
            errorCode = statusCode?.toString() ?: "000",
            cause = this
        )
    }
}
