/*
 * Singleton key for registering an Isp authenticator and authorizer.
 */
package com.evtetec.dtci.authentication.manager.authenticator

object Isp: AuthenticationType
