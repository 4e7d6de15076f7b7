package com.evtetec.model.core

/**
 * A page name is either absent, a fixed string, or built from a caller-supplied resolver.
 */
sealed class PageName {

    object Undefined : PageName()

    class FromString(
        val name: String
    ) : PageName()

    class FromContentReference(
        val nameFunction: ((Content.Reference<*>) -> String) -> String // receives a resolver from content reference to name
    ) : PageName()

}
