/*
 * Keeps one authenticator and one authorizer per authentication type and decides whether content
 * is authenticated or authorized. Both maps start with a None entry, and the setters never
 * overwrite a key, so None and every first registration stay fixed. checkAuthorization tries the
 * content's types one at a time until an authorizer succeeds, collecting failure messages on the
 * way.
 */
package com.evtetec.dtci.authentication.manager

import com.evtetec.dtci.authentication.manager.authenticator.AuthenticationType
import com.evtetec.dtci.authentication.manager.authenticator.Authenticator
import com.evtetec.dtci.authentication.manager.authenticator.None
import com.evtetec.dtci.authentication.manager.authorizer.Authorizer
import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationStatus
import com.evtetec.dtci.authentication.manager.authorizer.model.Content
import com.evtetec.dtci.authentication.manager.default_.NoneAuthenticator
import com.evtetec.dtci.authentication.manager.default_.NoneAuthorizer
import io.reactivex.Single

class AuthenticationManager {
    /**
     * Insertion-ordered map; the None entry keeps it non-empty, so checkAuthentication always zips
     * at least one source.
     */
    private val authenticators: MutableMap<AuthenticationType, Authenticator> = mutableMapOf<AuthenticationType, Authenticator>().apply {
        put(None, NoneAuthenticator())
    }
    private val authorizers: MutableMap<AuthenticationType, Authorizer> = mutableMapOf<AuthenticationType, Authorizer>().apply  {
        put(None, NoneAuthorizer())
    }

    fun setAuthenticator(authenticationType: AuthenticationType, authenticator: Authenticator): Boolean {
        // Returns false and keeps the old entry when the type is already registered, including
        // None.
        if (authenticators.containsKey(authenticationType)) {
            return false
        }
        authenticators[authenticationType] = authenticator
        return true
    }

    fun setAuthorizer(authenticationType: AuthenticationType, authorizer: Authorizer): Boolean {
        if (authorizers.containsKey(authenticationType)) {
            return false
        }
        authorizers[authenticationType] = authorizer
        return true
    }

    fun retrieveAuthenticator(authenticationType: AuthenticationType): Authenticator? = authenticators[authenticationType]

    fun retrieveAuthorizer(authenticationType: AuthenticationType): Authorizer? = authorizers[authenticationType]

    /**
     * True for content that lists no types; a type with no registered authenticator counts as not
     * authenticated.
     */
    fun isAuthenticated(content: Content) =
        content.authenticationTypes.isEmpty() || content.authenticationTypes.any { isAuthenticated(it) }

    fun isAuthenticated(authenticationType: AuthenticationType) =
        authenticators[authenticationType]?.authenticated ?: false

    /**
     * Runs every registered authenticator's check and merges the results into one map; if any
     * check errors, the combined Single errors.
     */
    fun checkAuthentication(): Single<Map<AuthenticationType, Boolean>> {
        val singleArray = authenticators.map { (authenticationType, authenticator) ->
            authenticator.checkAuthentication().map { isAuthenticated ->
                authenticationType to isAuthenticated
            }
        }.toTypedArray()

        return Single.zipArray(
            { resultArray ->
                val result = mutableMapOf<AuthenticationType, Boolean>()
                // keep only well-formed (type, authenticated) pairs
                resultArray.forEach { item ->
                    if (item is Pair<*, *>) {
                        // zipArray hands the zipper an untyped array, so each entry's type is
                        // checked before use.
                        val (type, authenticated) = item
                        if (type is AuthenticationType && authenticated is Boolean) {
                            result[type] = authenticated
                        }
                    }
                }
                result
            },
            *singleArray)
    }

    fun checkAuthorization(content: Content) = checkAuthorization(content, content.authenticationTypes)

    /**
     * errors is shared across the recursive calls and ends up in the final NotAuthorized result.
     */
    private fun checkAuthorization(content: Content, authenticationTypes: List<AuthenticationType>, errors: MutableMap<AuthenticationType, String> = mutableMapOf<AuthenticationType, String>()): Single<AuthorizationStatus> {
        // Keeps authorizers for the requested types whose authenticator is authenticated; a type
        // with no authenticator passes. Order follows registration: with None, Isp and Mvpd
        // registered and types [Mvpd, Isp], Isp is tried first.
        val currentAuthorizers = authorizers.filterKeys { key ->
            authenticationTypes.contains(key)
        }.filter { (key, _) ->
            authenticators[key]?.authenticated ?: true
        }
        // Reached at once for content with no types, and after every candidate has failed.
        if (currentAuthorizers.isEmpty()) {
            // NotAuthorized
            return Single.just(AuthorizationStatus.NotAuthorized("No supported authorizers, unable to authorize content.", errors))
        }
        return currentAuthorizers.values.first().checkAuthorization(content).map<AuthorizationStatus> { authorizationPayload ->
            // Authorized
            AuthorizationStatus.Authorized(authorizationPayload)
        }.onErrorResumeNext { error ->
            val failedType = currentAuthorizers.keys.first()
            // An error without a message adds no entry, but the type is still dropped, so the list
            // shrinks and recursion ends.
            error.message?.let { message ->
                errors[failedType] = message
            }
            // skip the type just checked, continue with the rest
            checkAuthorization(content, authenticationTypes.filterNot { it == failedType }, errors)
        }
    }
}
