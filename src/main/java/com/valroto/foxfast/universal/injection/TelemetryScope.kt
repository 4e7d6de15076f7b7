package com.valroto.foxfast.universal.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * The scope of the TelemetrySubcomponent
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TelemetryScope
