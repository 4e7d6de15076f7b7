/*
 * Two kinds of media an item can be: video or audio.
 */
package com.evtetec.dtci.media.datasource.model

enum class MediaItemType {
    VIDEO,
    AUDIO
}
