package com.evtetec.dtci.media.datasource.cfa.source

/**
 * Used both for request dispatch (exact match) and for Media.type (case-insensitive).
 */
private const val VIDEO = "video"

private const val AUDIO = "audio"
