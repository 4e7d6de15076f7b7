package com.evtetec.extension.rx

import com.evtetec.util.SimpleOptional
import com.evtetec.util.emptySimpleOptional
import com.evtetec.util.toOptional

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Batches the [Maybe] instance as a [Single] containing a [SimpleOptional] instance.
 */
fun <T> Maybe<T>.toSingleOptional() : Single<SimpleOptional<T>> =
    map<SimpleOptional<T>> { it.toOptional() }
        .defaultIfEmpty(emptySimpleOptional())
        .toSingle()
