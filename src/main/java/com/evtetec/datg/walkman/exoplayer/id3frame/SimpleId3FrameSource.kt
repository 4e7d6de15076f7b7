/*
 * Logs every supported ID3 frame type at debug level and publishes only PRIV frames. Each
 * PrivFrame becomes a PrivFrameInfo holding its owner and private data, pushed into a subject. Two
 * streams read from that subject: the raw PrivFrameInfo stream and a key-value stream that pairs
 * the fixed key with the owner. metadataObservable is not overridden, so it keeps the base class
 * default.
 */
package com.evtetec.datg.walkman.exoplayer.id3frame

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.walkman.model.PrivFrameInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SimpleId3FrameSource : Id3FrameSource() {

    /**
     * Initializers run in declaration order, so this subject must stay above the observables built
     * from it, and privFrameInfoObservable must stay above infoObservable. Swapping them would
     * read a still-null field during construction.
     */
    private val privFrameInfoSubject = PublishSubject.create<PrivFrameInfo>()

    /**
     * hide() stops subscribers from casting back to the subject and pushing items. share() lets
     * all subscribers, infoObservable's chain included, use one upstream subscription.
     */
    override var privFrameInfoObservable: Observable<PrivFrameInfo> = privFrameInfoSubject.hide().share()

    /**
     * For a PrivFrame whose owner is X, this emits ("PRIV", X), and the private data is left out.
     */
    override var infoObservable: Observable<Pair<String, String>> = privFrameInfoObservable.map { PRIV_FRAME_KEY to it.owner }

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
        privFrameInfoSubject.onNext(PrivFrameInfo(frame.owner, frame.privateData))
    }

    override fun handle(frame: TextInformationFrame) {
        Groot.debug(TAG, "TextInformationFrame $frame")
    }

    private companion object {

        private const val TAG = "SimpleId3FrameSource"

        private const val PRIV_FRAME_KEY = "PRIV"
    }
}
