/*
 * Lists known ad formats, each paired with its lowercase string form, with UNKNOWN for anything
 * else.
 */
package com.evtetec.dtci.media.player.ads

enum class Format constructor(val value: String) {
    M3U8("m3u8"),
    ULNK("ulnk"),
    JS("js"),
    HTML("html"),
    PNG("png"),
    JPEG("jpeg"),
    JPG("jpg"),
    UNKNOWN("Unknown Format");

    companion object {
        @JvmStatic
        fun parseFormat(format: String?): Format {
            // Comparison ignores case, so "M3U8" gives M3U8; null or unmatched text falls through
            // to UNKNOWN.
            return values().find { it.value.equals(format, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
