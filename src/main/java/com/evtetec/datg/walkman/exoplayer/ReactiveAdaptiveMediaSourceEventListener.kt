/*
 * Turns ExoPlayer media source load callbacks into RxJava streams. Each of the six callbacks
 * pushes Unit into its own PublishSubject, and a matching accessor exposes that subject through
 * share(). Only the fact that an event happened survives: the window index, period id, load info,
 * media load data and any error are dropped. The subjects replay nothing, so a subscriber sees
 * only events raised after it subscribes; to observe the first loads, subscribe before this
 * listener is attached to a media source.
 */
package com.evtetec.datg.walkman.exoplayer

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.IOException

class ReactiveAdaptiveMediaSourceEventListener : MediaSourceEventListener {
    private val loadStartedSubject = PublishSubject.create<Unit>()
    private val downstreamFormatChangedSubject = PublishSubject.create<Unit>()
    private val upstreamDiscardedSubject = PublishSubject.create<Unit>()
    private val loadCanceledSubject = PublishSubject.create<Unit>()
    private val loadCompletedSubject = PublishSubject.create<Unit>()
    private val loadErrorSubject = PublishSubject.create<Unit>()

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        loadStartedSubject.onNext(Unit)
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {
        downstreamFormatChangedSubject.onNext(Unit)
    }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId, mediaLoadData: MediaLoadData) {
        upstreamDiscardedSubject.onNext(Unit)
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        loadCanceledSubject.onNext(Unit)
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        loadCompletedSubject.onNext(Unit)
    }

    /**
     * The IOException and wasCanceled flag are discarded, so subscribers learn that a load failed
     * but not why, or whether it was canceled.
     */
    override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        loadErrorSubject.onNext(Unit)
    }

    /**
     * share() multicasts each emission to every current subscriber, and the subject only reaches
     * subscribers attached at that moment.
     */
    fun loadStartedObservable(): Observable<Unit> = loadStartedSubject.share()
    fun downstreamFormatChangedObservable(): Observable<Unit> = downstreamFormatChangedSubject.share()
    fun upstreamDiscardedObservable(): Observable<Unit> = upstreamDiscardedSubject.share()
    fun loadCanceledObservable(): Observable<Unit> = loadCanceledSubject.share()
    fun loadCompletedObservable(): Observable<Unit> = loadCompletedSubject.share()
    fun loadErrorObservable(): Observable<Unit> = loadErrorSubject.share()

    companion object {
        private const val TAG = "ReactiveAdaptiveMediaSourceEventListener"
    }
}
