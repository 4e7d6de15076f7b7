/*
 * Holds an optional list of Preference items read from one JSON object.
 */
package com.evtetec.api.unison.raw.following

import com.evtetec.api.unison.raw.preference.Preference
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Followings(
    val items: List<Preference>?
)
