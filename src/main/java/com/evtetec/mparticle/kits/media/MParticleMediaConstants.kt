/*
 * Compile-time string keys and names that the media kit uses for event attributes, custom event
 * names, ad break positions and fallback values; as const vals, their values are copied into each
 * place that references them.
 */
package com.evtetec.mparticle.kits.media

/**
 * Segment, sub-brand and vmx keys mix camelCase and lowercase spellings, so match them exactly
 * rather than normalising case.
 */
const val SEG_A = "segA"
const val SEG_B = "segB"
const val SEG_C = "segC"
const val SUB_BRAND = "subbrand"
const val VMX3 = "vmx3"
const val VMX4 = "vmx4"
const val VMX6 = "vmx6"

/**
 * Identity-related keys, kept apart from the media attribute keys that follow.
 */
const val SWID = "swid"
const val CROSS_ID1 = "crossId1"

// Session level attributes and events keys
const val APPLICATION_NAME = "app_name"
const val PLAYER_NAME = "player_name"
const val MEDIA_PLAYER_VERSION = "media_player_version"
const val APPLICATION_VERSION = "app_version"
const val APPLICATION_BRAND = "app_brand"

/**
 * DATA is a bare key; most CONTENT_ keys after it carry a content_ prefix, but several (spo_id,
 * stream_format, video_resolution, episode_id) do not, so the constant name does not show the key
 * text.
 */
const val DATA = "data"
const val CONTENT_SPO_ID = "spo_id"
const val CONTENT_TITLE = "content_title"
const val CONTENT_DIGITAL_DATE = "content_digital_date"
const val CONTENT_FIRST_AIR_DATE = "content_first_air_date"
const val CONTENT_AIRING_ID = "content_airing_id"
const val CONTENT_ASSET_ID = "content_asset_id"
const val CONTENT_RATING = "content_rating"
const val CONTENT_PLACEMENT = "content_placement"
const val CONTENT_ORIGINATOR = "content_originator"
const val CONTENT_TYPE = "content_type"
const val CONTENT_GENRE = "content_genre"
const val CONTENT_PRIME_GENRE = "content_prime_genre"
const val CONTENT_SEASON = "content_season"
const val CONTENT_EPISODE = "content_episode"
const val CONTENT_LANGUAGE = "media_content_language"
const val CONTENT_FEED = "content_feed"
const val CONTENT_FAMILY = "content_family"
const val CONTENT_NETWORK = "content_network"
const val CONTENT_DAYPART = "content_daypart"
const val CONTENT_SHOW_TYPE = "content_show_type"
const val CONTENT_SHOW = "content_show"
const val CONTENT_DURATION = "content_duration"
const val CONTENT_CDN = "content_CDN"
const val CONTENT_ID = "content_id"
const val CONTENT_AUTHORIZED = "content_authorized"
const val CONTENT_STREAM_FORMAT = "stream_format"
const val CONTENT_STREAM_URL = "stream_url"
const val CONTENT_FULL_EPISODE = "content_full_episode"
const val CONTENT_MVPD = "content_mvpd"
const val CONTENT_PATH_AUTH = "content_path_auth"
const val CONTENT_VIDEO_RESOLUTION = "video_resolution"
const val CONTENT_START_TYPE = "start_type"
const val CONTENT_SHOW_ID = "content_show_id"
const val CONTENT_EPISODE_ID = "episode_id"
const val CONTENT_EPISODE_NUMBER = "episode_number"
const val BINGE_PLAY_COUNT = "media_binge_play_count"
const val COMPLETE_EPISODE = "complete_episode"
const val CONTENT_LOCK_FLAG = "media_content_lock_flag"
const val EDITORIAL_CONTENT_ID = "editorial_content_id"
const val EDITORIAL_CONTENT_TITLE = "editorial_content_title"
const val PROGEN = "progen"
const val OWNER = "owner"
const val LONG_FORM = "lf"
const val PE = "pe"
const val CLIENT_ID = "client_id"
/**
 * Focus flag key; the Update Focus event always passes shouldBeLogged, whatever the session focus.
 */
const val FOCUS = "is_in_focus"
const val ORIENTATION = "media_orientation"
const val VIDEO_IS_MUTE = "media_video_is_mute"
const val VIDEO_START_SOURCE = "media_video_start_source"
const val VIDEO_FIRST_CONSUMPTION = "media_video_first_consumption"
const val VIDEO_SAVED_LIST_CONTENT = "media_video_saved_list_content"
const val STREAM_TYPE = "stream_type"
/**
 * Same string as CONTENT_STREAM_FORMAT, so both constants address one key, and writing both into
 * one map keeps only the later value.
 */
const val STREAM_FORMAT = "stream_format"

/**
 * camelCase names, unlike the snake_case attribute keys above.
 */
const val CONTENT_BOUNDARY_CHANGED = "contentBoundaryChanged"
const val UPDATE_AD_PLAYHEAD_POSITION = "updateAdPlayheadPosition"

/**
 * Custom event names containing spaces; shouldBeLogged compares eventName with UPDATE_FOCUS.
 */
const val UPDATE_FOCUS = "Update Focus"
const val ID3_TAGS = "Id3 Tags"

/**
 * Ad break position labels, all lowercase.
 */
const val PREROLL = "preroll"
const val MIDROLL = "midroll"
const val POSTROLL = "postroll"

/**
 * Fallback text that valueOrNotApplicable returns for a null string.
 */
const val NOT_APPLICABLE = "not applicable"

const val AD_LOAD_FLAG = "ad_load_flag"

/**
 * Ad content attribute keys, all sharing the ad_content_ prefix.
 */
const val AD_CONTENT_PLATFORM = "ad_content_platform"
const val AD_CONTENT_CREATIVE_ID = "ad_content_creative_id"
const val AD_CONTENT_INTERACTIVE = "ad_content_interactive"
const val AD_CONTENT_DISTRO_METHOD = "ad_content_distro_method"
const val AD_CONTENT_SLATE = "ad_content_slate"
const val AD_CONTENT_SERVER = "ad_content_server"
const val AD_CONTENT_SERVER_ID = "ad_content_server_id"
const val AD_CONTENT_CREATIVE_SERVER_ID = "ad_content_creative_server_id"
const val AD_CONTENT_STITCHER = "ad_content_stitcher"

const val AD_DELIVERY_TYPE = "ad_delivery_type"
/**
 * AD_MODEL and AD_LOAD_TYPE supply the key field of AdLoadType's LINEAR and DYNAMIC entries
 * respectively.
 */
const val AD_MODEL = "ad_model"
const val AD_LOAD_TYPE = "ad_load_type"
