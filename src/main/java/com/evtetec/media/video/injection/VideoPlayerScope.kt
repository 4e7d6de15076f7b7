package com.evtetec.media.video.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * DI scope for the video player feature.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VideoPlayerScope
