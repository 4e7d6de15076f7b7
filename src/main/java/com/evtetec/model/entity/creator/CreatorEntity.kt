package com.evtetec.model.entity.creator

import com.evtetec.model.Sharable
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Thumbnail
import com.evtetec.share.Share

/**
 * Entity that represent a creator.
 * */
data class CreatorEntity(
    /**
     * Identifier for the creator.
     * */
    override val id: String,

    /**
     * Name of the creator.
     * */
    val name: String,

    /**
     * Contribution of the creator.
     * */
    val contribution: Contribution,

    /**
     * Associated metadata.
     * */
    val metadata: Metadata,

    /**
     * Associated biography.
     * */
    val biography: String,

    /**
     * Thumbnail related to the creator.
     * */
    val thumbnail: Thumbnail
) : Identifiable, Sharable {

    /**
     * Returns a [Share] that represent how to share this object.
     * */
    override fun share(): Share {
        // Name and biography fill Share's first two parameters by position, so swapping them
        // changes what gets shared. Without a canonical URL in metadata, the url becomes an empty
        // string rather than null.
        return Share(
            name,
            biography,
            linkUrl = metadata.canonicalUrl ?: ""
        )
    }
}
