/*
 * Routes a generic ID3 frame to a type-specific handler: handle(Id3Frame) smart-casts the frame in
 * a when block and calls the matching abstract overload, which subclasses implement. Frames of any
 * other Id3Frame type go to no handler and are only logged at info level. The three open
 * observables are the outputs for subclasses to feed, and this class itself never emits on them.
 */
package com.evtetec.datg.walkman.exoplayer.id3frame

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.model.PrivFrameInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class Id3FrameSource {

    /**
     * The defaults are fresh PublishSubjects typed as plain Observables. A subclass that does not
     * override a property leaves its subscribers on a stream that this class never pushes to.
     */
    open var infoObservable: Observable<Pair<String, String>> = PublishSubject.create()

    open var privFrameInfoObservable: Observable<PrivFrameInfo> = PublishSubject.create()

    open var metadataObservable: Observable<Metadata> = PublishSubject.create()

    /**
     * Each branch calls the overload for its smart-cast type, so supporting a new frame type needs
     * both a branch here and a new abstract overload.
     */
    fun handle(frame: Id3Frame) {
        when (frame){
            is ApicFrame -> handle(frame)
            is BinaryFrame -> handle(frame)
            is ChapterFrame -> handle(frame)
            is ChapterTocFrame -> handle(frame)
            is CommentFrame -> handle(frame)
            is GeobFrame -> handle(frame)
            is PrivFrame -> handle(frame)
            is TextInformationFrame -> handle(frame)
            else -> Groot.info(TAG, frame.toString())
        }
    }

    abstract fun handle(frame: ApicFrame)

    abstract fun handle(frame: BinaryFrame)

    abstract fun handle(frame: ChapterFrame)

    abstract fun handle(frame: ChapterTocFrame)

    abstract fun handle(frame: CommentFrame)

    abstract fun handle(frame: GeobFrame)

    abstract fun handle(frame: PrivFrame)

    abstract fun handle(frame: TextInformationFrame)

    companion object {
        private const val TAG = "Id3FrameSource"
    }
}
