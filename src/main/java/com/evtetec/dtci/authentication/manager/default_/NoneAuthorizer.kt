package com.evtetec.dtci.authentication.manager.default_

import com.evtetec.dtci.authentication.manager.authenticator.None
import com.evtetec.dtci.authentication.manager.authorizer.Authorizer
import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.authentication.manager.authorizer.model.Content
import io.reactivex.Single

/**
 * An [Authorizer] that does nothing by default.  checkAuthorization() returns a payload with the [None]
 * authentication type.
 */
class NoneAuthorizer : Authorizer {

    /**
     * The content is ignored; every request gets the same None payload and never errors.
     */
    override fun checkAuthorization(content: Content): Single<AuthorizationPayload> {
        return Single.just(AuthorizationPayload(None))
    }
}
