/*
 * Dagger module that wraps a VideoPlayerFragment through FragmentModule. VideoPlayerModule
 * constructs it with the fragment.
 */
package com.evtetec.media.video.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.evtetec.media.video.VideoPlayerFragment
import dagger.Module

@Module
class VideoPlayerFragmentModule constructor(fragment: VideoPlayerFragment) :
    FragmentModule<VideoPlayerFragment>(fragment)
