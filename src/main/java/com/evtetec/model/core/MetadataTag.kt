/*
 * Plain value bundle of an optional tag action, category and title.
 */
package com.evtetec.model.core

data class MetadataTag(
    val tagAction: TagAction?,
    val category: String?,
    val title: String?
)
