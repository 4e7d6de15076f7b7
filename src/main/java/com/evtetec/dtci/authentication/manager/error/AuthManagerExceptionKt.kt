@file:JvmName("AuthManagerExceptionKt")

package com.evtetec.dtci.authentication.manager.error

/**
 * COMPONENT_AUTHENTICATION_MANAGER to be used in the error code.
 */
const val COMPONENT_AUTHENTICATION_MANAGER = "PA"
