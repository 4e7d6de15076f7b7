/*
 * A sealed optional-value type: fromNullable wraps non-null values in Present and turns null into
 * emptyOptional().
 */
package com.evtetec.datg.drax

/**
 * Poor mans Option type
 */
sealed class Optional<T> {

    companion object {

        fun <T> fromNullable(value: T?): Optional<T> {
            value?.apply {
                return Present(this)
            }
            return emptyOptional()
        }
    }
}
