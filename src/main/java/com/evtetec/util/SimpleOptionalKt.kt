package com.evtetec.util

fun <T> T.toOptional(): SimpleOptional<T> = SimpleOptional(this)

/**
 * An optional holding no value; its value reads null whatever T is.
 */
@Suppress("UNCHECKED_CAST")
fun <T> emptySimpleOptional(): SimpleOptional<T> = SimpleOptional<T?>(null) as SimpleOptional<T>
