@file:JvmName("EntityKt")

package com.evtetec.model.core

/**
 * Runs exactly one lambda: the receiver form for a Reference, or withInstance with the wrapped
 * value.
 */
fun <T,R> Entity<T>.withReferenceOrInstance(withReference: Entity.Reference<T>.()->R, withInstance: T.()->R) = when (this) {
    is Entity.Reference -> withReference()
    is Entity.Instance -> withInstance(value)
}
// Yields null when the entity is an instance
fun <T,R> Entity<T>.withReference(withReference: Entity.Reference<T>.()->R): R? = withReferenceOrInstance<T, R?>(withReference) { null }
// Yields null when the entity is a reference
fun <T,R> Entity<T>.withInstance(withInstance: T.()->R): R? = withReferenceOrInstance<T, R?>({ null }, withInstance)

/**
 * Null for a Reference, otherwise the wrapped value.
 */
fun <T> Entity<T>.instanceOrNull(): T? = withInstance { this }
