package com.valroto.foxfast.universal.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Custom scope that defines the lifecycle of objects injected in the
 * [MediaPlayerSubcomponent].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MediaPlayerFactoryScope
