package com.evtetec.pinwheel.v2.visibilityevents

/**
 * Measured heights of the view described by a [RegisteredViewData].
 *
 * @param height The height of the view.
 * @param visibleHeight The visible height of the view.
 */
internal data class PipelineViewData(val data: RegisteredViewData, val height: Int,
                                     val visibleHeight: Int)
