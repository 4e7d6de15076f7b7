/*
 * Exposes the given AudioFocusManager as a property of an AndroidX ViewModel.
 */
package com.evtetec.media.audio

import androidx.lifecycle.ViewModel

class AudioFocusManagerViewModel(val audioFocusManager: AudioFocusManager) : ViewModel()
