/*
 * Supplies the authentication manager for its subcomponent, with a CustomAuthorizer registered for
 * the None authenticator.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dtci.authentication.manager.AuthenticationManager
import com.evtetec.dtci.authentication.manager.authenticator.None
import com.valroto.foxfast.universal.player.CustomAuthorizer

import dagger.Module
import dagger.Provides

@Module
class AuthenticationModule {

    /**
     * Unscoped, so each request for a CustomAuthorizer within the subcomponent creates a new one.
     */
    @Provides
    fun provideCustomAuthorizer(): CustomAuthorizer = CustomAuthorizer()

    @Provides
    fun provideAuthenticationManager(customAuthorizer: CustomAuthorizer): AuthenticationManager =
        AuthenticationManager().apply {
            setAuthorizer(None, customAuthorizer)
        }
}
