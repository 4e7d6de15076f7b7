/*
 * Scope annotation for bindings held once per ConfigurationSubcomponent instance.
 */
package com.valroto.foxfast.universal.injection

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigurationScope
