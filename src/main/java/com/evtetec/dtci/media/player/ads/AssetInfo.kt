/*
 * Describes one ad asset and decides whether it can be played or treated as interactive.
 */
package com.evtetec.dtci.media.player.ads

private val PLAYABLE_AD_FORMATS = listOf(Format.M3U8, Format.ULNK)
private const val INTERACTIVE_EXTENSION = ".js"

data class AssetInfo(

        val assetUrl: String? = null,
        val uplynkId: String? = null,
        val format: Format? = null,
        val assetType: AssetType? = null
) {

    fun getPlayable(): Boolean {
        // True for a non-blank URL in M3U8 or ULNK format, or a non-blank uplynkId on a VIDEO
        // asset; a null format fails the first test.
        return if (!assetUrl.isNullOrBlank() && PLAYABLE_AD_FORMATS.contains(format)) {
            true
        } else if (!uplynkId.isNullOrBlank() && (assetType == AssetType.VIDEO)) {
            true
        } else {
            false
        }

    }

    fun getInteractive(): Boolean {
        return assetUrl?.endsWith(INTERACTIVE_EXTENSION) == true || (format == Format.JS)
    }
}
