/*
 * Base for player views that bind to a MediaPlayer and gather their Rx subscriptions in one
 * CompositeDisposable, so dispose releases them together.
 */
package com.evtetec.media.controls

import com.evtetec.dtci.media.player.MediaPlayer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class PlayerView {

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    abstract fun bind(player: MediaPlayer)

    abstract fun show()

    abstract fun hide()

    protected fun Disposable.addToCompositeDisposable() = compositeDisposable.add(this)
    /**
     * JvmName is needed because the extension above compiles to the same JVM signature.
     */
    @JvmName("addDisposable") protected fun addToCompositeDisposable(disposable: Disposable) = compositeDisposable.add(disposable)

    /**
     * clear() disposes subscriptions but keeps the container usable for later additions.
     */
    open fun dispose() {
        compositeDisposable.clear()
    }

}
