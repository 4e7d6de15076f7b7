/*
 * Marker for keys of the manager's authenticator and authorizer maps.
 */
package com.evtetec.dtci.authentication.manager.authenticator

interface AuthenticationType
