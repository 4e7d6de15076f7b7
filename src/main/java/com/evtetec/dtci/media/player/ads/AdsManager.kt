/*
 * Defines what a player needs from an ad manager: lifecycle calls, conversion between absolute
 * stream and content positions, ad-aware seeking, pause and in-ad state, break markers, and RxJava
 * streams of ad and ad-break events.
 */
package com.evtetec.dtci.media.player.ads

import com.evtetec.dtci.media.player.MediaPlayer
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

interface AdsManager {

    fun initialize()

    fun startPosition(absolutePosition: Int)

    /**
     * Optional hook, so an implementation that needs no start step can leave it a no-op.
     */
    fun start() {
        // Default is empty
    }

    /**
     * Defaults to zero when an implementation defines no grace period.
     */
    val adGracePeriod: Int get() = 0

    fun release()

    fun currentPosition(timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Int

    fun convertAbsolutePositionToContentPosition(absolutePosition: Int, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Int

    /**
     * Takes no time unit, unlike the opposite conversion, which defaults to milliseconds.
     */
    fun convertContentPositionToAbsolutePosition(contentPosition: Int): Int

    fun seekToSingle(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer>

    val canPause: Boolean

    val inAd: Boolean

    fun retrieveAdMarkers(contentDuration: Int): List<Pair<Int, Boolean>>?

    fun adBreakStartedObservable(): Observable<AdBreak>

    fun adStartedObservable(): Observable<AdInfo>

    fun adFirstQuartileObservable(): Observable<AdInfo>

    fun adMidpointObservable(): Observable<AdInfo>

    fun adThirdQuartileObservable(): Observable<AdInfo>

    fun adCompletedObservable(): Observable<AdInfo>

    fun adProgressObservable(): Observable<Pair<AdInfo, Int>>

    fun adBreakProgressObservable(): Observable<Pair<AdBreak, Int>>

    fun adBreakCompletedObservable(): Observable<AdBreak>

    fun adBreakUnlockedObservable(): Observable<AdBreak>
}
