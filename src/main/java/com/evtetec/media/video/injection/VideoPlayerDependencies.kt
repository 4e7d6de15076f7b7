/*
 * Dagger module that carries objects built outside the video player graph into it. Each provider
 * returns the instance given to the constructor, with no scope annotation. Because the module
 * takes constructor arguments, Dagger cannot create it itself. VideoPlayerModule passes an
 * instance to the subcomponent builder through dependencies().
 */
package com.evtetec.media.video.injection

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.TelxSessionSet
import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext
import com.evtetec.dtci.media.player.telx.analytics.CourierRepository
import com.evtetec.media.player.MediaPlayerFactory
import com.evtetec.model.core.repository.MeteringRepository
import com.evtetec.model.media.VideoRepository
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.navigation.PaywallNavigator
import com.evtetec.telx.TelxSession
import dagger.Module
import dagger.Provides

@Module
class VideoPlayerDependencies constructor(
    private val courier: Courier,
    private val breadCrumber: BreadCrumber,
    private val courierRepository: CourierRepository,
    private val telxSessions: Set<TelxSession>,
    private val mediaPlayerFactory: MediaPlayerFactory,
    private val videoRepository: VideoRepository,
    private val paywallNavigator: PaywallNavigator,
    private val mediaPlayerBuilderContext: MediaPlayerBuilderContext,
    private val meteringRepository: MeteringRepository
) {

    @Provides
    fun getCourier(): Courier = courier

    @Provides
    fun getBreadCrumber(): BreadCrumber = breadCrumber

    @Provides
    fun getCourierRepository(): CourierRepository = courierRepository

    @TelxSessionSet("TELX_SESSION_MEDIA_PLAYER")
    @Provides
    fun getTelxSessions(): Set<TelxSession> = telxSessions

    @Provides
    fun getMediaPlayerFactory(): MediaPlayerFactory = mediaPlayerFactory

    @Provides
    fun getVideoRepository(): VideoRepository = videoRepository

    @Provides
    fun getPaywallNavigator(): PaywallNavigator = paywallNavigator

    @Provides
    fun getMediaPlayerBuilderContext(): MediaPlayerBuilderContext = mediaPlayerBuilderContext

    @Provides
    fun getMeteringRepository(): MeteringRepository = meteringRepository
}
