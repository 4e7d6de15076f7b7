/*
 * Carries an AuthManagerErrorCode and a component label, and builds a fixed instrumentation string
 * when constructed. Equality and hashing use these fields and ignore the message and cause.
 */
package com.evtetec.dtci.authentication.manager.error

class AuthManagerException(
    val errorCode: AuthManagerErrorCode,
    val component: String = "",
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {
    /**
     * Joins COMPONENT_AUTHENTICATION_MANAGER, the component and the numeric code with hyphens. For
     * example, component "auth" with NOT_ENTITLED gives "PA-auth-3", and an empty component gives
     * "PA--3".
     */
    val instrumentationCode: String = StringBuilder()
        .append(COMPONENT_AUTHENTICATION_MANAGER)
        .append("-")
        .append(component)
        .append("-")
        .append(errorCode.code)
        .toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthManagerException

        if (errorCode != other.errorCode) return false
        if (component != other.component) return false
        if (instrumentationCode != other.instrumentationCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + component.hashCode()
        result = 31 * result + instrumentationCode.hashCode()
        return result
    }
}
