/*
 * Maps source type strings to fixed singletons plus a Custom case; convertToMediaItemSourceType
 * normalizes the input, and toString returns each case's name.
 */
package com.evtetec.dtci.media.datasource.model

sealed class MediaItemSourceType(private val name: String) {
    object Shield : MediaItemSourceType("SHIELD")
    object Entitlement : MediaItemSourceType("ENTITLEMENT")
    object DSS : MediaItemSourceType("DSS")
    object None : MediaItemSourceType("NONE")
    object ImaSession : MediaItemSourceType("IMASESSION")
    object Unknown : MediaItemSourceType("Unknown")
    /**
     * A data class, so two Custom values with the same name are equal.
     */
    data class Custom(val name: String) : MediaItemSourceType(name) {
        override fun toString(): String {
            return name
        }
    }

    companion object {
        const val TYPE_DSS = "DSS"
        const val TYPE_ENTITLEMENT = "ENTITLEMENT"
        const val TYPE_NONE = "NONE"
        const val TYPE_IMA_SESSION = "IMASESSION"
        const val TYPE_SHIELD = "SHIELD"
        @JvmStatic
        fun convertToMediaItemSourceType(value: String?): MediaItemSourceType {
            // Underscores are dropped and case is ignored before matching, so "ima_session" and
            // "ImaSession" both become IMASESSION and yield ImaSession.
            return when (value?.replace("_", "")?.uppercase()) {
                TYPE_SHIELD -> Shield
                TYPE_ENTITLEMENT -> Entitlement
                TYPE_DSS -> DSS
                TYPE_NONE -> None
                TYPE_IMA_SESSION -> ImaSession
                else -> {
                    // Unmatched non-empty input keeps its original spelling, so "hls" gives
                    // Custom("hls"); null or empty input gives Unknown.
                    if (!value.isNullOrEmpty()) {
                        Custom(value)
                    } else {
                        Unknown
                    }
                }
            }
        }
    }
    override fun toString(): String {
        return name
    }
}
