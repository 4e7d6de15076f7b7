/*
 * String constants for the unsupported-session error code and the playback session component tag.
 */
package com.evtetec.dtci.media.sessionManager.error

const val ERROR_CODE_UNSUPPORTED_SESSION = "1000"
const val COMPONENT_PLAYBACK_SESSION = "PS"
