/*
 * Sealed set of content kinds that all share a nullable id; ContentDataJsonAdapter maps the JSON
 * type label to one subclass.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class ContentData {
    abstract val id: String?

    data class Photo(override val id: String?) : ContentData()
    data class Gallery(override val id: String?) : ContentData()
    data class Video(override val id: String?) : ContentData()
    data class Audio(override val id: String?) : ContentData()
    /**
     * Unknown keeps the unmatched type label, so writing it back gives the same label.
     */
    data class Unknown(override val id: String?, val type: String?) : ContentData()
}
