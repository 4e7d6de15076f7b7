package com.evtetec.core

/**
 * A data class containing a [from] and [to] [TypeAdapter].
 *
 * @see TypeAdapter
 */
data class DefaultTypeTranslator<T, R>(override val to: TypeAdapter<T, R>, override val from: TypeAdapter<R, T>) :
    TypeTranslator<T, R>
