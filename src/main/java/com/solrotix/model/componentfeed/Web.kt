/*
 * Holds an optional link target, href, which defaults to null.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Web(val href: String? = null)
