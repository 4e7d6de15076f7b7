package com.evtetec.media.video.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.evtetec.media.player.service.MediaPlayerServiceViewModel
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import dagger.Module
import dagger.Provides

@Module
class MediaPlayerServiceModule {

    @Provides
    fun provideMediaPlayerServiceViewModel(
        fragment: Fragment
    ): MediaPlayerServiceViewModel {
        // The factory runs only when the fragment's store has no instance yet. Otherwise the
        // existing ViewModel is returned.
        return ViewModelProviders.of(
            fragment, ViewModelProviderFactoryBuilder()
                .add(MediaPlayerServiceViewModel::class.java) {
                    MediaPlayerServiceViewModel()
                }
                .build()
        ).get(MediaPlayerServiceViewModel::class.java)
    }
}
