/*
 * Maps the VIEW_MORE action to its wire string, viewMore.
 */
package com.evtetec.api.unison.raw

enum class InlineActionType(val type: String) {
    VIEW_MORE("viewMore")
}
