/*
 * Defines how content is checked for access: the answer arrives asynchronously as either an
 * authorization payload or an error.
 */
package com.evtetec.dtci.authentication.manager.authorizer

import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.authentication.manager.authorizer.model.Content
import io.reactivex.Single

interface Authorizer {
    fun checkAuthorization(content: Content): Single<AuthorizationPayload>
}
