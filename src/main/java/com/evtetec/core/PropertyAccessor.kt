package com.evtetec.core

/**
 * Reads one property of a T and makes a copy of the T with that property changed.
 */
interface PropertyAccessor<T, P> {
    fun get(target: T): P
    fun with(target: T, value: P): T
}

fun <T, P> accessorUsing(getter: (T) -> P, setter: (T, P) -> T): PropertyAccessor<T, P> =
    object : PropertyAccessor<T, P> {
        override fun get(target: T) = getter(target)
        override fun with(target: T, value: P) = setter(target, value)
    }

/**
 * The property of [target] that [accessor] reaches.
 */
class Property<T, P>(private val target: T, private val accessor: PropertyAccessor<T, P>) {
    fun value(): P = accessor.get(target)
    fun withValue(value: P): T = accessor.with(target, value)
}

fun <T, P> T.toProperty(accessor: PropertyAccessor<T, P>) = Property(this, accessor)
