/*
 * Holds one article entry for Moshi. An absent contributors key gives an empty list, actions may
 * be null, and every other field is required.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Contributor
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueArticle(
    val title: String,
    val subtitle: String,
    val thumbnail: Thumbnail,
    val contributors: List<Contributor> = listOf(),
    val content: Content,
    val actions: Actions?
)
