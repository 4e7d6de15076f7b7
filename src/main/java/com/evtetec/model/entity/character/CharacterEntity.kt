package com.evtetec.model.entity.character

import com.evtetec.model.Sharable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Thumbnail
import com.evtetec.share.Share

/**
 * Entity that represent a character.
 * */
data class CharacterEntity(
    /**
     * Identifier for the character.
     * */
    override val id: String,

    /**
     * Name of the character.
     * */
    val name: String,

    /**
     * Secondary name of the character.
     * */
    val secondaryName: String?,

    /**
     * Associated metadata.
     * */
    val metadata: Metadata,

    /**
     * Associated biography.
     * */
    val biography: String,

    /**
     * Thumbnail related to the character.
     * */
    val thumbnail: Thumbnail
) : Identifiable, Sharable {

    /**
     * Returns a [Share] that represent how to share this object.
     * */
    override fun share(): Share {
        // Name and biography fill the first two parameters of Share by position. When metadata has
        // no canonical URL, the url falls back to an empty string, so share() never passes null
        // there.
        return Share(
            name,
            biography,
            linkUrl = metadata.canonicalUrl ?: ""
        )
    }
}
