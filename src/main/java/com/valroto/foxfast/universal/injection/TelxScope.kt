package com.valroto.foxfast.universal.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * The scope of the TelxSubcomponent
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TelxScope
