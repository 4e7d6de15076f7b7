/*
 * Assembles the video player view model by passing its action, result, view-state and side-effect
 * factories, default state, exception handler and breadcrumb recorder to the shared MVI base
 * class.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.video.view.VideoPlayerIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

/**
 * The reconnect processor ignores its first argument, so the replacement depends only on the
 * incoming intent, and every intent other than Initialize passes through unchanged.
 */
class VideoPlayerViewModel(
    actionFactory: VideoPlayerActionFactory,
    resultFactory: VideoPlayerResultFactory,
    viewStateFactory: VideoPlayerViewStateFactory,
    sideEffectFactory: VideoPlayerSideEffectFactory,
    defaultViewState: VideoPlayerViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<VideoPlayerIntent, VideoPlayerAction, VideoPlayerResult, VideoPlayerViewState>(
    actionFactory = actionFactory,
    resultFactory = resultFactory,
    viewStateFactory = viewStateFactory,
    // A later Initialize intent is turned into Reinitialize.
    reconnectProcessor = mergeIntents@{ _, nextIntent -> when(nextIntent) {
        is VideoPlayerIntent.Initialize -> VideoPlayerIntent.Reinitialize
        else -> nextIntent
    } },
    sideEffectFactory = sideEffectFactory,
    defaultViewState = defaultViewState,
    exceptionHandler = exceptionHandler,
    breadCrumber = breadCrumber
)
