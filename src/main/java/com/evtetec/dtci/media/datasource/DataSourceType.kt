/*
 * Names media data source kinds: three fixed singletons plus Custom types with their own name,
 * which toString returns.
 */
package com.evtetec.dtci.media.datasource

sealed class DataSourceType(private val name: String) {
    object Pluto : DataSourceType(TYPE_PLUTO)
    object Cfa : DataSourceType(TYPE_CFA)
    object GraphQL: DataSourceType(TYPE_GRAPH_QL)
    /**
     * As a data class, Custom values with the same name are equal, so they share one key in
     * DataSourceManager.
     */
    data class Custom(val name: String) : DataSourceType(name) {
        override fun toString(): String {
            return name
        }
    }

    override fun toString(): String {
        return name
    }

    companion object {
        internal const val TYPE_PLUTO = "PLUTO"
        internal const val TYPE_CFA = "CFA"
        internal const val TYPE_GRAPH_QL = "GRAPH_QL"
    }
}
