/*
 * The non-empty Optional case; as a data class, two instances are equal when their values are
 * equal.
 */
package com.evtetec.datg.drax

data class Present<T>(val value: T) : Optional<T>()
