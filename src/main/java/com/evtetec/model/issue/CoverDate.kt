/*
 * Gives the month and year of a cover, and either may be null.
 */
package com.evtetec.model.issue

data class CoverDate(
        val month: Int?,
        val year: Int?
)
