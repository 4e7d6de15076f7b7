/*
 * Emits the view's scroll offsets each time its view tree reports a scroll change. A subscription
 * made off the main thread stops early through checkMainThread. Otherwise the Listener is handed
 * to the observer as its disposable before it is registered, and disposing it removes it from the
 * view tree observer. Events that arrive after disposal are dropped.
 */
package com.evtetec.view.rx

import android.view.View
import android.view.ViewTreeObserver
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ViewScrollObservable(private val view: View) :
  Observable<ViewScrollObservable.ScrollEvent>() {
  
  data class ScrollEvent(val x: Int, val y: Int)

  override fun subscribeActual(observer: Observer<in ScrollEvent>) {
    if (!checkMainThread(observer)) {
      return
    }
    val listener = Listener(view, observer)
    observer.onSubscribe(listener)
    view.viewTreeObserver.addOnScrollChangedListener(listener)
  }

  class Listener(
    private val view: View,
    private val observer: Observer<in ScrollEvent>,
  ) : MainThreadDisposable(), ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
      if (!isDisposed) {
        observer.onNext(ScrollEvent(view.scrollX, view.scrollY))
      }
    }

    override fun onDispose() {
      view.viewTreeObserver.removeOnScrollChangedListener(this)
    }
  }
}
