/*
 * String constants naming this data source component and one error code.
 */
package com.evtetec.dtci.media.datasource.error

const val COMPONENT_MEDIA_ITEM_DATA_SOURCE = "MI"

internal const val ERROR_CODE_REQUIRED_DATA_MISSING = "200"
