/*
 * Strategies that adjust an mParticle identity request builder during login, based on the user
 * currently signed in. Default returns the builder unchanged. DefaultCarryOverAnonymous copies the
 * current user's Other identity onto the request, but only when that user has no CustomerId
 * identity. Each strategy returns the same builder it receives, so the result can be chained.
 */
package com.evtetec.telx.mparticle.identity.login

import com.evtetec.telx.mparticle.Identity
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.MParticleUser

sealed class MParticleLoginIdentityStrategy {
    internal abstract fun apply(identityRequestBuilder: IdentityApiRequest.Builder,
                                currentUser: MParticleUser?,
                                nextIdentity: Identity): IdentityApiRequest.Builder

    object Default: MParticleLoginIdentityStrategy() {
        override fun apply(identityRequestBuilder: IdentityApiRequest.Builder, currentUser: MParticleUser?, nextIdentity: Identity): IdentityApiRequest.Builder {
            return identityRequestBuilder
        }
    }

    object DefaultCarryOverAnonymous: MParticleLoginIdentityStrategy() {
        override fun apply(identityRequestBuilder: IdentityApiRequest.Builder,
                                   currentUser: MParticleUser?,
                                   nextIdentity: Identity): IdentityApiRequest.Builder {
            // This is null when there is no current user, or when that user's identity map has no
            // Other entry.
            val customerId: String? = currentUser?.userIdentities?.get(MParticle.IdentityType.Other)
            if (currentUser != null) {
                // A null identity map counts as not being a customer.
                val currentUserIsCustomer = currentUser.userIdentities?.contains(MParticle.IdentityType.CustomerId) ?: false
                // For example, a user with only Other="abc" gets Other="abc" added to the request,
                // while a user who also has a CustomerId gets the builder back untouched.
                if (!currentUserIsCustomer && customerId != null) {
                    return identityRequestBuilder.userIdentity(MParticle.IdentityType.Other, customerId)
                }
            }
            return identityRequestBuilder
        }
    }
}
