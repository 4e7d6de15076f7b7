/*
 * Models content as a type-and-id reference, a wrapped identifiable instance, or an unknown
 * placeholder, with helpers that turn any of them back into a reference or id, where Unknown
 * always yields null.
 */
package com.evtetec.model.core

import com.evtetec.extension.takeIfInstance

/**
 *  A Content Reference to an Identifiable item along with optional embodiment.
 */
sealed class Content<out T: Any> {
    data class Reference<out T: Identifiable>(override val type: Class<out T>, override val id: String): Content<T>(), Identifiable
    data class Instance<out T: Identifiable>(val value: T): Content<T>(), Identifiable {
        /**
         * Evaluated once at construction, using the value's runtime class and id.
         */
        val reference = Reference(type, value.id)
        override val id: String
            get() = value.id
        override val type
            get() = value::class.java
    }
    object Unknown : Content<Any>() {
        override val type: Class<Any>
            get() = Any::class.java
    }

    abstract val type: Class<out T>
}

fun Content<*>.toReferenceOrNull() = when (this) {
    is Content.Reference -> this; is Content.Instance<*> -> reference; Content.Unknown -> null
}

/**
 * Unknown isn't Identifiable, so only Reference and Instance pass.
 */
fun Content<*>.asIdentifiableOrNull() = takeIfInstance(Identifiable::class)
fun Content<*>.idOrNull() = asIdentifiableOrNull()?.id

fun Content<*>.referenceOrNull() = when (this) {
    Content.Unknown -> null;
    is Content.Reference<*> -> this;
    is Content.Instance<*> -> reference
}

fun <T: Identifiable> T.asContentInstance() = Content.Instance(this)
