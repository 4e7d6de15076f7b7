package com.evtetec.mvi

import android.view.View
import androidx.lifecycle.Lifecycle
import com.evtetec.mvi.view.AndroidMviView

/**
 * Binds the view to its inflated root, then lets the lifecycle start and stop the cycle.
 */
class AndroidMviCycleFacade<I : MviIntent, S : MviViewState>(
    private val androidMviCycle: AndroidMviCycle<I, S>,
    private val view: AndroidMviView<I, S>
) {
    fun initializeMviCycle(root: View, lifecycle: Lifecycle) {
        view.initialize(root)
        lifecycle.addObserver(androidMviCycle)
    }
}
