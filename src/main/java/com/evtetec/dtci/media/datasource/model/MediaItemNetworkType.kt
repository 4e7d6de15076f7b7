/*
 * The two kinds a MediaItemNetwork can be tagged with.
 */
package com.evtetec.dtci.media.datasource.model

enum class MediaItemNetworkType {
    EVENT,
    LINEAR
}
