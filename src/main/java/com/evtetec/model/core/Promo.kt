/*
 * Holds promo display content whose tap behaviour comes from the first inline action. tapAction
 * parses that action's string into a Uri, and tapTitle returns the action's title; both return
 * null when there is no such action or value.
 */
package com.evtetec.model.core

import android.net.Uri

data class Promo(
    val title: String? = null,
    val body: String?,
    val footer: String?,
    val header: Thumbnail?,
    val background: Thumbnail?,
    val actions: Actions?
) {

    fun tapAction(): Uri? {
        return actions?.inline?.firstOrNull()?.action?.let {
            Uri.parse(it)
        }
    }

    fun tapTitle(): String? {
        return actions?.inline?.firstOrNull()?.title
    }
}
