package com.valroto.foxfast.universal.injection

import com.evtetec.courier.Courier
import com.evtetec.mvi.viewmodel.BreadCrumber
import dagger.Subcomponent

/**
 * The subcomponent responsible for all telemetry dependencies
 */
@TelemetryScope
@Subcomponent(modules = [TelemetryModule::class])
interface TelemetrySubcomponent {

    val rootCourier: Courier

    val breadCrumber: BreadCrumber

    /**
     * The builder takes no arguments, so every binding here must come from TelemetryModule or a
     * parent component.
     */
    @Subcomponent.Builder
    interface Builder {

        fun build(): TelemetrySubcomponent
    }
}

/**
 * The number of view model bread crumbs to keep
 */
private const val VIEW_MODEL_BREAD_CRUMB_CAPACITY: Int = 0
