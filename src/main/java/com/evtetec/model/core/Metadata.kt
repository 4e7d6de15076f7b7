/*
 * Content metadata record whose list fields default to empty, with boolean capabilities read from
 * the flags strings.
 */
package com.evtetec.model.core

data class Metadata(
    val canonicalUrl: String?,
    val contributors: List<Contributor> = emptyList<Contributor>(),
    val excerpt: String?,
    val accessibilityCaption: String?,
    val taxonomy: List<Taxonomy> = emptyList(),
    val container: List<Container> = emptyList(),
    val flags: List<String> = emptyList(),
    val created: String?,
    val published: String?,
    val modified: String?,
    val contentPackages: List<ContentPackage> = emptyList()
) {
    /**
     * Secondary constructor for callers without contributors, taxonomy, containers or content
     * packages; all four become empty lists.
     */
    constructor(
        canonicalUrl: String?,
        excerpt: String?,
        accessibilityCaption: String?,
        flags: List<String>,
        created: String?,
        published: String?,
        modified: String?
    ) : this(
        canonicalUrl,
        emptyList(),
        excerpt,
        accessibilityCaption,
        emptyList(),
        emptyList(),
        flags,
        created,
        published,
        modified, emptyList()
    )

    /**
     * Each flag property does an exact string match on flags once, on first read, then caches the
     * result; being body properties, they are left out of equals, hashCode and copy arguments.
     */
    val downloadable by lazy { flags.contains("downloadable") }
    val sharable by lazy { flags.contains("sharable") }
    val bookmarkable by lazy { flags.contains("bookmarkable") }
    val premium by lazy { flags.contains("premium") }
    val verticalOrientation by lazy { flags.contains("orientation:vertical") }
}
