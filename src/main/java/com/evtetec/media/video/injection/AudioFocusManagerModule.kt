/*
 * Dagger module that supplies an AudioFocusManagerViewModel scoped to the given fragment.
 */
package com.evtetec.media.video.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.evtetec.media.audio.AudioFocusManager
import com.evtetec.media.audio.AudioFocusManagerViewModel
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import dagger.Module
import dagger.Provides

@Module
class AudioFocusManagerModule {

    @Provides
    fun provideAudioFocusManagerViewModel(
        fragment: Fragment,
        audioFocusManager: AudioFocusManager
    ): AudioFocusManagerViewModel {
        // ViewModelProviders reuses a ViewModel already in the fragment's store. In that case the
        // factory lambda does not run, and the audioFocusManager passed in this call goes unused.
        return ViewModelProviders.of(
            fragment, ViewModelProviderFactoryBuilder()
                .add(AudioFocusManagerViewModel::class.java) {
                    AudioFocusManagerViewModel(audioFocusManager)
                }
                .build()
        ).get(AudioFocusManagerViewModel::class.java)
    }
}
