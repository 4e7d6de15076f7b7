/*
 * Wraps a Content item with a string id, implementing Identifiable.
 */
package com.evtetec.model.core

import com.evtetec.model.core.deprecated.Content

data class SearchSuggestionContent(
    override val id: String,
    val content: Content
) : Identifiable
