package com.evtetec.throwable

/** Throws an UnsupportedOperationException. Calling this method never returns normally. */
fun unsupportedOperation(): Nothing = throw UnsupportedOperationException()
