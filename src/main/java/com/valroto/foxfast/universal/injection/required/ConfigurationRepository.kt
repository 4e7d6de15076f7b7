/*
 * Holds mutable environment and data-source settings with a default source; provideEndpoint reads
 * neither field.
 */
package com.valroto.foxfast.universal.injection.required

import com.evtetec.dtci.media.datasource.DataSourceType

class ConfigurationRepository {

    var environment: String? = null
    var dataSource : DataSourceType = DataSourceType.Pluto

    fun provideEndpoint(): String {
        return ""
    }
}
