/*
 * Summarises one article of an issue for listing, with its title, subtitle, contributors, content,
 * thumbnail and optional actions.
 */
package com.evtetec.model.issue

import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Thumbnail
import com.evtetec.model.core.deprecated.Content

data class IssueArticleDigest(val title: String, val subtitle: String, val contributors: List<Contributor> = emptyList(),
                              val content: Content, val thumbnail: Thumbnail, val actions: Actions?) {
    /**
     * Lets callers with no contributor data get an empty list.
     */
    constructor(title: String, subtitle: String, content: Content, thumbnail: Thumbnail, actions: Actions?) :
            this(title, subtitle, emptyList(), content, thumbnail, actions)
}
