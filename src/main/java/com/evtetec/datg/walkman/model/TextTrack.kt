/*
 * Open text track that passes its name, language and MIME type to BaseTrack.
 */
package com.evtetec.datg.walkman.model

open class TextTrack(
    val name: String?,
    val language: String?,
    val mimeType: String?
) : BaseTrack(name, language, mimeType)
