package com.evtetec.mvi.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.savedstate.SavedStateRegistry
import com.evtetec.mvi.DefaultMviView
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * A Default implementation of [MviView] that can be used for Android Views and Dialogs.
 *
 * It provides convenience methods including access to Android Lifecycle events and saved state.
 */
abstract class AndroidMviView<Intent : MviIntent, in ViewState : MviViewState>(
    private val savedStateRegistry: SavedStateRegistry,
    private val savedStateKey: String,
    exceptionHandler: (Throwable) -> Unit
) : DefaultMviView<Intent, ViewState>(exceptionHandler), SavedStateRegistry.SavedStateProvider {

    /**
     * This function should only be called once the view is inflated. We do this
     * to ensure we are not rendering any ViewState before the view is ready to display it.
     */
    fun initialize(rootView: View) {
        // Binding comes first so that initialize() and any render can reach the views. Registering
        // a provider under a key already in use throws, so this runs once per stop().
        bind(rootView)
        savedStateRegistry.registerSavedStateProvider(savedStateKey, this)
        initialize()
    }

    open fun initialize() {}

    final override fun render(viewState: ViewState) {
        // The registry hands out the restored Bundle only on the first consume after restoration.
        // Later renders receive null, so restore happens once.
        render(viewState, savedStateRegistry.consumeRestoredStateForKey(savedStateKey))
    }

    /**
     * Subclasses override this to put state in the Bundle that render() later receives as
     * savedState.
     */
    override fun saveState(): Bundle = Bundle.EMPTY

    override fun stop() {
        super.stop()
        // Unregistering frees the key so a later initialize() can register again without throwing.
        savedStateRegistry.unregisterSavedStateProvider(savedStateKey)
        destroy()
    }

    protected abstract fun bind(rootView: View)

    protected abstract fun render(viewState: ViewState, savedState: Bundle?)

    open fun destroy() {
    }

    /**
     * Type safe helper method that returns a LifecycleObserver which ties the Observable to an android lifecycle.
     * The Disposable will be disposed once the lifecycle is destroyed.
     */
    fun Observable<out Intent>.addLifeCycleAwareIntentSource(lifecycle: Lifecycle): LifecycleObserver =
        object : LifecycleObserver {
            var disposable: Disposable? = null

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun subscribe() {
                // The intent source is subscribed when the lifecycle reaches ON_CREATE. Nothing is
                // subscribed before that.
                disposable = this@addLifeCycleAwareIntentSource.addIntentSourceInternal()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun dispose() {
                disposable?.dispose()
                // Removing the observer keeps the lifecycle from holding this object and the
                // Observable after destruction.
                lifecycle.removeObserver(this)
            }
        }.also { lifecycle.addObserver(it) }
}
