/*
 * Describes one text track by name, language, source and content type.
 */
package com.evtetec.dtci.media.datasource.model

data class MediaItemTextTrack(
    val name: String,
    val language: String,
    val source: String,
    val contentType: String
)
