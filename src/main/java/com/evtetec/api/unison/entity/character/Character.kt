/*
 * Plain model of a character that joins its id, names, metadata, biography body and thumbnail;
 * only secondaryName may be null.
 */
package com.evtetec.api.unison.entity.character

import com.evtetec.api.unison.component.Body
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail

data class Character(
    val id: String,
    val name: String,
    val secondaryName: String?,
    val metadata: Metadata,
    val biography: Body,
    val thumbnail: Thumbnail
)
