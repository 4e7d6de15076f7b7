/*
 * Pairs a rating value with the scheme that gives it meaning.
 */
package com.evtetec.dtci.authentication.manager.authorizer.model

data class Rating(
    val scheme: RatingScheme,
    val rating: String
)
