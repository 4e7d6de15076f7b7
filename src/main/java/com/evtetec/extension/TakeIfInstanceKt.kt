package com.evtetec.extension

import kotlin.reflect.KClass

/**
 * Takes the receiver if it can be cast to [R], else null
 */
fun <T, R : Any> T.takeIfInstance(clazz: KClass<R>): R? = takeIfInstance(clazz.java)

/**
 * Takes the receiver if it can be cast to [R], else null.  [Class] variant.
 */
inline fun <reified R> Any?.takeIfInstance(): R? = this as? R

fun <T, R> T.takeIfInstance(clazz: Class<R>): R? =
    takeIf(clazz::isInstance)?.let(clazz::cast)

/**
 * Executes [block] if the receiver is of type [R]
 */
fun <T, R : Any, U> T.ifInstance(clazz: KClass<R>, block: (R) -> U): U? =
    ifInstance(clazz.java, block)

/**
 * Executes [block] if the receiver is of type [R] or null if not ([Class] variant)
 */
fun <T, R, U> T.ifInstance(clazz: Class<R>, block: (R) -> U): U? = takeIfInstance(clazz)?.let(block)
