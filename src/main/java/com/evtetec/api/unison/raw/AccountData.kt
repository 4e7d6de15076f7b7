/*
 * Data class holding fanLevel, points, progress, their text forms and a list of LevelActivities.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountData(
    val fanLevel: String,
    val points: Int,
    val pointsText: String,
    val progress: Double,
    val progressText: String,
    val activities: List<LevelActivities>
)
