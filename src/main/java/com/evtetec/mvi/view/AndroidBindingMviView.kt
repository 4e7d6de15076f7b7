/*
 * Keeps a view binding alive from bind until stop, building it from the inflated root through
 * createBinding; the binding getter throws whenever none is held.
 */
package com.evtetec.mvi.view

import android.view.View
import androidx.savedstate.SavedStateRegistry
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState

abstract class AndroidBindingMviView<ViewBinding : androidx.viewbinding.ViewBinding, Intent : MviIntent, in ViewState : MviViewState>(
    savedStateRegistry: SavedStateRegistry,
    savedStateKey: String,
    exceptionHandler: (Throwable) -> Unit
) : AndroidMviView<Intent, ViewState>(savedStateRegistry, savedStateKey, exceptionHandler) {

    private var _binding: ViewBinding? = null

    val binding: ViewBinding
        get() = requireNotNull(_binding)

    abstract fun createBinding(rootView: View): ViewBinding

    final override fun bind(rootView: View) {
        _binding = createBinding(rootView)
    }

    final override fun stop() {
        super.stop()
        // Cleared only after super.stop, which runs destroy, so destroy overrides can still read
        // binding.
        _binding = null
    }
}
