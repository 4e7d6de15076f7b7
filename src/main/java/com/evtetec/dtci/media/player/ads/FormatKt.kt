/*
 * Declares private file-level string constants whose text equals the values of the Format entries.
 */
package com.evtetec.dtci.media.player.ads

private const val FORMAT_M3U8 = "m3u8"
private const val FORMAT_ULNK = "ulnk"
private const val FORMAT_JS = "js"
private const val FORMAT_HTML = "html"
private const val FORMAT_PNG = "png"
private const val FORMAT_JPEG = "jpeg"
private const val FORMAT_JPG = "jpg"
