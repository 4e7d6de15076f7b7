package com.evtetec.util

/**
 * Simple kotlin version of Optional.
 */
data class SimpleOptional<T>(val value: T)
