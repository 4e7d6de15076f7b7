/*
 * Carries one fetched result: a required url and a title that may be null.
 */
package com.evtetec.recirculation.repository

data class RecirculationResponse(
    val url: String,
    val title: String?
)
