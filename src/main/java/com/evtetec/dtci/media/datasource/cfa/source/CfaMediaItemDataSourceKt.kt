/*
 * Type strings compared exactly with params.type and, ignoring case, with Media.type.
 */
package com.evtetec.dtci.media.datasource.cfa.source

internal const val VIDEO = "video"

internal const val AUDIO = "audio"
