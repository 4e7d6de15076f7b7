/*
 * Describes a media item sent for authorization; only the authentication types are required, and
 * every descriptive field defaults to null.
 */
package com.evtetec.dtci.authentication.manager.authorizer.model

import com.evtetec.dtci.authentication.manager.authenticator.AuthenticationType

data class MediaContent(
    override val authenticationTypes: List<AuthenticationType>,
    val id: String? = null,
    val title: String? = null,
    val rating: Rating? = null,
    val network: String? = null,
    val resourceId: String? = null
) : Content
