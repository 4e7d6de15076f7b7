/*
 * Turns ID3 frames passed to the handle overloads into three shared reactive streams. PRIV frames
 * go into a subject that feeds privFrameInfoObservable and, as key/owner pairs, infoObservable.
 * Text frames whose value splits on underscores into at least three parts go into a processor and
 * become Metadata, which is enriched with asset info fetched over HTTP. The other frame types are
 * only logged. The last fetched asset id and info are kept under the instance lock, so later
 * frames with the same id reuse them instead of fetching again.
 */
package com.evtetec.datg.walkman.exoplayer.id3frame

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.model
import com.evtetec.datg.walkman.model.AssetInfo
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.model.PrivFrameInfo
import android.net.Uri
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.Pair

class UplynkId3FrameSource : Id3FrameSource() {
    override var privFrameInfoObservable: Observable<PrivFrameInfo>
    override var infoObservable: Observable<Pair<String, String>>
    override var metadataObservable: Observable<Metadata>

    /**
     * A Flowable source lets the pipeline apply backpressure. Only handle(TextInformationFrame)
     * feeds it, and only with lists of at least three parts.
     */
    private val textInformationFrameQueue: PublishProcessor<List<String>> = PublishProcessor.create()
    private val privFrameInfoSubject: PublishSubject<PrivFrameInfo> = PublishSubject.create()

    /**
     * These fields cache the last successfully fetched asset. They are read in scan and written
     * inside concatMap, possibly on an IO thread, so both are only touched while holding the
     * instance lock.
     */
    private var currentAssetInfo: AssetInfo? = null
    private var currentAssetId: String? = null

    init {
        // hide stops consumers from casting back to the subject, and share gives all subscribers
        // one upstream subscription.
        privFrameInfoObservable = privFrameInfoSubject.hide().share()
        infoObservable = privFrameInfoObservable.map { PRIV_FRAME_KEY to it.owner }
        metadataObservable = textInformationFrameQueue
                .map { textFrameParts ->
                    val assetId = textFrameParts[0]
                    val sliceDetails = textFrameParts[1]
                    // The third part is parsed as hexadecimal. An unparsable value such as "zz"
                    // gives -1 instead of terminating the stream with an error.
                    val assetSliceIndex = try {
                        Integer.parseInt(textFrameParts[2], 16)
                    } catch (exception: NumberFormatException) {
                        Groot.warn(TAG, "Error parsing asset slice index: $exception")
                        -1
                    }
                    Metadata(assetId, sliceDetails, assetSliceIndex)
                }
                // Reuse the last fetched asset info while the asset id stays the same
                .scan { previousMetadata, newMetadata ->
                    if (previousMetadata.assetId == newMetadata.assetId) {
                        // scan emits the first Metadata unchanged and only compares later ones
                        // with their predecessor. The cache is also checked because the
                        // predecessor's fetch may have failed while the cache still holds an older
                        // asset.
                        synchronized(this@UplynkId3FrameSource) {
                            if (currentAssetId == newMetadata.assetId) {
                                newMetadata.assetInfo = currentAssetInfo
                            }
                        }
                    }

                    newMetadata
                }
                .onBackpressureLatest()
                .concatMap { metadata ->
                    val assetInfo = metadata.assetInfo
                    val assetId = metadata.assetId

                    // Only metadata without cached info triggers a fetch. concatMap runs one fetch
                    // at a time and keeps order, while onBackpressureLatest keeps only the newest
                    // waiting item during a fetch and drops older ones.
                    if (assetInfo == null && assetId != null) {
                        requestAssetInfo(assetId)
                                .map { assetInfo ->
                                    if (assetInfo != EMPTY_ASSET_INFO) {
                                        // A fallback result leaves metadata.assetInfo null and the
                                        // cache unchanged, so the same id is fetched again on its
                                        // next frame.
                                        synchronized(this@UplynkId3FrameSource) {
                                            currentAssetId = assetId
                                            currentAssetInfo = assetInfo
                                        }
                                        metadata.assetInfo = assetInfo
                                    }

                                    metadata
                                }
                                .toFlowable()
                    } else {
                        Flowable.just(metadata)
                    }
                }
                .toObservable()
                .share()
    }

    override fun handle(frame: ApicFrame) {
        Groot.debug(TAG, "ApicFrame $frame")
    }

    override fun handle(frame: BinaryFrame) {
        Groot.debug(TAG, "BinaryFrame $frame")
    }

    override fun handle(frame: ChapterFrame) {
        Groot.debug(TAG, "ChapterFrame $frame")
    }

    override fun handle(frame: ChapterTocFrame) {
        Groot.debug(TAG, "ChapterTocFrame $frame")
    }

    override fun handle(frame: CommentFrame) {
        Groot.debug(TAG, "CommentFrame $frame")
    }

    override fun handle(frame: GeobFrame) {
        Groot.debug(TAG, "GeobFrame $frame")
    }

    override fun handle(frame: PrivFrame) {
        Groot.debug(TAG, "PrivFrame $frame")
        // Emits on the caller's thread, and subscribers receive only frames handled after they
        // subscribed.
        privFrameInfoSubject.onNext(PrivFrameInfo(frame.owner, frame.privateData))
    }

    override fun handle(frame: TextInformationFrame) {
        Groot.debug(TAG, "TextInformationFrame $frame")
        val textFrameParts = frame.value.split("_")
        // Values with fewer than three parts are dropped, which keeps the index reads in the map
        // step in range.
        if (textFrameParts.size >= 3) {
            textInformationFrameQueue.onNext(textFrameParts)
        }
    }

    private fun requestAssetInfo(assetId: String): Single<AssetInfo> {
        // The id is URL-encoded into the path. A timeout after three seconds or any error yields
        // EMPTY_ASSET_INFO, so this Single does not fail, and the request is subscribed on the IO
        // scheduler.
        return Rocket.get("https://content.uplynk.com/player/assetinfo/${Uri.encode(assetId)}.json")
                .create()
                .model(AssetInfo::class.java)
                .timeout(3L, TimeUnit.SECONDS)
                .onErrorReturn { EMPTY_ASSET_INFO }
                .subscribeOn(Schedulers.io())
    }

    private companion object {
        private const val TAG = "UplynkId3FrameSource"

        private const val PRIV_FRAME_KEY = "PRIV"

        /**
         * This value is returned when a request fails and is compared against results to tell
         * failures apart from real data.
         */
        private val EMPTY_ASSET_INFO = AssetInfo()
    }
}
