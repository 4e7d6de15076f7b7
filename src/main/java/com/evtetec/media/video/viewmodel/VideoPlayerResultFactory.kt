package com.evtetec.media.video.viewmodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.evtetec.helper.app.ColorHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.appendBoldColor
import com.evtetec.helper.app.appendSpace
import com.evtetec.helper.app.dateWithTimeZone
import com.evtetec.media.common.error.Reason
import com.evtetec.media.common.error.mediaExceptionCause
import com.evtetec.media.player.PlayerErrorType
import com.evtetec.media.video.R
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Thumbnail
import com.evtetec.model.media.Video

import java.text.ParseException

internal fun Video.toMetadataUpdate(
    stringHelper: StringHelper,
    colorHelper: ColorHelper,
    populateMeteringData: Boolean = true,
    bookmarkState: BookmarkState = BookmarkState.NOT_AVAILABLE,
): VideoPlayerResult.MetadataUpdate {
    // The metering card is enabled only when populateMeteringData is true and the video has
    // metering. Every other case gives an empty message and false.
    val meteringData: Pair<CharSequence, Boolean> = if (populateMeteringData) metering?.let {
        buildMeteringMessage(stringHelper, colorHelper, it.remaining).let { message ->
            message to true
        } ?: "" to false
    } ?: "" to false else "" to false

    // limitToX comes from metering even when populateMeteringData is false, so it can be non-null
    // while the card is disabled.
    return VideoPlayerResult.MetadataUpdate(
        title = title ?: "",
        secondaryTitle = getTags(),
        thumbnailUrl = thumbnail.videoThumbnailUrl(),
        isBookmarked = bookmarkState,
        isMeteringCardEnabled = meteringData.second,
        meteringMessage = meteringData.first,
        limitToX = metering?.remaining,
        canonicalUrl = metadata?.canonicalUrl
    )
}

private fun buildMeteringMessage(
    stringHelper: StringHelper,
    colorHelper: ColorHelper,
    remaining: Int,
) = SpannableStringBuilder(stringHelper.retrieve(R.string.metering_message_text_start)).appendSpace()
    .apply {
        // Record the offset before appending so the bold span covers only the count text.
        // INCLUSIVE_EXCLUSIVE keeps text inserted at the start bold but not text appended after
        // it.
        val start = length
        append(stringHelper.retrievePlurals(R.plurals.metering_message_text_content_count,
            remaining,
            remaining))
        setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }.appendSpace().append(stringHelper.retrieve(R.string.metering_message_text_middle)).appendSpace()
    .appendBoldColor(colorHelper.colorInt(R.color.video_metering_subscribe_color),
        stringHelper.retrieve(R.string.metering_message_text_end)
    )

/**
 * Prefer the crop matching the thumbnail's own ratio, then a 16x9 crop, then the base url. A null
 * thumbnail gives an empty string.
 */
private fun Thumbnail?.videoThumbnailUrl(): String =
    (this?.crops?.find { it.aspectRatio == this.ratio }?.url
        ?: this?.crop(AspectRatio.Fractional._16x9)?.url
        ?: this?.url) ?: ""

// displayed on the video player screen
internal fun Video.getTags(): String =
    try {
        // A ParseException gives an empty date, so the tags fall back to the duration alone.
        dateWithTimeZone(
            DatePattern.UTC,
            DatePattern.SHORT_MONTH_DAY_YEAR,
            createdDate.orEmpty(),
            false
        )
    } catch (e: ParseException) {
        ""
    }.let { createdDisplayDate ->
        if (duration.isNullOrBlank().not() && createdDisplayDate.isNotBlank()) {
            "$duration • $createdDisplayDate"
        } else {
            if (duration.isNullOrBlank().not() && createdDisplayDate.isBlank()) {
                duration.orEmpty()
            } else {
                createdDisplayDate
            }
        }
    }

/**
 * Only network and entitlement reasons get a specific type. Anything else, or no media exception
 * in the cause chain, is UNKNOWN, with empty instrumentation in the latter case.
 */
internal fun Throwable.buildPlayerErrorData(): PlayerErrorData =
    mediaExceptionCause()?.run {
        PlayerErrorData(
            errorType = when (reason) {
                Reason.NETWORK_CONNECTION -> PlayerErrorType.CONNECTION
                Reason.NOT_ENTITLED -> PlayerErrorType.AUTHORIZATION
                else -> PlayerErrorType.UNKNOWN
            },
            instrumentation = instrumentationCode
        )
    } ?: PlayerErrorData(
        errorType = PlayerErrorType.UNKNOWN,
        instrumentation = "")
