package com.evtetec.model.core

enum class DownloadState {
    QUEUED,              // asset is queued for transfer
    INCOMPLETE_PAUSED,    // asset is incomplete and may restart transferring in the future
    INCOMPLETE_EXECUTING, // asset is incomplete and actively updating its transfer progress
    COMPLETE_ERROR,       // asset has an unrecoverable error
    COMPLETE_SUCCESS,     // asset has transferred completely with no errors
    ;

    /**
     * True only while queued or executing; a paused download counts as inactive.
     */
    val active: Boolean
        get() {
            return when (this) {
                QUEUED, INCOMPLETE_EXECUTING -> true
                else -> false
            }
        }
    /**
     * INCOMPLETE_PAUSED is the only state that is neither active nor terminal.
     */
    val terminal: Boolean
        get() {
            return when (this) {
                COMPLETE_SUCCESS, COMPLETE_ERROR -> true
                else -> false
            }
        }
}
