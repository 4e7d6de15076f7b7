/*
 * Ad environment choices, each carrying its lowercase string value.
 */
package com.evtetec.dtci.media.sessionManager.advertisingInfo

enum class AdEnvironment(val value: String) {
    STANDARD("default"),
    PROD("prod"),
    DEV("dev")
}
