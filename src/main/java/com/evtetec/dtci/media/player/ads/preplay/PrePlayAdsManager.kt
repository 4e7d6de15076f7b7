/*
 * Drives ad playback for a stream whose ads sit inside the content timeline as ad breaks, turning
 * player metadata and position polling into ad and ad-break events. initialize gathers ad ids and
 * builds every lateinit observable, so it must run before the accessors, start or seekToSingle use
 * them. A change of asset id marks an ad start, fixed-period timers poll position for progress and
 * quartiles, and completed ads roll up into break completion, which marks breaks viewed, emits
 * unlocks and may open a grace period. The flags inAd, adGraceActive and each break's wasViewed
 * tie these streams to the seek logic, which also maps absolute stream time to content time by
 * removing break durations.
 */
package com.evtetec.dtci.media.player.ads.preplay

import android.util.Log
import com.evtetec.datg.walkman.Walkman
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.ads.Ad
import com.evtetec.dtci.media.player.ads.AdBreak
import com.evtetec.dtci.media.player.ads.AdInfo
import com.evtetec.dtci.media.player.ads.AdsManager
import com.evtetec.dtci.media.player.ads.retrieveAdRollType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

internal class PrePlayAdsManager(
  adBreaks: List<AdBreak> = emptyList(),
  private val walkman: Walkman,
  override val adGracePeriod: Int = 0,
) : AdsManager {

  private val compositeDisposable = CompositeDisposable()
  /**
   * Ids of every ad across all breaks; a metadata asset id found here means an ad is playing.
   */
  private val adIds = HashSet<String>()
  override var inAd: Boolean = false
  private var startedPlayback: Boolean = false
  /**
   * True from a break completion until adGracePeriod ms later; while set, new ad and break starts
   * are dropped and boundary crossings skip ahead.
   */
  private var adGraceActive = false

  private val adBreaks = adBreaks

  /**
   * Receives the previous AdInfo whenever the asset changes while an ad is current.
   */
  internal val adCompletedSubject: PublishSubject<AdInfo> = PublishSubject.create()

  private lateinit var adBreakStartedObservable: Observable<AdBreak>
  private lateinit var adBreakCompletedObservable: Observable<AdBreak>
  private lateinit var adBreakBoundaryCrossedObservable: Observable<AdBreak>
  private lateinit var adBreakProgressChangedObservable: Observable<Pair<AdBreak, Int>>

  private lateinit var adStartedObservable: Observable<AdInfo>
  private lateinit var adProgressObservable: Observable<Pair<AdInfo, Int>>
  private lateinit var adFirstQuartileObservable: Observable<AdInfo>
  private lateinit var adMidPointObservable: Observable<AdInfo>
  private lateinit var adThirdQuartileObservable: Observable<AdInfo>

  private val adCompletedObservable: Observable<AdInfo> = adCompletedSubject.share()

  private val adBreakUnlockedSubject: PublishSubject<AdBreak> = PublishSubject.create()

  /**
   * Cold timer, so each subscriber gets its own 200 ms ticks starting at subscription.
   */
  private val intervalObservable: Observable<Long> = Observable.interval(200L, TimeUnit.MILLISECONDS)

  override fun initialize() {
    // Ads without an id are skipped, and null group or ad lists add nothing.
    adIds.addAll(this.adBreaks.asSequence()
      .flatMap {it.adGroups?.asSequence() ?: emptySequence() }
      .flatMap { it.ads?.asSequence() ?: emptySequence() }
      .mapNotNull { it.id }
    )

    initializeObservables()
  }

  private fun initializeObservables() {
    // Captured by the lambdas below; holds the ad now playing and is reset to EMPTY_AD_INFO once
    // its break completes.
    var currentAdInfo = EMPTY_AD_INFO
    // Repeats of the same asset are dropped, and share lets the break and ad chains use one
    // upstream subscription.
    val metadataObservable = walkman
      .metadataObservable()
      .distinctUntilChanged {metadata -> metadata.assetId}
      .share()

    // distinctUntilChanged makes only the switch from content into an ad emit true.
    val adStartObservable = metadataObservable
      .map { (assetId) -> assetId in adIds }
      .distinctUntilChanged()
      .filter { it }
      .map  {
        // Example: at 9,500 with no break containing it and breaks starting at 10,000 and 40,000,
        // the distances are 500 and 30,500, so the first break is used.
        val currentPosition = walkman.getCurrentPosition()

        // Falls back to the ad break whose start is closest to the current position
        adBreaks.findAdBreakForPosition(currentPosition) ?:
          adBreaks.minByOrNull { abs(currentPosition - it.start) }
            ?: NO_AD_BREAK
      }
      .filter {it != NO_AD_BREAK}
      .share()

    // Emits on every entry into a break, viewed or not; playOnBoundaryCrossedObservable uses it to
    // skip breaks.
    adBreakBoundaryCrossedObservable = adStartObservable

    adBreakStartedObservable = adStartObservable
      .filter {!it.wasViewed && !adGraceActive}
      .share()

    // For each started break, polls every 200 ms until the next break completion and emits the
    // time left, e.g. stop 70,000 at position 55,000 gives 15,000, only while inAd and at or past
    // the start.
    adBreakProgressChangedObservable = adBreakStartedObservable
      .observeOn(AndroidSchedulers.mainThread())
      .flatMap {adBreak -> intervalObservable
        .takeUntil(adBreakCompletedObservable())
        .map { walkman.getCurrentPosition() }
        .filter { inAd && it - adBreak.start >= 0 }
        .map {adBreak to adBreak.stop - it }
      }
      .share()

    // Completion of the previous ad fires before the filter, so moving from an ad back to content
    // also completes it.
    adStartedObservable = metadataObservable
      .doOnNext { if (currentAdInfo != EMPTY_AD_INFO) adCompletedSubject.onNext(currentAdInfo) }
      .filter { adIds.contains(it.assetId) && !adGraceActive }
      .map { metadata ->
        val ad = adBreaks.findAdForPosition(walkman.getCurrentPosition(), metadata.assetId)
        // The ad found at the current position is paired with its break so already viewed breaks
        // can be filtered out.
        ad to adBreaks.findAdBreakForAd(ad)
      }
      .filter { !it.second.wasViewed }
      .map { (ad, adBreak) ->
        currentAdInfo = AdInfo(
          ad = ad,
          index = ad.index(adBreaks),
          adBreakSize = adBreak.size,
          adBreakIndex = adBreaks.indexOf(adBreak),
          adRollType = retrieveAdRollType(
            adBreakIndex = adBreaks.indexOf(adBreak),
            adBreakStart = adBreak.start,
            adBreakEnd = adBreak.stop,
            adBreakSize = adBreaks.size,
            absoluteStreamDuration = walkman.getDuration(),
          ),
        )
        // Cleared only when a break completes, by the subscription built below.
        inAd = true
        currentAdInfo
      }
      .share()

    // Milliseconds elapsed in the current ad, polled every 200 ms until the next ad completion.
    adProgressObservable = adStartedObservable()
      .flatMap {
        adInfo -> intervalObservable.takeUntil(adCompletedObservable())
        .map { walkman.getCurrentPosition() }
        .map { adInfo to (it - adInfo.ad.start) }
      }
      .share()

    adFirstQuartileObservable = quartileObservable(FIRST_QUARTILE_PERCENTAGE)
      .share()

    adMidPointObservable = quartileObservable(MID_QUARTILE_PERCENTAGE)
      .share()

    adThirdQuartileObservable = quartileObservable(THIRD_QUARTILE_PERCENTAGE)
      .share()

    // Fires only for an AdInfo whose index equals its adBreakSize; setting wasViewed here makes
    // later completions of the same break drop out.
    adBreakCompletedObservable = adCompletedObservable
      .filter { it.index == it.adBreakSize }
      .map { adBreaks.findAdBreakForAd(it.ad) }
      .filter { it != NO_AD_BREAK && !it.wasViewed }
      .doOnNext { adBreak: AdBreak ->
        adBreak.wasViewed = true
        // Runs once per completion, ahead of the share, whatever the subscriber count.
        adBreakUnlockedSubject.onNext(adBreak)
      }
      .share()
      .doOnNext { currentAdInfo = EMPTY_AD_INFO }
      .share()

    // This internal subscription keeps the completion chain subscribed, so its side effects run
    // even with no outside subscriber; with a grace period it sets adGraceActive, waits
    // adGracePeriod ms, then clears it and unlocks the break before the current position.
    adBreakCompletedObservable.doOnNext { inAd = false }
      .filter { adGracePeriod > 0 }
      .map {
        adGraceActive = true
        Log.d(TAG, "Ad grace period started")
      }
      .delay(adGracePeriod.toLong(), TimeUnit.MILLISECONDS)
      .doFinally { adGraceActive = false }
      .subscribe {
        adGraceActive = false
        val previousAdBreak = adBreaks.findPrecedingAdBreak(walkman.getCurrentPosition())
        previousAdBreak.wasViewed = true

        if(previousAdBreak !== NO_AD_BREAK) adBreakUnlockedSubject.onNext(previousAdBreak)
      }
      .let { compositeDisposable.add(it) }
  }

  /**
   * Interactive ads get no quartiles; e.g. a 30,000 ms ad polls every min(3,750, 500) = 500 ms and
   * emits once, at the first poll at or past start + 7,500 for 0.25.
   */
  private fun quartileObservable(percentage: Double): Observable<AdInfo> =
    adStartedObservable()
      .filter { !it.ad.isInteractive }
      .flatMapSingle { adInfo ->
          Observable.interval(
            (adInfo.ad.duration / AD_INTERVAL_DIVISION).coerceAtMost(MAX_QUARTILE_INTERVAL_MS),
            TimeUnit.MILLISECONDS,
          )
            .map { walkman.getCurrentPosition() }
            .filter {it >= adInfo.ad.start + adInfo.ad.duration * percentage}
            .firstOrError()
            .map { adInfo }
        }

  override fun release() {
    // Disposes every held subscription, whose doFinally resets adGraceActive; the container stays
    // usable for later adds.
    compositeDisposable.clear()
  }

  /**
   * Only the last break starting before the position is marked viewed: breaks at 0 and 600,000
   * with a start at 700,000 mark just the second.
   */
  override fun startPosition(absolutePosition: Int) {
    if (adBreaks.isNotEmpty()) {
      // Stays -1 when no break starts before the position, and then no break is marked viewed.
      var lastPrecedingIndex = -1
      adBreaks.forEachIndexed { index, adBreak ->
        if (adBreak.start < absolutePosition) {
          lastPrecedingIndex = index
        }
      }
      adBreaks.getOrNull(lastPrecedingIndex)?.wasViewed = true
    }
    walkman.seekTo(absolutePosition)
  }

  override fun start() {
    // Read before any seek so playback can return here after a forced break.
    val originalPosition = walkman.getCurrentPosition()

    // The boundary-skip subscription is made only on the first start.
    if (!startedPlayback) {
      startedPlayback = true
      playOnBoundaryCrossedObservable()
        .subscribe()
        .let(compositeDisposable::add)
    }

    // An unviewed break before the position is played first: seek 200 ms before its start, wait
    // for a break completion, then seek back.
    val targetAdBreak = adBreaks.lastOrNull { it.start < originalPosition }

    if (targetAdBreak != null && !targetAdBreak.wasViewed && !inAd && !adGraceActive) {
      walkman
        .seekToSingle(targetAdBreak.start - 200)
        .flatMap { adBreakCompletedObservable().firstOrError() }
        .flatMap { walkman.seekToSingle(originalPosition) }
        .subscribe()
        .let(compositeDisposable::add)
    }
  }

  /**
   * On entering a viewed break, or during grace, seeks to its stop unless already past it, then
   * emits the position.
   */
  private fun playOnBoundaryCrossedObservable(): Observable<Int> =
    adBreakBoundaryCrossedObservable
      .filter { it.wasViewed || adGraceActive }
      .flatMapSingle { adBreak ->
        if (walkman.getCurrentPosition() > adBreak.stop) Single.just (Unit)
        else walkman.seekToSingle((adBreak.stop))
      }
      .map { walkman.getCurrentPosition() }

  /**
   * An unviewed preceding break is forced only while playing; otherwise the seek goes straight
   * through and a paused player is paused again afterwards.
   */
  override fun seekToSingle(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer> {
    val targetAdBreak = adBreaks.findPrecedingAdBreak(absolutePosition)
    val playing = walkman.isPlaying()
    val shouldPause = !playing

    return if (targetAdBreak != NO_AD_BREAK && !targetAdBreak.wasViewed && playing) {
      walkman
        .seekToSingle(targetAdBreak.start)
        .flatMap {adBreakCompletedObservable.firstOrError() }
        .flatMap { walkman.seekToSingle(absolutePosition) }
        .map { mediaPlayer }
    }
    else
      walkman
        .seekToSingle(absolutePosition)
        .map { if (shouldPause) mediaPlayer.pause() }
        .map { mediaPlayer }
  }

  /**
   * Offset inside the ad covering the position, bounds inclusive, in the given unit, or -1 when no
   * ad covers it.
   */
  override fun currentPosition(timeUnit: TimeUnit): Int {
    val absolutePosition = walkman.getCurrentPosition()
    val adBreak = adBreaks.findAdBreakForPosition(absolutePosition)
    val ad = adBreak?.adGroups
      ?.asSequence()
      ?.flatMap { it.ads?.asSequence() ?: emptySequence() }
      ?.toList()
      ?.find {
          ad -> absolutePosition <= ad.stop && ad.start <= absolutePosition
      } ?: NO_AD

    if (ad == NO_AD) return -1

    return timeUnit.convert((absolutePosition - ad.start).toLong(), TimeUnit.MILLISECONDS).toInt()
  }

  /**
   * Each break at or before the position removes its duration, or the part already played; with
   * one break 10,000–40,000 of duration 30,000, 50,000 maps to 20,000 and 25,000 to 10,000.
   */
  override fun convertAbsolutePositionToContentPosition(absolutePosition: Int, timeUnit: TimeUnit): Int {
    var contentPosition = absolutePosition
    adBreaks.filter {absolutePosition >= it.start}
      .forEach { contentPosition -= (if (absolutePosition >= it.stop) it.duration else absolutePosition - it.start) }

    return timeUnit.convert(contentPosition.coerceAtLeast(0).toLong(), TimeUnit.MILLISECONDS).toInt()
  }

  /**
   * Compares the running absolute value, so each break shifts the test for later ones; stops at
   * the first break not before it, so breaks must be ordered by start.
   */
  override fun convertContentPositionToAbsolutePosition(contentPosition: Int): Int {
    var absolutePosition = contentPosition

    for (adBreak in this.adBreaks) {
      if (absolutePosition > adBreak.start) {
        absolutePosition += adBreak.duration
      }
      else break
    }

    return absolutePosition
  }

  /**
   * Each break start as a rounded percent of contentDuration with its viewed flag; a start at
   * content position 10,000 of 100,000 gives 10.
   */
  override fun retrieveAdMarkers(contentDuration: Int): List<Pair<Int, Boolean>>{
    if (contentDuration <= 0 || adBreaks.isEmpty()) return emptyList()

    return adBreaks.map {
      val contentPosition = convertAbsolutePositionToContentPosition(it.start)
      val percentage = if (contentPosition >= 0) ((contentPosition.toFloat() / contentDuration) * ONE_HUNDRED).roundToInt() else 0
      return@map percentage to it.wasViewed
    }
  }

  override val canPause: Boolean = true

  override fun adBreakStartedObservable(): Observable<AdBreak> {
    return adBreakStartedObservable
  }

  override fun adBreakCompletedObservable(): Observable<AdBreak> {
    return adBreakCompletedObservable
  }

  override fun adBreakProgressObservable(): Observable<Pair<AdBreak, Int>> {
    return adBreakProgressChangedObservable
  }

  override fun adStartedObservable(): Observable<AdInfo> {
    return adStartedObservable
  }

  override fun adCompletedObservable(): Observable<AdInfo> {
    return adCompletedObservable
  }

  override fun adProgressObservable(): Observable<Pair<AdInfo, Int>>
    = adProgressObservable

  override fun adFirstQuartileObservable(): Observable<AdInfo> {
    return adFirstQuartileObservable
  }

  override fun adMidpointObservable(): Observable<AdInfo> {
    return adMidPointObservable
  }

  override fun adThirdQuartileObservable(): Observable<AdInfo> {
    return adThirdQuartileObservable
  }

  /**
   * Each call wraps the subject anew; subscribers see only breaks unlocked after subscribing.
   */
  override fun adBreakUnlockedObservable(): Observable<AdBreak> = adBreakUnlockedSubject.share()

  companion object {
    // Sentinels for 'no match', compared against results instead of null.
    internal val NO_AD_BREAK = AdBreak()
    internal val NO_AD = Ad()
    private val EMPTY_AD_INFO = AdInfo(NO_AD, -1, -1, -1, "")

    private const val MID_QUARTILE_PERCENTAGE = 0.5
    private const val FIRST_QUARTILE_PERCENTAGE = 0.25
    private const val THIRD_QUARTILE_PERCENTAGE = 0.75

    private const val MAX_QUARTILE_INTERVAL_MS = 500L
    private const val AD_INTERVAL_DIVISION = 8L
    private const val ONE_HUNDRED = 100F

    private const val TAG = "ServerSideAdsManager"
  }
}
