/*
 * Models a string as a literal, a resource id or a pattern with arguments; Formatted takes only a
 * Text pattern, so formats cannot nest.
 */
package com.evtetec.resource

sealed class StringResource {

    data class Formatted(
        val stringResource: Text,
        val formatValues: List<Any> = emptyList()
    ) : StringResource()

    sealed class Text : StringResource() {

        data class Id(val id: Int) : Text()

        data class Instance(val string: String) : Text()
    }
}
