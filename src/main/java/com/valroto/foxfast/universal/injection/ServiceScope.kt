/*
 * Scope under which the RetrofitClient and its builder exist once per ServiceSubcomponent.
 */
package com.valroto.foxfast.universal.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope
