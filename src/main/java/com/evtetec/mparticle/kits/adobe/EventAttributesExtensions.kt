/*
 * Converts mParticle event data into the forms Adobe media tracking takes: attribute keys are
 * renamed to Adobe media keys, and MediaContent becomes an Adobe media object with its duration in
 * seconds.
 */
package com.evtetec.mparticle.kits.adobe

import com.adobe.marketing.mobile.Media
import com.mparticle.media.events.MediaContent

/**
 * Keys not listed pass through unchanged; if two entries end up with the same key, mapKeys keeps
 * the one that comes later in iteration order.
 */
fun Map<String, String>.toAdobeAttributes(): Map<String, String> =
    mapKeys { (attribute, _) ->
        when (attribute) {
            "content_daypart" -> "a.media.dayPart"
            "content_digital_date" -> "a.media.digitalDate"
            "ad_content_site_id" -> "a.media.ad.site"
            "content_show" -> "a.media.show"
            "content_mvpd" -> "a.media.pass.mvpd"
            "content_feed" -> "a.media.feed"
            "ad_content_creative" -> "a.media.ad.creative"
            "content_season" -> "a.media.season"
            "content_rating" -> "a.media.rating"
            "stream_format" -> "a.media.format"
            "content_show_type" -> "a.media.type"
            "content_genre" -> "a.media.genre"
            "content_asset_id" -> "a.media.asset"
            "ad_content_placement" -> "a.media.ad.placement"
            "content_episode" -> "a.media.episode"
            "ad_content_campaign" -> "a.media.ad.campaign"
            "content_first_air_date" -> "a.media.airDate"
            "content_authorized" -> "a.media.pass.auth"
            "ad_content_advertiser" -> "a.media.ad.advertiser"
            "content_originator" -> "a.media.originator"
            "content_network" -> "a.media.network"
            else -> attribute
        }
    }

/**
 * A missing duration becomes 0.0 seconds, and the content type decides the media type.
 */
fun MediaContent.toMediaObject(): HashMap<String, Any> =
    Media.createMediaObject(
            name,
            contentId,
            duration?.toSeconds() ?: 0.0,
            streamType,
            getMediaType()
    )

/**
 * Only the exact strings Audio and Video match; anything else, including lowercase audio, yields
 * null.
 */
private fun MediaContent.getMediaType(): Media.MediaType? =
        when (contentType) {
            "Audio" -> Media.MediaType.Audio
            "Video" -> Media.MediaType.Video
            else -> null
        }

/**
 * Treats the value as milliseconds; for example, 90500 becomes 90.5 seconds.
 */
private fun Long.toSeconds(): Double =
        this.toDouble() / 1000
