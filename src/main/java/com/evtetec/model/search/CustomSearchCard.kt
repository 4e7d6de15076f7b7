/*
 * Data holder for one custom search card's identifier and display text.
 */
package com.evtetec.model.search

data class CustomSearchCard(
        val id: String,
        val primaryText: String,
        val contentType: String,
        val spanText: String
)
