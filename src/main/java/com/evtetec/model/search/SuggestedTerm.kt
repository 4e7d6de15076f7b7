/*
 * Pairs a display label with a search term; either may be null.
 */
package com.evtetec.model.search

data class SuggestedTerm(val label: String?,
                         val term: String?)
