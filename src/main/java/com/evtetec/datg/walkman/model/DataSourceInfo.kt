/*
 * Describes an asset to load, with optional properties and an optional external subtitle.
 */
package com.evtetec.datg.walkman.model

data class DataSourceInfo(
    val assetPath: String,
    val propertyMap: Map<Any, Any>?,
    val externalSubtitle: ExternalSubtitleDataSourceInfo? = null
)
