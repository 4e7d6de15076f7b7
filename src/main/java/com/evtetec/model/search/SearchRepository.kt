/*
 * Declares reactive search lookups that each produce one Search, starting from either a query term
 * or a URL, optionally paged.
 */
package com.evtetec.model.search

import io.reactivex.Single

interface SearchRepository {
    fun fetchSearchResults(query: String, isSuggestedTerm: Boolean = false): Single<Search>
    fun fetchSearchResultsByUrl(url: String): Single<Search>
    fun fetchPageResults(query: String, page: String, count: Int, autoCorrect: Boolean? = null): Single<Search>
    fun fetchPageResultsByUrl(url: String, page: String, count: Int, autoCorrect: Boolean? = null): Single<Search>
}
