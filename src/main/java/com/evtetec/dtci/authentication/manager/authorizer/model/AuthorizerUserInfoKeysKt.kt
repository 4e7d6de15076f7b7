/*
 * Module-internal key strings for userInfo entries, compiled as statics of
 * AuthorizerUserInfoKeysKt; camel and snake case are mixed, so match them exactly.
 */
@file:JvmName("AuthorizerUserInfoKeysKt")

package com.evtetec.dtci.authentication.manager.authorizer.model

// Keys used in userInfo maps
internal const val CONTRACT_TYPE = "contractType"

internal const val HBA_STATUS = "hba_status"

internal const val REQUESTOR = "requestor"

internal const val RESOURCE = "resource"

internal const val TOKEN = "token"

internal const val TOKEN_TYPE = "tokenType"
