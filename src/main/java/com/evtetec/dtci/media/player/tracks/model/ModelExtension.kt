/*
 * Converts walkman audio and text tracks into player BaseTrack models, copying name, language and
 * mime type and deriving a display name. Both converters share createTrackDisplayName, which
 * renders the language tag in regionPrimaryLanguage, defaulting to English.
 */
package com.evtetec.dtci.media.player.tracks.model

import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.dtci.media.player.model.BaseTrack
import com.evtetec.dtci.media.player.model.offTextTrack
import java.util.Locale

private const val EN = "en"
private const val CEA = "cea"
private const val CC = "(CC)"
private const val OFF = "Off"
private const val UNKNOWN = "UNKNOWN"

fun AudioTrack.toPlayerAudioTrack(regionPrimaryLanguage: String? = null) = BaseTrack.AudioTrack(
    name = this.name,
    language = this.language,
    mimeType = this.mimeType,
    displayName = createTrackDisplayName(this.language, this.mimeType, regionPrimaryLanguage)
)

fun TextTrack.toPlayerTextTrack(regionPrimaryLanguage: String? = null): BaseTrack.TextTrack {
    return BaseTrack.TextTrack(
        name = this.name,
        language = this.language,
        mimeType = this.mimeType,
        displayName = createTrackDisplayName(this.language, this.mimeType, regionPrimaryLanguage)
    )
}

private fun createTrackDisplayName(language: String?, mimeType: String?, regionPrimaryLanguage: String?): String {
    // A null or empty language falls through to UNKNOWN.
    return language?.takeIf { it.isNotEmpty() }?.let {
        // For example, tag "fr" with no region language gives "French"; this name is built even
        // when the track turns out to be the off track.
        val localizedLanguage = Locale.forLanguageTag(language).getDisplayLanguage(Locale(regionPrimaryLanguage ?: EN))

        // This return exits createTrackDisplayName directly from the inline let; the Off test is
        // checked before the caption test, so the off track never gets "(CC)".
        return when {
            language == offTextTrack.language -> OFF
            isClosedCaption(mimeType) -> closedCaptionFormat(localizedLanguage)
            else -> localizedLanguage
        }

    } ?: UNKNOWN
}

private fun closedCaptionFormat(name: String) = "$name $CC"

private fun isClosedCaption(mimeType: String?): Boolean = mimeType?.let {
    it.contains(CEA)
} ?: false
