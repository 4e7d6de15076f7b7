package com.evtetec.model.core

/**
 * User preferences for how content views are displayed.
 *
 * These preference keys will be associated with a context key, i.e. "WATCHLIST".
 */
data class ViewPreference(
    val id: Int = 0,
    val contextKey: String,
    val type: Type,
    val key: String,
    val value: String
) {
    /**
     * Category of preference, stored alongside its contextKey, key and value.
     */
    enum class Type {
        Sort,
        Filter,
        Layout,
    }
}
