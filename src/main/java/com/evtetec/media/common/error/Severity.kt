package com.evtetec.media.common.error

/**
 * These values represent the various levels of severity that can
 * exist for media errors.
 */

enum class Severity {
    WARNING,
    FAILURE;

    /**
     * WARNING includes every severity; FAILURE includes only FAILURE.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun includes(other: Severity): Boolean =
        this != FAILURE || other != WARNING
}
