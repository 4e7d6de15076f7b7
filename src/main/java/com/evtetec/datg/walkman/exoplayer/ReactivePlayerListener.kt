/*
 * Bridges ExoPlayer listener callbacks to callers in two ways: cue lists and metadata go straight
 * to the two constructor lambdas, while video size, track, state, play-when-ready, error and
 * position-discontinuity events are each pushed into their own PublishSubject and exposed as
 * shared Observables. A subscriber sees only events raised after it subscribes, with no replay of
 * the last value, so subscriptions should be in place before the listener is attached to a player.
 * The subjects never complete or error, and player errors travel as ordinary onNext items.
 */
package com.evtetec.datg.walkman.exoplayer

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoSize

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ReactivePlayerListener(val textListener: (List<Cue>) -> Unit, val onMetadataCallback: (Metadata) -> Unit) : Player.Listener {

    private val videoSizeChangedSubject = PublishSubject.create<Pair<Int, Int>>()
    private val tracksChangedSubject = PublishSubject.create<Pair<TrackGroupArray, TrackSelectionArray>>()
    private val playerErrorSubject = PublishSubject.create<ExoPlaybackException>()
    /**
     * Items carry the old position, the new position and the player's discontinuity reason code,
     * in that order.
     */
    private val positionDiscontinuitySubject = PublishSubject.create<Triple<Player.PositionInfo, Player.PositionInfo, Int>>()

    private val playerStateChangedSubject = PublishSubject.create<Int>()
    private val playWhenReadyChangedSubject = PublishSubject.create<Pair<Boolean, Int>>()

    /**
     * The lambda runs synchronously inside this callback, on the calling thread, before the method
     * returns.
     */
    override fun onCues(cues: MutableList<Cue>) {
        textListener(cues)
    }

    override fun onMetadata(metadata: Metadata) {
        onMetadataCallback(metadata)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Only width and height in pixels are kept, and the other VideoSize fields are dropped.
        videoSizeChangedSubject.onNext(Pair(videoSize.width, videoSize.height))
    }

    fun videoSizeChangedObservable(): Observable<Pair<Int, Int>> {
        return videoSizeChangedSubject.share()
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        tracksChangedSubject.onNext(Pair(trackGroups, trackSelections))
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        playerStateChangedSubject.onNext(playbackState)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        playWhenReadyChangedSubject.onNext(Pair(playWhenReady, reason))
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        playerErrorSubject.onNext(error)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        positionDiscontinuitySubject.onNext(Triple(oldPosition, newPosition, reason))
    }

    fun tracksChangedObservable(): Observable<Pair<TrackGroupArray, TrackSelectionArray>> {
        return tracksChangedSubject.share()
    }

    fun playerErrorObservable(): Observable<ExoPlaybackException> {
        return playerErrorSubject.share()
    }

    fun positionDiscontinuityObservable(): Observable<Triple<Player.PositionInfo, Player.PositionInfo, Int>> {
        return positionDiscontinuitySubject.share()
    }

    /**
     * Built on the discontinuity stream, it passes only items whose reason equals
     * DISCONTINUITY_REASON_SEEK, and the empty map turns each into Unit. Subscribers learn that a
     * seek happened, but not its old or new position.
     */
    fun seekProcessedObservable(): Observable<Unit> {
        return positionDiscontinuityObservable()
            .filter { it.third == Player.DISCONTINUITY_REASON_SEEK }
            .map {}
    }

    fun playerStateChangedObservable(): Observable<Int> {
        return playerStateChangedSubject.share()
    }

    fun playWhenReadyChangedObservable(): Observable<Pair<Boolean, Int>> {
        return playWhenReadyChangedSubject.share()
    }
}
