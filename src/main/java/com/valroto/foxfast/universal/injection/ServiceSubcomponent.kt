/*
 * Exposes the connectivity service, both Retrofit APIs and the metering stub. Under ServiceScope,
 * both APIs derive from one RetrofitClient. The builder takes ServiceFactoryDependencies, the
 * module that supplies ConfigurationRepository.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.ConnectivityService
import com.evtetec.api.unison.VideoApi
import com.evtetec.model.core.repository.MeteringRepository
import com.valroto.foxfast.universal.injection.service.PlaybackApi
import dagger.Subcomponent

@ServiceScope
@Subcomponent(
    modules = [
        ServiceModule::class,
        RetrofitClientModule::class,
        ServiceFactoryDependencies::class
    ]
)
interface ServiceSubcomponent {
    val connectivityService: ConnectivityService
    val videoApi: VideoApi
    val cfaPlaybackApi: PlaybackApi
    val meteringRepository: MeteringRepository

    @Subcomponent.Builder
    interface Builder {
        fun build(): ServiceSubcomponent
        fun serviceFactoryDependencies(serviceFactoryDependencies: ServiceFactoryDependencies): Builder
    }
}
