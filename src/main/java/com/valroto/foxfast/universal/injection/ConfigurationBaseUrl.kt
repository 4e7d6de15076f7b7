/*
 * Qualifier that separates the base URL String from any other String binding in the graph.
 */
package com.valroto.foxfast.universal.injection

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigurationBaseUrl
