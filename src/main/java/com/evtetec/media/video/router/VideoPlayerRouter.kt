/*
 * Maps video player side effects to one action each: presentation-mode changes become video
 * events, pause requests go to the media player command relay, paywall requests become paywall
 * activity arguments, share requests build share text, and exit finishes the activity. The router
 * keeps no state of its own, and every branch calls exactly one collaborator.
 */
package com.evtetec.media.video.router

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.media.relay.MediaPlayerCommand
import com.evtetec.media.relay.MediaPlayerCommandRelay
import com.evtetec.media.video.relay.VideoEvent
import com.evtetec.media.video.relay.VideoEventRelay
import com.evtetec.media.video.viewmodel.VideoPlayerSideEffect
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallNavigator
import com.evtetec.share.Share

class VideoPlayerRouter(
    private val videoEventRelay: VideoEventRelay,
    private val mediaPlayerCommandRelay: MediaPlayerCommandRelay,
    private val paywallNavigator: PaywallNavigator,
    private val activityHelper: ActivityHelper,
    private val shareHelper: ShareHelper
) : MviRouter {

    override fun route(sideEffect: MviSideEffect) {
        // This is a when statement over the broad MviSideEffect type, so side effects that match
        // no branch are ignored.
        when (sideEffect) {
            is VideoPlayerSideEffect.EnterPresentationMode -> {
                videoEventRelay.relay(
                    VideoEvent.EnterPresentationMode(sideEffect.videoId)
                )
            }
            is VideoPlayerSideEffect.ExitPresentationMode -> {
                videoEventRelay.relay(
                    VideoEvent.ExitPresentationMode(sideEffect.videoId)
                )
            }
            is VideoPlayerSideEffect.NavigateToPaywall -> {
                // run exposes paywallType, videoId and meterRemaining from the side effect without
                // qualification.
                paywallNavigator.navigate(sideEffect.run {
                    ActivityArguments.Paywall(
                        paywallType,
                        videoId,
                        30845,
                        // An empty video id means the paywall was reached through the meter
                        if (videoId.isEmpty()) {
                            ActivityArguments.Paywall.Origin.METER
                        } else {
                            ActivityArguments.Paywall.Origin.DEFAULT
                        },

                        if (videoId.isEmpty()) {
                            // The remaining meter count is passed only on the meter path; for
                            // example, an empty id with meterRemaining 2 gives METER and 2, while
                            // id "abc" gives DEFAULT and 0.
                            meterRemaining
                        } else {
                            0
                        }
                    )
                })
            }
            is VideoPlayerSideEffect.PausePlaybackOthers -> {
                mediaPlayerCommandRelay.relay(MediaPlayerCommand.PauseOthers(sideEffect.videoId))
            }
            is VideoPlayerSideEffect.Share -> {
                shareVideo(sideEffect)
            }
            VideoPlayerSideEffect.ExitPlayer -> {
                activityHelper.finish()
            }
        }
    }

    /**
     * Passes the title, the built share text, the video id and the literal "video" to the share
     * helper.
     */
    private fun shareVideo(data: VideoPlayerSideEffect.Share) {
        shareHelper.startShare(
            Share(data.title, buildShareUrl(data.title, data.shareUrl)),
            data.videoId,
            "video"
        )
    }

    /**
     * Places the share URL ahead of the title only when it is neither null nor blank, so a null or
     * whitespace URL with title "Clip" yields just "Clip".
     */
    private fun buildShareUrl(title: String, shareUrl: String?): String {
        return buildString {
            if (!shareUrl.isNullOrBlank()) {
                append(shareUrl)
                append("")
            }
            append(title)
        }
    }
}
