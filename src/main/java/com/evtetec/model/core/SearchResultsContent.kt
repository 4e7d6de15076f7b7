/*
 * Pairs a Content item with a string id so it is Identifiable.
 */
package com.evtetec.model.core

import com.evtetec.model.core.deprecated.Content

data class SearchResultsContent(
    override val id: String,
    val content: Content
): Identifiable
