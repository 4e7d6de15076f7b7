/*
 * Exposes four objects from MediaPlayerFactoryModule and MediaPlayerFactoryDependencies under
 * MediaPlayerFactoryScope, so scoped bindings such as CourierRepository last as long as one
 * subcomponent instance. The builder takes a MediaPlayerFactoryDependencies instance to use as a
 * module before build() creates the subcomponent.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dtci.media.player.telx.analytics.CourierRepository
import com.evtetec.media.player.MediaPlayerFactory
import com.evtetec.model.media.VideoRepository
import com.evtetec.telx.TelxSession
import dagger.Subcomponent

/**
 * A Dagger subcomponent that holds onto an instance of a [MediaPlayerFactory].
 */
@MediaPlayerFactoryScope
@Subcomponent(modules = [MediaPlayerFactoryModule::class, MediaPlayerFactoryDependencies::class])
interface MediaPlayerSubcomponent {
    val videoRepository: VideoRepository
    val mediaPlayerFactory: MediaPlayerFactory
    val courierRepository: CourierRepository
    val telxSessions: Set<TelxSession>

    @Subcomponent.Builder
    interface Builder {
        fun build(): MediaPlayerSubcomponent

        fun mediaPlayerFactoryDependencies(mediaPlayerFactoryDependencies: MediaPlayerFactoryDependencies): Builder
    }
}
