/*
 * Preregistered by AuthenticationManager with None defaults, so never replaceable.
 */
package com.evtetec.dtci.authentication.manager.authenticator

object None: AuthenticationType
