/*
 * Subcomponent that exposes the configuration manager and the app's ConfigurationRepository from
 * ConfigurationModule. Its builder takes no input because every binding in that module can be
 * built from inside it.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dtci.media.player.configuration.ConfigurationManager
import com.valroto.foxfast.universal.injection.required.ConfigurationRepository

import dagger.Subcomponent

@ConfigurationScope
@Subcomponent(modules = [ConfigurationModule::class])
interface ConfigurationSubcomponent {

    val configurationManager: ConfigurationManager

    val configurationRepository: ConfigurationRepository

    @Subcomponent.Builder
    interface Builder {

        fun build(): ConfigurationSubcomponent
    }
}
