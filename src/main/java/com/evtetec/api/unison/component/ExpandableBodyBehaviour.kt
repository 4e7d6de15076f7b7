/*
 * BodyBehaviour carrying a type string plus collapsedLineCount and collapsedCharacterCount
 * integers, all required.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpandableBodyBehaviour(
    override val type: String,
    val collapsedLineCount: Int,
    val collapsedCharacterCount: Int
) : BodyBehaviour
