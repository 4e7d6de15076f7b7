/*
 * Converts raw Actions into the core model's Actions by copying action and title from the tap
 * entry and from each inline entry, in order; a null tap or a null inline list stays null.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Inline
import com.evtetec.api.unison.raw.Tap

fun Actions.toActions() : com.evtetec.model.core.Actions = com.evtetec.model.core.Actions(
    tap = mapTap(tap),
    inline = mapInline(inline)
)

private fun mapTap(tap: Tap?) : com.evtetec.model.core.Tap? = tap?.let {
    com.evtetec.model.core.Tap(
        action = tap.action,
        title = tap.title
    )
}

private fun mapInline(inline: List<Inline>?) : List<com.evtetec.model.core.Inline>? = inline?.map {
    com.evtetec.model.core.Inline(
        action = it.action,
        title = it.title
    )
}
