/*
 * Gives control views one shared event stream: subclasses emit ControlEvents into the subject and
 * observers subscribe through getEvents.
 */
package com.evtetec.media.controls

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class PlayerControlView : PlayerView() {
    val controlEventSubject: PublishSubject<ControlEvent> by lazy {
        PublishSubject.create<ControlEvent>()
    }

    /**
     * hide() returns a plain Observable, so subscribers cannot cast it back and emit events.
     */
    open fun getEvents(): Observable<ControlEvent> = controlEventSubject.hide()
}
