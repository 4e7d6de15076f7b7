/*
 * Ad provider choices, each carrying its short string identifier.
 */
package com.evtetec.dtci.media.sessionManager.advertisingInfo

enum class AdProvider(val value: String) {
    STANDARD("standard"),
    GOOGLE_AD_MANAGER("gam")
}
