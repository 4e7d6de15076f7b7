/*
 * Module instance that carries objects built in other subcomponents into the media player
 * subcomponent. Each provider returns its constructor value unchanged. The application module
 * builds it with the telemetry root courier, bread crumber, services, configuration objects and
 * authentication manager.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.ConnectivityService
import com.evtetec.api.unison.VideoApi
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.dtci.authentication.manager.AuthenticationManager
import com.evtetec.dtci.media.player.configuration.ConfigurationManager
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.valroto.foxfast.universal.injection.required.ConfigurationRepository
import com.valroto.foxfast.universal.injection.service.PlaybackApi

import dagger.Module
import dagger.Provides

@Module
class MediaPlayerFactoryDependencies(
    private val courier: Courier,
    private val breadCrumber: BreadCrumber,
    private val connectivityService: ConnectivityService,
    private val cfaPlaybackApi: PlaybackApi,
    private val videoApi: VideoApi,
    private val configurationManager: ConfigurationManager,
    private val configurationRepository: ConfigurationRepository,
    private val authenticationManager: AuthenticationManager
) {

    /**
     * Qualified with MviParentCourier, so only injection points that ask for that qualifier get
     * this courier. An unqualified Courier request is not satisfied by this binding.
     */
    @MviParentCourier
    @Provides
    fun getCourier(): Courier = courier

    @Provides
    fun getBreadCrumber(): BreadCrumber = breadCrumber

    @Provides
    fun getConnectivityService(): ConnectivityService = connectivityService

    /**
     * Bound under the app's PlaybackApi type and taken from the service subcomponent's
     * cfaPlaybackApi.
     */
    @Provides
    fun getCfaPlaybackApi(): PlaybackApi = cfaPlaybackApi

    @Provides
    fun getVideoApi(): VideoApi = videoApi

    @Provides
    fun getConfigurationManager(): ConfigurationManager = configurationManager

    @Provides
    fun getConfigurationRepository(): ConfigurationRepository = configurationRepository

    @Provides
    fun getAuthenticationManager(): AuthenticationManager = authenticationManager
}
