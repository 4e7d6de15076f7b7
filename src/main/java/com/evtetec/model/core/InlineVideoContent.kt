/*
 * Wraps a deprecated Content value with an id so it is Identifiable.
 */
package com.evtetec.model.core

import com.evtetec.model.core.deprecated.Content

data class InlineVideoContent(
    override val id: String,
    val content: Content
) : Identifiable
