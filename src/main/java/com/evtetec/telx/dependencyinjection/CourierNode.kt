/*
 * Runtime-retained injection qualifier that tells courier bindings apart by a string value.
 */
package com.evtetec.telx.dependencyinjection

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CourierNode(val value: String)
