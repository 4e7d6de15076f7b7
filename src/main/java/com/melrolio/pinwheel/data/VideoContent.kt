/*
 * A ContentType entry for video that carries only its identifier.
 */
package com.melrolio.pinwheel.data

data class VideoContent(
	override val id: String
) : ContentType
