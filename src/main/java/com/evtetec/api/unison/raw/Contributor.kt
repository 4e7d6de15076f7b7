/*
 * Describes one contributor by a required role and name and an optional affiliation.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Contributor(val contribution: String, val name: String, val affiliation: String?)
