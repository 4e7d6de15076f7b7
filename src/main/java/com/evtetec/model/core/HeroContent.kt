/*
 * Pairs a Content value with an id, making it Identifiable.
 */
package com.evtetec.model.core

import com.evtetec.model.core.deprecated.Content

data class HeroContent(
    override val id: String,
    val content: Content
) : Identifiable
