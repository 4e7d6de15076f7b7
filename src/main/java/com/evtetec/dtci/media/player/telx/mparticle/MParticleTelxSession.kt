package com.evtetec.dtci.media.player.telx.mparticle

/**
 * These strings are the attribute names as reported, so changing a value changes the reported key.
 */
private const val MVPD = "mvpd"
private const val KEY_EDITORIAL_ID = "editorial_content_id"
private const val KEY_EDITORIAL_TITLE = "editorial_content_title"
private const val ORIENTATION = "orientation"

private const val KEY_START_SOURCE = "media_video_start_source"
private const val START_TYPE = "startType"

private const val PATH_AUTH = "pathAuth"

private const val SAVED_LIST_CONTENT = "savedListContent"
private const val PLAYER_NAME = "playerName"
private const val BINGE_COUNT = "binge_count"
private const val IS_MUTED = "isMuted"
private const val KEY_CONTENT_PLACEMENT = "content_placement"
private const val KEY_PAGE_NAME = "page_name"
