/*
 * Source variants parsed from strings, ignoring underscores and case.
 */
package com.evtetec.dtci.media.datasource.model

enum class MediaItemSourceVariant {
    SSAI_PREROLL;
    companion object {
        @JvmStatic
        fun convertToSourceVariant(value: String?): MediaItemSourceVariant? {
            val variant = value?.replace("_", "")
            // Null or unmatched input returns null; "ssaipreroll" matches SSAI_PREROLL.
            return values().firstOrNull { type ->
                type.name.replace("_", "").equals(variant, true)
            }
        }
    }
}
