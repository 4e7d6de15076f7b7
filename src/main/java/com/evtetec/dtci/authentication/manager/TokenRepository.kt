/*
 * Holds the one mutable payload that TokenAuthenticator reads and clears.
 */
package com.evtetec.dtci.authentication.manager

import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload

class TokenRepository {
    var authorizationPayload: AuthorizationPayload? = null
}
