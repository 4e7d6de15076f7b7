/*
 * Strips the package prefix from a class name, so a.b.C gives C.
 */
package com.evtetec.extension

import kotlin.reflect.KClass

fun Any.nameWithoutPackage(): String = javaClass.nameWithoutPackage()

fun <T : Any> KClass<T>.nameWithoutPackage(): String = java.nameWithoutPackage()

/**
 * A null or empty package drops nothing; otherwise its length plus the dot is dropped.
 */
fun <T> Class<T>.nameWithoutPackage(): String =
    name.drop(`package`?.name?.takeUnless { it.isEmpty() }?.length?.plus(1) ?: 0)
