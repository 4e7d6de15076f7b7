/*
 * Holds one parsed metadata record; every field may be null except flags and packages, which fall
 * back to empty lists when their keys are absent.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
    val canonicalUrl: String?,
    val contributors: List<Contributor>?,
    val excerpt: String?,
    val accessibilityCaption: String?,
    val taxonomy: List<Taxonomy>?,
    val container: List<Container>?,
    val flags: List<String> = emptyList(),
    val created: String?,
    val published: String?,
    val modified: String?,
    val layoutUrl: String?,
    val packages: List<ContentPackage> = emptyList()
)
