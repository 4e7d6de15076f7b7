/*
 * Describes a network; resourceId falls back to id when not given.
 */
package com.evtetec.dtci.media.datasource.model

data class MediaItemNetwork(
    val id: String,
    val type: MediaItemNetworkType,
    val name: String,
    val resourceId: String = id,
    val affiliate: String? = null
)
