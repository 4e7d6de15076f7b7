/*
 * Builds application-wide bindings and holds one instance of each of five subcomponents under
 * ApplicationScope. The configuration subcomponent comes first in the dependency chain. Its
 * ConfigurationRepository is wrapped into module instances for the service and authentication
 * subcomponents. The media player subcomponent then receives objects pulled from the telemetry,
 * service, configuration and authentication subcomponents. Every provider here is
 * ApplicationScope, so all consumers share the same subcomponents and, through them, the same
 * scoped objects inside each.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dependencyinjection.AndroidApplicationModule
import com.evtetec.dependencyinjection.ApplicationScope
import com.evtetec.dtci.media.player.mediasession.MediaPlayerInstanceHolder
import com.valroto.foxfast.universal.application.DMDCApplication

import dagger.Module
import dagger.Provides

@Module(
    subcomponents = [
        TelemetrySubcomponent::class,
        ServiceSubcomponent::class,
        MediaPlayerSubcomponent::class,
        ConfigurationSubcomponent::class,
        AuthenticationSubcomponent::class
    ]
)
class ApplicationModule(application: DMDCApplication) :
    AndroidApplicationModule<DMDCApplication>(application) {
    /**
     * Keeps the constructor argument reachable as a public property; the superclass receives the
     * same value.
     */
    val application: DMDCApplication = application

    @ApplicationScope
    @Provides
    fun provideTelemetrySubcomponent(builder: TelemetrySubcomponent.Builder): TelemetrySubcomponent =
        builder.build()

    /**
     * Takes the repository from the shared configuration subcomponent. Services therefore get the
     * same ConfigurationRepository instance that the player and authentication graphs see.
     */
    @ApplicationScope
    @Provides
    fun provideServiceSubcomponent(
        builder: ServiceSubcomponent.Builder,
        configurationSubcomponent: ConfigurationSubcomponent
    ): ServiceSubcomponent =
        builder.serviceFactoryDependencies(
            ServiceFactoryDependencies(
                configurationSubcomponent.configurationRepository
            )
        ).build()

    @ApplicationScope
    @Provides
    fun provideAuthenticationSubcomponent(
        builder: AuthenticationSubcomponent.Builder,
        configurationSubcomponent: ConfigurationSubcomponent
    ): AuthenticationSubcomponent =
        builder.authenticationDependencies(AuthenticationDependencies(configurationSubcomponent.configurationRepository)).build()

    /**
     * Collects eight objects from four sibling subcomponents into one
     * MediaPlayerFactoryDependencies module. Asking for those subcomponents makes Dagger build
     * each of them before the player subcomponent.
     */
    @ApplicationScope
    @Provides
    fun provideMediaPlayerSubcomponent(
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        configurationSubcomponent: ConfigurationSubcomponent,
        authenticationSubcomponent: AuthenticationSubcomponent,
        builder: MediaPlayerSubcomponent.Builder
    ): MediaPlayerSubcomponent =
        builder.mediaPlayerFactoryDependencies(
            MediaPlayerFactoryDependencies(
                courier = telemetrySubcomponent.rootCourier,
                breadCrumber = telemetrySubcomponent.breadCrumber,
                connectivityService = serviceSubcomponent.connectivityService,
                cfaPlaybackApi = serviceSubcomponent.cfaPlaybackApi,
                videoApi = serviceSubcomponent.videoApi,
                configurationManager = configurationSubcomponent.configurationManager,
                configurationRepository = configurationSubcomponent.configurationRepository,
                authenticationManager = authenticationSubcomponent.authenticationManager
            )
        )
            .build()

    /**
     * One holder per application, so every injection point gets the same
     * MediaPlayerInstanceHolder.
     */
    @ApplicationScope
    @Provides
    fun provideMediaPlayerInstanceHolder(): MediaPlayerInstanceHolder = MediaPlayerInstanceHolder()

    @ApplicationScope
    @Provides
    fun provideConfigurationSubcomponent(builder: ConfigurationSubcomponent.Builder): ConfigurationSubcomponent =
        builder.build()
}
