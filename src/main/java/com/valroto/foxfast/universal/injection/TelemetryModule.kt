/*
 * Creates the root Courier, DeviceInfo and BreadCrumber, one each per TelemetryScope. Declaring
 * TelxSubcomponent lets Dagger inject its Builder, and the courier wraps that subcomponent's root
 * chain node with DeviceInfo.
 */
package com.valroto.foxfast.universal.injection

import android.app.Application
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.Courier
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.DefaultBreadCrumber
import dagger.Module
import dagger.Provides

@Module(
    includes = [],
    subcomponents = [(TelxSubcomponent::class)]
)
class TelemetryModule {

    /**
     * Because the courier is scoped, the TelxSubcomponent is built only once per scope, on the
     * first request for the courier.
     */
    @Provides
    @TelemetryScope
    fun provideRootCourier(
        telxSubcomponentBuilder: TelxSubcomponent.Builder,
        deviceInfo: DeviceInfo
    ): Courier =
        ConstantContextCourier(
            telxSubcomponentBuilder.build().rootChainNode(),
            deviceInfo
        )

    @Provides
    @TelemetryScope
    fun provideDeviceInfo(application: Application): DeviceInfo =
        DeviceInfo(application.resources)

    @Provides
    @TelemetryScope
    fun provideBreadCrumber(): BreadCrumber = DefaultBreadCrumber(0)

}
