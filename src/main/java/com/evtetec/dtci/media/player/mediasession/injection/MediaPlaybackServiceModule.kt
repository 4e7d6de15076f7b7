/*
 * Dagger module for the media-session player: it supplies a connector pointed at
 * MediaPlaybackService in the application's own package, and a factory built from that connector
 * and a MediaPlayerInstanceHolder that Dagger must provide from elsewhere.
 */
package com.evtetec.dtci.media.player.mediasession.injection

import android.app.Application
import android.content.ComponentName
import com.evtetec.dtci.media.player.mediasession.MediaPlaybackService
import com.evtetec.dtci.media.player.mediasession.MediaPlaybackServiceConnector
import com.evtetec.dtci.media.player.mediasession.MediaPlayerInstanceHolder
import com.evtetec.dtci.media.player.mediasession.MediaSessionPlayerFactory
import dagger.Module
import dagger.Provides

@Module
class MediaPlaybackServiceModule {

    /**
     * With no scope annotation, Dagger calls this on each request, so each request gets a new
     * connector.
     */
    @Provides
    fun provideMediaPlaybackServiceConnector(
        context: Application
    ) = MediaPlaybackServiceConnector(
        context,
        ComponentName(
            context,
            MediaPlaybackService::class.java
        )
    )

    /**
     * The factory receives whichever connector Dagger supplies for this request.
     */
    @Provides
    fun provideMediaSessionPlayerFactory(
        mediaPlaybackServiceConnector: MediaPlaybackServiceConnector,
        mediaPlayerInstanceHolder: MediaPlayerInstanceHolder
    ) =
        MediaSessionPlayerFactory(
            mediaPlaybackServiceConnector,
            mediaPlayerInstanceHolder
        )
}
