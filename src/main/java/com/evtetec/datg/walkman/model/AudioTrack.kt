/*
 * Describes an audio track; its data-class equality overrides the inherited one.
 */
package com.evtetec.datg.walkman.model

data class AudioTrack(val name: String?,
                      val language: String?,
                      val mimeType: String?) : BaseTrack(name, language, mimeType)
