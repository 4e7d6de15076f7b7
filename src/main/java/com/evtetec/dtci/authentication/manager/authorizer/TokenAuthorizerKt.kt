/*
 * Holds the component tag that token authorization attaches to its not-entitled errors.
 */
@file:JvmName("TokenAuthorizerKt")

package com.evtetec.dtci.authentication.manager.authorizer

const val COMPONENT_AUTH_TOKEN = "TKN"
