/*
 * Converts a media item into the authentication manager's content request, and turns
 * authentication manager failures back into media errors. The item's authentication types are
 * mapped one by one into authentication manager types. Failures flow the other way: the
 * exception's error code becomes a media reason.
 */
package com.evtetec.dtci.media.player.creation.extensions

import com.evtetec.dtci.authentication.manager.authenticator.AuthenticationType
import com.evtetec.dtci.authentication.manager.authenticator.Direct
import com.evtetec.dtci.authentication.manager.authenticator.Isp
import com.evtetec.dtci.authentication.manager.authenticator.Mvpd
import com.evtetec.dtci.authentication.manager.authenticator.None
import com.evtetec.dtci.authentication.manager.authenticator.Open
import com.evtetec.dtci.authentication.manager.authorizer.model.MediaContent
import com.evtetec.dtci.authentication.manager.error.AuthManagerErrorCode
import com.evtetec.dtci.authentication.manager.error.AuthManagerException
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.datasource.model.MediaItemAuthenticationType
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason

/**
 * A null network leaves both network and resourceId null. Each authentication type becomes one
 * entry, in the same order.
 */
internal fun MediaItem.toMediaContent() = MediaContent(
        authenticationTypes.map { it.toAuthenticationType() },
        id,
        title,
        network = network?.name,
        resourceId = network?.resourceId
)

/**
 * No else branch, so adding a new item authentication type stops this from compiling until it is
 * mapped here.
 */
internal fun MediaItemAuthenticationType.toAuthenticationType(): AuthenticationType = when (this) {
    MediaItemAuthenticationType.NONE -> None
    MediaItemAuthenticationType.ISP -> Isp
    MediaItemAuthenticationType.MVPD -> Mvpd
    MediaItemAuthenticationType.DIRECT -> Direct
    MediaItemAuthenticationType.OPEN -> Open
}

/**
 * The fixed "PA" and "000" values are passed as they are. The original exception is kept as the
 * last argument.
 */
internal fun AuthManagerException.toMediaException() = MediaException(errorCode.toReason(), "PA", component, "000", message, this)

/**
 * A one-to-one mapping by name, with no fallback branch.
 */
internal fun AuthManagerErrorCode.toReason(): Reason = when (this) {
    AuthManagerErrorCode.UNEXPECTED_ERROR -> Reason.UNEXPECTED_ERROR
    AuthManagerErrorCode.IDENTITY_REQUIRED -> Reason.IDENTITY_REQUIRED
    AuthManagerErrorCode.AUTHENTICATION_REQUIRED -> Reason.AUTHENTICATION_REQUIRED
    AuthManagerErrorCode.NOT_ENTITLED -> Reason.NOT_ENTITLED
    AuthManagerErrorCode.CONCURRENCY_LIMIT_REACHED -> Reason.CONCURRENCY_LIMIT_REACHED
    AuthManagerErrorCode.PARENTAL_RESTRICTIONS -> Reason.PARENTAL_RESTRICTIONS
    AuthManagerErrorCode.GEOLOCATION_NOT_ALLOWED -> Reason.GEOLOCATION_NOT_ALLOWED
    AuthManagerErrorCode.RESOURCE_IS_NULL_OR_EMPTY -> Reason.RESOURCE_IS_NULL_OR_EMPTY
}
