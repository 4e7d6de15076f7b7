/*
 * Holds either an id reference with an explicit class or the object itself, whose type is its
 * runtime class.
 */
package com.evtetec.model.core

sealed class Entity<T> {
    abstract val type: Class<T>

    data class Reference<T> constructor(override val type: Class<T>, val id: String) : Entity<T>()

    data class Instance<T:Any> constructor(val value: T) : Entity<T>() {
        override val type: Class<T>
            get() = value.javaClass
    }
}
