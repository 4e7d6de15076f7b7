/*
 * Supplies per-activity instances of the video event relay, the command relay and the audio focus
 * handling; ActivityScope makes every injection within one activity share them.
 */
package com.valroto.foxfast.universal.injection

import android.app.Application
import android.content.Context
import android.media.AudioManager
import com.evtetec.dependencyinjection.ActivityScope
import com.evtetec.media.audio.AudioFocusManager
import com.evtetec.media.relay.MediaPlayerCommandRelay
import com.evtetec.media.video.relay.VideoEventRelay
import dagger.Module
import dagger.Provides

@Module
class VideoPresentationModeRelayModule {

    @ActivityScope
    @Provides
    fun provideVideoPresentationModeRelay() = VideoEventRelay()

    @ActivityScope
    @Provides
    fun provideMediaPlayerCommandRelay() = MediaPlayerCommandRelay()

    /**
     * Obtained from the Application context rather than from the activity.
     */
    @ActivityScope
    @Provides
    fun provideAudioManager(application: Application) = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @ActivityScope
    @Provides
    fun provideAudioFocusManager(audioManager: AudioManager) = AudioFocusManager(audioManager, 3)
}
