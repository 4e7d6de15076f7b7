package com.valroto.foxfast.universal.injection

import android.app.Application
import android.content.Context
import android.media.AudioManager
import com.evtetec.media.audio.AudioFocusManager
import com.evtetec.media.player.MediaPlayerFactory
import dagger.Module
import dagger.Provides

/**
 * What the vendored MediaPlaybackService needs from the app: the app's media player factory and audio focus.
 */
@Module
class MediaPlaybackServiceModuleDependencies {

    @Provides
    fun provideMediaPlayerFactory(subcomponent: MediaPlayerSubcomponent): MediaPlayerFactory = subcomponent.mediaPlayerFactory

    @Provides
    fun provideAudioManager(application: Application) = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Provides
    fun provideAudioFocusManager(audioManager: AudioManager) = AudioFocusManager(audioManager, 3)
}
