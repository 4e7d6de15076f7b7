/*
 * Turns app bar offset changes into collapsed and expanded events on a subject that callers
 * subscribe to through appBarOffsetEvents. Expanded is only emitted when leaving the collapsed
 * state. Collapsed is emitted on every offset at the full range.
 */
package com.evtetec.ui.widgets.toolbar

import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.math.abs

class OffsetChangedListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * Serialized so onNext calls from different threads do not overlap; a publish subject replays
     * nothing to late subscribers.
     */
    private val toolbarIntentSubject: Subject<CollapsingToolBarEvent> =
        PublishSubject.create<CollapsingToolBarEvent>().toSerialized()

    /**
     * Starts true, so the first partial offset reports expanded.
     */
    private var collapsed = true

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when {
            // Offset -300 with range 300 counts as collapsed; a null layout never does.
            appBarLayout != null && appBarLayout.totalScrollRange == abs(verticalOffset) -> {
                toolbarIntentSubject.onNext(CollapsingToolBarEvent.ToolbarCollapsed)
                collapsed = true
            }
            collapsed -> {
                toolbarIntentSubject.onNext(CollapsingToolBarEvent.ToolbarExpanded)
                collapsed = false
            }
        }
    }

    fun appBarOffsetEvents(): Observable<CollapsingToolBarEvent> {
        return toolbarIntentSubject
    }
}
