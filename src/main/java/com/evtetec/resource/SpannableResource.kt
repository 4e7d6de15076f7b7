/*
 * Describes text for a span, either plain or paired with a drawable to interpolate into it.
 */
package com.evtetec.resource

sealed class SpannableResource {

    data class TextSpan(
        val value: StringResource
    ) : SpannableResource()

    data class TextWithInterpolatedDrawableSpan(
        val value: StringResource,
        val drawableResource: DrawableResource
    ) : SpannableResource()
}
