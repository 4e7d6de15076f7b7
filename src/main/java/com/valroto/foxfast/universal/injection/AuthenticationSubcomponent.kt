/*
 * Subcomponent that exposes an AuthenticationManager built by AuthenticationModule, with its
 * ConfigurationRepository supplied from outside.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dtci.authentication.manager.AuthenticationManager

import dagger.Subcomponent

@AuthenticationScope
@Subcomponent(
    modules = [
        AuthenticationModule::class,
        AuthenticationDependencies::class
    ]
)
interface AuthenticationSubcomponent {
    val authenticationManager: AuthenticationManager

    @Subcomponent.Builder
    interface Builder {
        /**
         * Must be called before build. The module has no no-argument constructor, so Dagger cannot
         * create it and needs this instance for the ConfigurationRepository binding.
         */
        fun authenticationDependencies(dependencies: AuthenticationDependencies): Builder

        fun build(): AuthenticationSubcomponent
    }
}
