package com.evtetec.media.common.error

/**
 * Defines the common error codes for the various errors that can occur.
 */

const val ERROR_CODE_UNKNOWN: String = "000"
/**
 * Kept as three-digit strings so the leading zeros are preserved.
 */
const val ERROR_CODE_NO_INTERNET: String = "001"
const val ERROR_CODE_INVALID_DATA_PROVIDED: String = "002"
