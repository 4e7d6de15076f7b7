/*
 * Anything submitted for authorization declares which authentication types may grant access to it.
 */
package com.evtetec.dtci.authentication.manager.authorizer.model

import com.evtetec.dtci.authentication.manager.authenticator.AuthenticationType

interface Content {
    val authenticationTypes: List<AuthenticationType>
}
