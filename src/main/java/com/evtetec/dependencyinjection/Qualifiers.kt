/*
 * Dagger scope and qualifier annotations kept at runtime: two scopes, one marker qualifier, and
 * two qualifiers keyed by a string so that one type can be bound several times.
 */
package com.evtetec.dependencyinjection

import javax.inject.Qualifier
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MviParentCourier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MviExceptionHandler(val value: String)

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TelxSessionSet(val value: String)
