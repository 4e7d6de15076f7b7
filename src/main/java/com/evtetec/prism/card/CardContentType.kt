/*
 * Maps card content type tags to an enum, with OTHER as the fallback; contentTypeFromText checks
 * the input against each entry's tag in turn.
 */
package com.evtetec.prism.card

enum class CardContentType(val type: String) {

    VIDEO("video"),
    GALLERY("gallery"),
    PHOTO("photo"),
    ARTICLE("article"),
    ISSUE("issue"),
    INTERACTIVE("interactive"),
    READING_LIST("readingList"),
    SERIES("series"),
    CHARACTER("character"),
    CREATOR("creator"),
    CONTRIBUTOR("contributor"),
    SEARCH_RESULT("searchResult"),
    SEARCH_SUGGESTION("searchSuggestion"),
    COLLECTION("collection"),
    TAG("tag"),
    OTHER("")
}

/**
 * Matching is exact and case-sensitive: "readingList" gives READING_LIST, while "readinglist",
 * null or any unknown text falls to OTHER.
 */
fun contentTypeFromText(type: String?): CardContentType {
    return when (type) {
        CardContentType.VIDEO.type -> CardContentType.VIDEO
        CardContentType.GALLERY.type -> CardContentType.GALLERY
        CardContentType.PHOTO.type -> CardContentType.PHOTO
        CardContentType.ARTICLE.type -> CardContentType.ARTICLE
        CardContentType.ISSUE.type -> CardContentType.ISSUE
        CardContentType.INTERACTIVE.type -> CardContentType.INTERACTIVE
        CardContentType.READING_LIST.type -> CardContentType.READING_LIST
        CardContentType.SERIES.type -> CardContentType.SERIES
        CardContentType.CHARACTER.type -> CardContentType.CHARACTER
        CardContentType.CREATOR.type -> CardContentType.CREATOR
        CardContentType.CONTRIBUTOR.type -> CardContentType.CONTRIBUTOR
        CardContentType.SEARCH_RESULT.type -> CardContentType.SEARCH_RESULT
        CardContentType.SEARCH_SUGGESTION.type -> CardContentType.SEARCH_SUGGESTION
        CardContentType.COLLECTION.type -> CardContentType.COLLECTION
        // A new enum entry needs its own branch above, or its tag maps to OTHER.
        CardContentType.TAG.type -> CardContentType.TAG
        else -> CardContentType.OTHER
    }
}
