/*
 * Two entity kinds for MediaItem.entityType, which may also be null.
 */
package com.evtetec.dtci.media.datasource.model

enum class MediaItemEntityType {
    LONG_FORM,
    SHORT_FORM
}
